/*
 * Draws a horizontally scrolling line chart of float values, one 50 px column per value. It draws
 * a grey baseline, a left axis labelled in steps of unit, one month-day label per column starting
 * the day after today, and a gradient fill under the line. init must run first: it copies the
 * values, builds every Paint and the Path, and sets the view width to the value count × 50 px.
 * onDraw then paints axis, line, dates and the tapped-column marker in that order. onTouchEvent
 * stores the tapped column in touch and redraws.
 */
package author.pelnevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 折线图View
 *
 */
public class ChartLineView extends View {

    /**
     * Set to 10 in init; every spacing, text size and dash length is a multiple of it.
     */
    private float baseSize;//基本尺寸单位
    private float interval_left;
    /**
     * Column width in px, 5 × baseSize = 50; column i sits at x = i × 50.
     */
    private float interval_left_right;
    /**
     * Space kept under the plot for date labels: 8 × 10 × 0.2 = 16 px.
     */
    private float margin_bottom;
    private Paint paint_date;//画文字
    private Paint paint_dottedline;//画点线
    private Paint paint_brokenLine;//画折线
    private Paint paint_white;//画白色圈圈
    private List<Float> milliliter;//每个点的数值
    private Path path;//梯形
    private Paint framPanint;
    private Paint paint_brokenline_big;
    /**
     * Index of the last tapped column, or -1 before any tap; it survives redraws and later init
     * calls, so drawClickLine checks it against the list size.
     */
    private int touch = -1;
    private int fineLineColor = 0x5FAAAAAA;
    private int blueLineColor = 0xFFF7714A;
    private int orangeLineColor = 0xFFD56F2B;
    private int white = Color.WHITE;
    /**
     * Number of value steps the plot height is split into; with unit 1 the top of the plot stands
     * for the value 10.
     */
    private int linecount = 10;

    private int unit = 1;//刻度单位

    public ChartLineView(Context context) {
        super(context);
    }

    public ChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 画点击的竖线和圆
     * @param canvas
     */
    private void drawClickLine(Canvas canvas) {
        // No marker is drawn for a zero value, or when the stored index is past the end of the
        // current list.
        if(touch!=-1&&touch<milliliter.size()&&milliliter.get(touch)!=0)//点击了具体那条折线
        {
            canvas.drawLine(touch*interval_left_right,0,touch*interval_left_right,getHeight(),paint_brokenLine);
            // Pixels per value unit. Example: a height of 216 gives (216 - 16) / 10 = 20, so the
            // value 3 lands at y = 216 - 16 - 60 = 140.
            float unitHeight=(getHeight()-margin_bottom)/(linecount*unit);
            float pointY=getHeight()-margin_bottom-milliliter.get(touch)*unitHeight;
            canvas.drawCircle(touch*interval_left_right, pointY, 8, paint_brokenLine);//小圆点
            // The white disc of radius 6 over the radius-8 disc leaves a 2 px ring in the line
            // colour.
            canvas.drawCircle(touch*interval_left_right, pointY, 6, paint_white);//小圆点内部填充白色

        }
    }

    /**
     * 画点虚线
     */
    private void drawDottedine(Canvas canvas,float startX,float startY,float stopX,float stopY) {
        paint_dottedline.setColor(fineLineColor);
        Path path = new Path();
        path.moveTo(startX, startY);//开始点
        path.lineTo(stopX, stopY);//结束点
        // Dashes are 3 px on and 3 px off, starting 1 px into the pattern.
        DashPathEffect effects =new DashPathEffect(new float[]{baseSize*0.3f, baseSize*0.3f,baseSize*0.3f, baseSize*0.3f}, baseSize*0.1f);
        paint_dottedline.setPathEffect(effects);
        canvas.drawPath(path, paint_dottedline);
    }

    /**
     * Returns a new list holding the same values in the same order, zeros included, so later
     * changes to the caller's list do not reach the chart.
     */
    public List<Float> delZero(List<Float>milliliter)
    {
        List<Float>ml=new ArrayList<Float>();
        for(int i=0;i<milliliter.size();i++)
        {
            ml.add(milliliter.get(i));
        }
        return ml;
    }

    /**
     * 画折线
     * @param canvas
     */
    public void drawBrokenLine(Canvas canvas){
        // Uses the same scale as drawClickLine, so the marker lands on the line.
        float unitHeight=(getHeight()-margin_bottom)/(linecount*unit);
        // The fill fades from translucent orange at the top of the view to white at the bottom.
        Shader mShader = new LinearGradient(0, 0, 0, getHeight(), new int[] {0xAAF7714A, 0xFFFFFFFF },null, Shader.TileMode.REPEAT);
        framPanint.setShader(mShader);
        path.reset();
        // The fill path starts at the first point and gains one point per drawn segment before it
        // is closed down to the bottom edge.
        path.moveTo(0, getHeight()-margin_bottom-milliliter.get(0)*unitHeight);
        // cache_x and cache_y hold the last point before a run of zero values; b is non-zero while
        // inside such a run.
        float cache_y=0,cache_x=0;//有0的情况时
        int b=0;
        for (int i = 0; i <milliliter.size()-1; i++) {
            Log.i("i","milliliter:"+milliliter.get(i));
            float startX= i*interval_left_right;
            float startY=getHeight()-margin_bottom-milliliter.get(i)*unitHeight;
            float mstarty=milliliter.get(i);
            float stopX=(i+1)*interval_left_right;
            float stopY=getHeight()-margin_bottom-milliliter.get(i+1)*unitHeight;
            float mstopY=milliliter.get(i+1);

           // A next value whose height truncates to 0 px starts a gap: the current start point is
           // cached and segments are skipped. Example: for the values 3, 0, 0, 5, one line goes
           // straight from the 3 to the 5.
           if((int)( milliliter.get(i+1)*unitHeight)==0&&b==0) {
               b++;
               cache_y = startY;
               cache_x = startX;
           }

            // The first non-zero value after a gap draws its segment from the cached point,
            // bridging the zeros.
            if((int)( milliliter.get(i+1)*unitHeight)!=0&&b!=0) {
                startY=cache_y;
                startX=cache_x;
                b=0;
            }
            paint_date.setColor(orangeLineColor);//坐标颜色
            // Each iteration labels only its end point, so the first value needs its own label.
            if(i==0) {
                canvas.drawText(String.valueOf(mstarty), startX, startY, paint_date); //画数字
            }
            if(b==0) {
                canvas.drawText(String.valueOf(mstopY), stopX, stopY, paint_date); //画数字
                canvas.drawLine(startX, startY, stopX, stopY, paint_brokenLine);//画折现
                path.lineTo(startX,startY);
                // On the last segment the fill is closed down to the bottom edge and back to x =
                // 0.
                if(i==milliliter.size()-2) {
                    path.lineTo(stopX, stopY);
                    path.lineTo(stopX, getHeight());
                    path.lineTo(0, getHeight());
                    path.close();
                    canvas.drawPath(path, framPanint);
                }
            } else if(i==milliliter.size()-2) {
                path.lineTo(cache_x, cache_y);
                path.lineTo(cache_x, getHeight());
                path.lineTo(0, getHeight());
                path.close();
                canvas.drawPath(path, framPanint);
            }
        }
        // Restores grey so drawDate, which runs next, draws its labels in grey.
        paint_date.setColor(fineLineColor);
    }

    /**
     * 底部日期
     */
    public void drawDate(Canvas canvas){
        Date date = new Date();
        Calendar cl = new GregorianCalendar();
        cl.setTime(date);
        // 获得当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String[] dateStr = new String[milliliter.size()];// 日期数组
        for (int i = 0; i < milliliter.size(); i++) {
            // The calendar is advanced before each format, so the first label is tomorrow's
            // month-day, then one day per column.
            cl.add(Calendar.DAY_OF_MONTH, 1);
            dateStr[i] = sdf.format(cl.getTime()).toString();
        }
        for (int i = 0; i <milliliter.size(); i++) {
            paint_date.setStrokeWidth(baseSize*2.8f);
            canvas.drawText(dateStr[i], i* interval_left_right, getHeight(), paint_date);
        }
        // Labels 1 to linecount × unit. Label k sits at (linecount - k) / linecount of the plot
        // height, so the top label 10 is at y = 0 and matches drawBrokenLine's scale.
        for (int i = 0; i <linecount; i++) {//画左边数字
            canvas.drawText(String.valueOf(unit*(i+1)),0,(getHeight()-margin_bottom)/linecount*(linecount-(i+1)),paint_date);
        }
    }

    /**
     * 一周曲线图的画线
     */
    public void drawStraightLine(Canvas canvas)
    {
        // Only the first iteration draws, giving one vertical axis at x = 0.
        for (int i = 0; i <milliliter.size(); i++) {
            if(i==0) {
                canvas.drawLine(i * interval_left_right, 0, i * interval_left_right, getHeight() - margin_bottom, paint_date);
            }
        }
        // Baseline across the full width at the bottom of the plot area.
        canvas.drawLine(0, getHeight() - margin_bottom, getWidth(), getHeight() - margin_bottom, paint_brokenline_big);
    }

    public void init(List<Float> milliliter) {
        // Null or empty input leaves the view as it was; if init never succeeded, onDraw draws
        // nothing.
        if(milliliter==null||milliliter.size()==0)
            return;
        this.milliliter=delZero(milliliter);
        getResources();
        baseSize = 10f;
        interval_left_right=5*baseSize;
        interval_left=0.5f*baseSize;
        margin_bottom=8*baseSize*0.2f;
        // Drawing methods change paint_date's colour between calls and rely on the sizes set here.
        paint_date = new Paint();
        paint_date.setStrokeWidth(baseSize*0.1f);
        paint_date.setTextSize(baseSize*1.2f);//底部字体大小
        paint_date.setColor(fineLineColor);

        paint_brokenLine = new Paint();
        paint_brokenLine.setStrokeWidth(baseSize*0.1f);//折线宽度
        paint_brokenLine.setColor(blueLineColor);
        paint_brokenLine.setAntiAlias(true);

        paint_dottedline = new Paint();
        paint_dottedline.setStyle(Paint.Style.STROKE);
        paint_dottedline.setColor(fineLineColor);

        paint_brokenline_big = new Paint();
        paint_brokenline_big.setStrokeWidth(baseSize*0.2f);//折线宽度
        paint_brokenline_big.setColor(fineLineColor);
        paint_brokenline_big.setAntiAlias(true);

        paint_white = new Paint();
        paint_white.setColor(white);
        paint_white.setAntiAlias(true);

        framPanint = new Paint();
        framPanint.setAntiAlias(true);
        framPanint.setStrokeWidth(2);
        path = new Path();

        // Width is 50 px per value with baseSize 10. The layout params the parent set are kept and
        // resized; plain ViewGroup.LayoutParams are used only when there are none.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams((int) (milliliter.size() * interval_left_right), ViewGroup.LayoutParams.MATCH_PARENT);//图表长度
        } else {
            lp.width = (int) (milliliter.size() * interval_left_right);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        this.setLayoutParams(lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Guards against drawing before a successful init, while the paints are still null.
        if(milliliter==null||milliliter.size()==0)
            return;
        drawStraightLine(canvas);
        drawBrokenLine(canvas);
        drawDate(canvas);
        drawClickLine(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // A tap selects the column whose 50 px band contains x, for example x = 120 selects
            // column 2; taps right of the last column leave the selection unchanged.
            case MotionEvent.ACTION_DOWN:
                if (milliliter == null)
                    break;
                float x = event.getX(); // 得到点击的x坐标
                for (int i = 0; i <milliliter.size(); i++) {
                    if (x >= i *interval_left_right&&x<( i+1)*interval_left_right) {
                        touch = i;
                        postInvalidate();
                    }
                }
                break;
        }
        // The event is still passed on to View's own handling; selecting a column does not consume
        // it.
        return super.onTouchEvent(event);
    }
}
