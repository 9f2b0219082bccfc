/*
 * Picker dialog showing the given ListDialogItem list on a WheelView with four visible rows. Its
 * content panel slides up when shown and slides down before the dialog closes. Selection is
 * reported through OnWheelSelectListener: show reports position 0 at once, and each later wheel
 * change reports the new position. The close button, and optionally a tap on the background, both
 * run the same slide-down exit, and dismiss is called only when that animation ends.
 */
package author.pelnevan.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import author.pelnevan.R;
import author.pelnevan.controller.adapter.ListDialogWheelAdapter;
import author.pelnevan.model.entity.ListDialogItem;

import com.fichardu.interpolator.EaseOutQuintInterpolator;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 用于构建一个列表式的Dialog ，实现效果与Android 手机日期选择器类似
 * 使用方式如下：
 * <pre>
 * ListWheelDialog listwheeldialog = new ListWheelDialog(context, list);
 * listwheeldialog.setOnWheelSelectListener(new ListWheelDialog.OnWheelSelectListener() {
 *     public void Whitch(int position, ListDialogItem item) {
 *     }
 * });
 * listwheeldialog.show();
 * </pre>
 */
public class ListWheelDialog extends Dialog {
    Context context;
    /**
     * May be set before show; when it is null, selections are not reported.
     */
    OnWheelSelectListener onWheelSelectListener = null;

    /**
     * 行为选择监听
     */
    public interface OnWheelSelectListener {
        /**
         * 选中事件
         *
         * @param position 当前选中的position
         * @param item     当前选中的Item
         */
        void Whitch(int position, ListDialogItem item);

    }

    View base;

    /**
     * Indexed directly by wheel position in the selection callbacks, so positions are expected to
     * stay within its size.
     */
    List<ListDialogItem> list = null;

    /**
     * 构造函数<br>
     *
     * @param context context<br>
     * @param list    实体列表<br>
     */
    public ListWheelDialog(Context context, final List<ListDialogItem> list) {
        super(context, R.style.Theme_Transparent);
        this.list = list;
        this.context = context;
        base = LayoutInflater.from(context).inflate(R.layout.dialog_wheellist, null);
        setContentView(base);
        button_close = (Button) base.findViewById(R.id.button_close);
        listView = (WheelView) base.findViewById(R.id.list);
        adapter = new ListDialogWheelAdapter(context, list);
        listView.setVisibleItems(4);
        listView.setFadingEdgeLength(10);
        listView.setClickable(true);
        listView.setInterpolator(new DecelerateInterpolator());
        listView.setViewAdapter(adapter);
        listView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, final int oldValue, final int newValue) {
                // The callback is posted to the calling thread's looper instead of being run
                // inside the wheel's change notification; newValue is captured, so the item
                // reported matches that change.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (onWheelSelectListener != null) {
                            onWheelSelectListener.Whitch(newValue, list.get(newValue));
                        }
                    }
                });
            }
        });
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DissMissAnimation();

            }
        });
    }

    /**
     * 退出动画
     */
    final void DissMissAnimation() {
        // Moves the content panel down 400 pixels over 200 ms, then dismisses the dialog when the
        // animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(base.findViewById(R.id.content_View), "translationY",
                0, 400);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Any exception from dismiss is swallowed inside the animation callback.
                try {
                    dismiss();
                } catch (Exception e) {

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animator.setDuration(200).start();
    }

    Button button_close;
    WheelView listView;
    ListDialogWheelAdapter adapter;

    /**
     * 设置可以点击关闭窗体
     */
    public void setBackGroundClickListener(final View.OnClickListener listener, final boolean dismiss) {
        // A click on base itself calls the caller's listener first and then, when dismiss is true,
        // starts the exit animation.
        base.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                if (dismiss) {
                    DissMissAnimation();
                }
            }
        });
    }

    public void setOnWheelSelectListener(
            OnWheelSelectListener onWheelSelectListener) {
        this.onWheelSelectListener = onWheelSelectListener;
    }

    @Override
    public void show() {
        try {
            if (onWheelSelectListener != null) {
                // Reports the first item as the initial selection before any scrolling. With an
                // empty list, get(0) throws, the catch also skips the entrance animation, and the
                // dialog still opens.
                onWheelSelectListener.Whitch(0, list.get(0));
            }
            // Starts the panel 400 pixels down and eases it into place over 600 ms, the reverse of
            // the 200 ms exit.
            ObjectAnimator animator = ObjectAnimator.ofFloat(base.findViewById(R.id.content_View), "translationY",
                    400, 0);
            animator.setDuration(600);
            animator.setInterpolator(new EaseOutQuintInterpolator());
            animator.start();
        } catch (Exception e) {
        }
        super.show();

    }

}
