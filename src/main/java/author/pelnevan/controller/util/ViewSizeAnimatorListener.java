/*
 * Applies each animated int value to a view's width, height or both through a shared LayoutParams
 * object. When asked, it swaps in a final width and height once the animation reaches its last
 * value.
 */
package author.pelnevan.controller.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class ViewSizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final ViewGroup.LayoutParams layoutParams;
	final ViewAnimationUtil.PropertyName property;
	final View targetView;
	final boolean restoreOnFinish;
	final int[] values;
	final int finalWidth, finalHeight;

	ViewSizeAnimatorListener(ViewGroup.LayoutParams layoutParams,
			ViewAnimationUtil.PropertyName property, View targetView, boolean restoreOnFinish,
			int[] values, int finalWidth, int finalHeight) {
		this.layoutParams = layoutParams;
		this.property = property;
		this.targetView = targetView;
		this.restoreOnFinish = restoreOnFinish;
		this.values = values;
		this.finalWidth = finalWidth;
		this.finalHeight = finalHeight;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		try {
			// A non-Integer animated value throws ClassCastException; it is caught and printed,
			// and the layout is left unchanged for that frame.
			int val = (Integer) animation.getAnimatedValue();
			// params is the same object as layoutParams, so each frame and the final restore edit
			// one shared instance.
			ViewGroup.LayoutParams params = layoutParams;
			switch (property) {
			case Width:
				params.width = val;
				break;
			case Height:
				params.height = val;
				break;
			case WidthHeight:
				params.height = val;
				params.width = val;
				break;

			default:
				break;
			}
			targetView.setLayoutParams(params);
			// The first update equal to the last entry of values triggers the restore. With values
			// {0, 400}, finalWidth and finalHeight are applied when 400 arrives. An empty array
			// never restores.
			if (restoreOnFinish && values.length > 0
					&& values[values.length - 1] == val) {
				layoutParams.width = finalWidth;
				layoutParams.height = finalHeight;
				targetView.setLayoutParams(layoutParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
