/*
 * Animates the gallery pages of HomeAssetsPresenter over 400 ms each time the selection changes.
 * The selected page returns to full size and full opacity, and every other page shrinks to 0.85
 * scale and 0.8 alpha.
 */
package author.pelnevan.controller.command;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AdapterView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final HomeAssetsPresenter parent;

    GalleryItemSelectedListener(HomeAssetsPresenter eTabHost) {
        this.parent = eTabHost;
    }

    /*
     * 实现类似缩放选中的位置
     * position对子View的个数取模得出当前索引
     * */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Gallery positions can exceed the number of backing views, so the modulo maps them back;
        // with 3 views, position 1001 selects index 2 (1001 % 3). An empty view list would throw
        // here on the modulo by zero.
        i = i % this.parent.adapter.getViewList().size();//取模得出当前索引
        for (int index = 0; index < this.parent.adapter.getViewList().size(); index++) {
            View v = this.parent.adapter.getViewList().get(index);
            if (i == index) {
                // Each animation starts from the view's current scale and alpha, so a selection
                // change during a running animation continues from where the view is.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(v, "scaleX", v.getScaleX(), 1.0f);//选中项恢复原大小
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(v, "scaleY", v.getScaleY(), 1.0f);

                ObjectAnimator animator3 = ObjectAnimator.ofFloat(v, "alpha", v.getAlpha(), 1.0f);//恢复为不透明

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animator1, animator2, animator3);
                set.setDuration(400).start();
            } else {
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(v, "scaleX", v.getScaleX(), 0.85f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(v, "scaleY", v.getScaleY(), 0.85f);


                ObjectAnimator animator3 = ObjectAnimator.ofFloat(v, "alpha", v.getAlpha(), 0.8f);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animator1, animator2, animator3);
                set.setDuration(400).start();
            }
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
