/*
 * Lays RIPPLE_COUNT centred circle views under the other children and drives them with one
 * AnimatorSet of endlessly repeating scale and alpha animators. Each circle's three animators
 * share a start delay of its index times DURATION / RIPPLE_COUNT, so all circles run the same
 * cycle out of phase. startRippleAnimation and stopRippleAnimation show or hide the circles as
 * they start or end the set. The running flag makes a repeated call do nothing, and leaving the
 * window stops the ripple.
 */
package author.pelnevan.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A container that draws circles growing and fading out from its centre, one after another,
 * behind its other children while the ripple runs.
 */
public class RippleBackground extends RelativeLayout
{
	private static final int RIPPLE_COUNT = 4;
	private static final int DURATION = 3000;
	/**
	 * Final scale of each circle, so a 64dp circle grows to 320dp across.
	 */
	private static final float SCALE = 5.0f;
	private static final int COLOR = 0x660099cc;

	private final List<View> rippleViews = new ArrayList<View>();
	private AnimatorSet animatorSet;
	private boolean running = false;

	public RippleBackground(Context context)
	{
		super(context);
		init(context);
	}

	public RippleBackground(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context)
	{
		float density = context.getResources().getDisplayMetrics().density;
		// Circle side before scaling; with density 2 this is 128 pixels.
		int size = (int) (64 * density);
		// One Paint is shared by every circle.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(COLOR);

		List<Animator> animators = new ArrayList<Animator>();
		// Stagger step: 3000 / 4 = 750 ms, giving start delays of 0, 750, 1500 and 2250 ms for
		// circles 0 to 3.
		int delay = DURATION / RIPPLE_COUNT;
		for (int i = 0; i < RIPPLE_COUNT; i++)
		{
			RippleView ripple = new RippleView(context, paint);
			LayoutParams params = new LayoutParams(size, size);
			params.addRule(CENTER_IN_PARENT, TRUE);
			// Added before the children from XML, so the circles stay behind them.
			addView(ripple, i, params);
			// Hidden until startRippleAnimation, so nothing shows at rest.
			ripple.setVisibility(INVISIBLE);
			rippleViews.add(ripple);

			animators.add(repeat(ObjectAnimator.ofFloat(ripple, "scaleX", 1.0f, SCALE), i * delay));
			animators.add(repeat(ObjectAnimator.ofFloat(ripple, "scaleY", 1.0f, SCALE), i * delay));
			animators.add(repeat(ObjectAnimator.ofFloat(ripple, "alpha", 1.0f, 0f), i * delay));
		}
		animatorSet = new AnimatorSet();
		// The set passes its interpolator to every child animator, so each cycle eases in and out.
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorSet.playTogether(animators);
	}

	private static ObjectAnimator repeat(ObjectAnimator animator, long delay)
	{
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setStartDelay(delay);
		animator.setDuration(DURATION);
		return animator;
	}

	public void startRippleAnimation()
	{
		if (running)
			return;
		for (View ripple : rippleViews)
			ripple.setVisibility(VISIBLE);
		animatorSet.start();
		running = true;
	}

	public void stopRippleAnimation()
	{
		if (!running)
			return;
		animatorSet.end();
		// Hiding the circles after ending the set returns the view to its at-rest look.
		for (View ripple : rippleViews)
			ripple.setVisibility(INVISIBLE);
		running = false;
	}

	public boolean isRippleAnimationRunning()
	{
		return running;
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Stopped before super so the endless animators do not keep running for a detached view.
		stopRippleAnimation();
		super.onDetachedFromWindow();
	}

	/**
	 * One filled circle the size of the view.
	 */
	private static class RippleView extends View
	{
		private final Paint paint;

		RippleView(Context context, Paint paint)
		{
			super(context);
			this.paint = paint;
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			// Uses the shorter side so the circle fits; the 64dp square gives a 32dp radius.
			float radius = Math.min(getWidth(), getHeight()) / 2f;
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
		}
	}
}
