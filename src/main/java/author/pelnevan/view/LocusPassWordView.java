package author.pelnevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import author.pelnevan.controller.util.LocusSettings;
import author.pelnevan.controller.util.geo.CircleHitTest;
import author.pelnevan.controller.util.geo.Point;

/**
 * A 3×3 gesture pattern pad. The points are numbered 0 to 8 row by row; a drawn pattern is the
 * string of the numbers in the order they were joined (passwordRaw), and the password is a digest
 * of it. The stored password lives in LocusSettings for the current user.
 */
public class LocusPassWordView extends View
{
	private static final int COLOR_NORMAL = 0xffcccccc;
	private static final int COLOR_ACTIVE = 0xff3d9cff;
	private static final int COLOR_ERROR = 0xffff4444;
	/**
	 * How long a pattern marked wrong stays on screen before it is cleared.
	 */
	private static final long ERROR_SHOW_MS = 1000;

	private final Point[] points = new Point[9];
	private final List<Integer> selected = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;
	private float fingerX, fingerY;
	private boolean drawing = false;
	private boolean error = false;
	private OnCompleteListener onCompleteListener;

	private final Runnable clearTask = new Runnable()
	{
		@Override
		public void run()
		{
			clearPassword();
		}
	};

	public LocusPassWordView(Context context)
	{
		super(context);
		init();
	}

	public LocusPassWordView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public LocusPassWordView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		for (int i = 0; i < 9; i++)
			points[i] = new Point();
	}

	/**
	 * Places the points on a square grid centred in the view.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		float side = Math.min(w - getPaddingLeft() - getPaddingRight(),
				h - getPaddingTop() - getPaddingBottom());
		float cell = side / 3f;
		float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - side) / 2f;
		float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - side) / 2f;
		radius = cell * 0.3f;
		for (int i = 0; i < 9; i++)
		{
			points[i].x = left + cell * (i % 3 + 0.5f);
			points[i].y = top + cell * (i / 3 + 0.5f);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Square by default: a free height follows the width.
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : width;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled())
			return false;
		fingerX = event.getX();
		fingerY = event.getY();
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			// A new touch drops whatever is shown, including a pattern marked wrong.
			clearPassword();
			drawing = true;
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			hit(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_MOVE:
			if (drawing)
				hit(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_UP:
			if (drawing)
			{
				drawing = false;
				hit(fingerX, fingerY);
				finish();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPassword();
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	/**
	 * Joins the point under (x, y) if it is not joined yet. A point lying halfway between the
	 * last one and the new one (such as 1 between 0 and 2) is joined first.
	 */
	private void hit(float x, float y)
	{
		for (int i = 0; i < 9; i++)
		{
			if (points[i].state == Point.MODE_ACTIVE
					|| !CircleHitTest.checkInRound(x, y, radius * 1.2f, points[i].x, points[i].y))
				continue;
			if (!selected.isEmpty())
			{
				int last = selected.get(selected.size() - 1);
				int rowSum = last / 3 + i / 3, colSum = last % 3 + i % 3;
				if (rowSum % 2 == 0 && colSum % 2 == 0)
					select(rowSum / 2 * 3 + colSum / 2);
			}
			select(i);
			return;
		}
	}

	private void select(int i)
	{
		if (points[i].state == Point.MODE_ACTIVE)
			return;
		points[i].state = Point.MODE_ACTIVE;
		selected.add(i);
	}

	/**
	 * Hands a finished pattern of at least one point to the listener. The pattern stays shown
	 * until the listener clears it, marks it wrong, or a new touch begins.
	 */
	private void finish()
	{
		if (selected.isEmpty())
			return;
		StringBuilder raw = new StringBuilder();
		for (int i : selected)
			raw.append(i);
		if (onCompleteListener != null)
			onCompleteListener.onComplete(encode(raw.toString()), raw.toString());
	}

	/**
	 * The stored form of a pattern: the SHA-256 of its point numbers, in hex.
	 */
	static String encode(String raw)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(raw.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		}
		catch (Exception e)
		{
			return raw;
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int active = error ? COLOR_ERROR : COLOR_ACTIVE;
		paint.setStrokeWidth(radius * 0.15f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(active);
		paint.setAlpha(160);
		for (int k = 1; k < selected.size(); k++)
		{
			Point a = points[selected.get(k - 1)], b = points[selected.get(k)];
			canvas.drawLine(a.x, a.y, b.x, b.y, paint);
		}
		if (drawing && !selected.isEmpty())
		{
			Point last = points[selected.get(selected.size() - 1)];
			canvas.drawLine(last.x, last.y, fingerX, fingerY, paint);
		}
		paint.setAlpha(255);
		paint.setStrokeWidth(Math.max(2f, radius * 0.06f));
		for (Point p : points)
		{
			boolean on = p.state == Point.MODE_ACTIVE;
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(on ? active : COLOR_NORMAL);
			canvas.drawCircle(p.x, p.y, radius, paint);
			if (on)
			{
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(p.x, p.y, radius * 0.3f, paint);
			}
		}
	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener)
	{
		this.onCompleteListener = onCompleteListener;
	}

	/**
	 * True when a password is stored for the current user and equals the given one.
	 */
	public boolean verifyPassword(String password)
	{
		String stored = new LocusSettings(getContext()).getPassword();
		return stored != null && stored.length() > 0 && stored.equals(password);
	}

	/**
	 * Stores the password for the current user; "" removes the lock pattern.
	 */
	public void resetPassWord(String password)
	{
		new LocusSettings(getContext()).resetPassWord(password);
	}

	/**
	 * Clears the drawn pattern at once.
	 */
	public void clearPassword()
	{
		removeCallbacks(clearTask);
		for (Point p : points)
			p.state = Point.MODE_NONE;
		selected.clear();
		error = false;
		drawing = false;
		invalidate();
	}

	/**
	 * Shows the drawn pattern in the error colour, then clears it after a second.
	 */
	public void markError()
	{
		removeCallbacks(clearTask);
		error = true;
		invalidate();
		postDelayed(clearTask, ERROR_SHOW_MS);
	}

	/**
	 * Drops the listener and any pending clear; called when the owning dialog closes.
	 */
	public void onDestroy()
	{
		onCompleteListener = null;
		clearPassword();
	}

	/**
	 * Gets each finished pattern: password is the form kept by LocusSettings, passwordRaw the
	 * point numbers 0 to 8 in drawing order (one character per point).
	 */
	public interface OnCompleteListener
	{
		void onComplete(String password, String passwordRaw);
	}
}
