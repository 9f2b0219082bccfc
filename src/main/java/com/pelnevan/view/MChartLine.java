/*
 * A custom View that paints in onDraw as a fixed sequence of layers: Y axis, X axis, grid, chart
 * line, then highlight line, so each later layer draws over the earlier ones. All three
 * constructors route through init, so paint_text is ready however the view is created.
 */
package com.pelnevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MChartLine extends View {
	Paint paint_text;
	/**
	 * Default value range 0 to 10 and default x width 100.
	 */
	float max = 10, min = 0;
	float xWidth = 100;

	public MChartLine(Context context) {
		super(context);
		init(context);
	}

	public MChartLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MChartLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// One paint for text, with a 1-pixel stroke and black color.
		paint_text = new Paint();
		paint_text.setStrokeWidth(1);
		paint_text.setColor(Color.BLACK);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawY(canvas);
		drawX(canvas);
		drawGrid(canvas);
		drawChartLine(canvas);
		drawHightLine(canvas);
	}

	private void drawChartLine(Canvas canvas) {

	}

	private void drawHightLine(Canvas canvas) {

	}

	private void drawGrid(Canvas canvas) {

	}

	private void drawX(Canvas canvas) {

	}

	private void drawY(Canvas canvas) {

	}
	
	public void setMaxValue(float max){
		
	}
	
	public void setMinValue(float min){
		
	}
	
}
