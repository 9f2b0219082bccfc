package author.pelnevan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A horizontal progress bar (0 to 100) that moves to each new value in a short animation,
 * telling the listener each new value it shows.
 */
public class AnimationProgressBar extends View
{
	private static final int MAX = 100;
	private static final long DURATION = 300;

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress = 0;
	private ValueAnimator animator;
	private OnProgressUpdatedListener onProgressUpdatedListener;

	public AnimationProgressBar(Context context)
	{
		super(context);
		init();
	}

	public AnimationProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public AnimationProgressBar(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		trackPaint.setColor(0x22000000);
		barPaint.setColor(0xffff8a00);
	}

	/**
	 * Animates from the value shown now to the given one (clamped to 0..100). A running
	 * animation is cancelled and the new one starts where it stopped.
	 */
	public void setAnimationSetProgress(int target)
	{
		target = Math.max(0, Math.min(MAX, target));
		if (animator != null)
			animator.cancel();
		if (target == progress)
		{
			return;
		}
		animator = ValueAnimator.ofInt(progress, target);
		animator.setDuration(DURATION);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				setStep((Integer) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	/**
	 * Shows the value and tells the listener once per changed value.
	 */
	private void setStep(int value)
	{
		if (value == progress)
			return;
		progress = value;
		invalidate();
		if (onProgressUpdatedListener != null)
			onProgressUpdatedListener.progressUpdate(value);
	}

	public int getProgress()
	{
		return progress;
	}

	public void setOnProgressUpdatedListener(OnProgressUpdatedListener onProgressUpdatedListener)
	{
		this.onProgressUpdatedListener = onProgressUpdatedListener;
	}

	/**
	 * A height left to wrap_content becomes 3dp.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = (int) (3 * getResources().getDisplayMetrics().density + 0.5f)
				+ getPaddingTop() + getPaddingBottom();
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		if (mode == MeasureSpec.EXACTLY)
			height = MeasureSpec.getSize(heightMeasureSpec);
		else if (mode == MeasureSpec.AT_MOST)
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (animator != null)
			animator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getWidth() - getPaddingRight();
		int bottom = getHeight() - getPaddingBottom();
		canvas.drawRect(left, top, right, bottom, trackPaint);
		canvas.drawRect(left, top, left + (right - left) * progress / (float) MAX, bottom, barPaint);
	}

	/**
	 * Gets each new value the bar shows while animating.
	 */
	public interface OnProgressUpdatedListener
	{
		void progressUpdate(int progress);
	}
}
