package author.pelnevan.controller.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates the width and/or height of a view through its layout params.
 */
public class ViewAnimationUtil
{
	/**
	 * Which layout size the animated value goes into.
	 */
	public enum PropertyName
	{
		Width, Height, WidthHeight
	}

	/**
	 * Starts an animator running through values over ms milliseconds, writing each value into the
	 * layout params. With restoreOnFinish, the width and height the params had before the start
	 * are put back when the last value is reached. The listener, when not null, gets the animator
	 * events.
	 */
	public static ValueAnimator ofInt(View view, PropertyName property, long ms,
			Animator.AnimatorListener listener, boolean restoreOnFinish, int... values)
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null)
		{
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		ValueAnimator animator = ValueAnimator.ofInt(values);
		animator.setDuration(ms);
		animator.addUpdateListener(new ViewSizeAnimatorListener(params, property, view,
				restoreOnFinish, values, params.width, params.height));
		if (listener != null)
			animator.addListener(listener);
		animator.start();
		return animator;
	}

	/**
	 * The height the view takes with wrap_content at its width. A view not laid out yet is
	 * measured at its parent's width, or else at the screen width.
	 */
	public static int getHeight(View view)
	{
		int width = view.getWidth();
		if (width <= 0 && view.getParent() instanceof View)
			width = ((View) view.getParent()).getWidth();
		if (width <= 0)
		{
			DisplayMetrics metrics = view.getResources().getDisplayMetrics();
			width = metrics.widthPixels;
		}
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}
}
