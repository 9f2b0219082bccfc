/*
 * Stacks two vertical icon-and-label layers in one FrameLayout and switches which is visible to
 * show the tab's checked state. Both layers are built the same way by layer; the down layer is
 * added last, so it draws over the up layer. Callers fill the icons and labels through the getters
 * and setText. Only setChecked changes visibility, and it reads the shared TableDefaults setting
 * on each call.
 */
package com.cry.viewpagertable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab: an icon over a label, twice. The "up" pair is the normal look and the "down" pair,
 * laid over it, the selected look; only one of the two is visible.
 */
public class ViewPagerTableItem extends FrameLayout
{
	private static final long FADE_MS = 200;

	private ImageView imageView_up, imageView_down;
	private TextView textView_up, textView_down;
	private LinearLayout layer_up, layer_down;
	/**
	 * Kept apart from the views, so isChecked answers at once even while a fade is running.
	 */
	private boolean checked = false;

	public ViewPagerTableItem(Context context)
	{
		super(context);
		init(context);
	}

	public ViewPagerTableItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		// Makes the whole tab take the click listener the group sets on it.
		setClickable(true);
		imageView_up = new ImageView(context);
		imageView_down = new ImageView(context);
		textView_up = new TextView(context);
		textView_down = new TextView(context);
		textView_up.setTextColor(0xff999999);
		textView_down.setTextColor(0xffff8a00);
		layer_up = layer(context, imageView_up, textView_up);
		layer_down = layer(context, imageView_down, textView_down);
		addView(layer_up);
		addView(layer_down);
		// Starts unchecked: only the up layer shows.
		layer_down.setVisibility(View.INVISIBLE);
	}

	private LinearLayout layer(Context context, ImageView image, TextView text)
	{
		float density = context.getResources().getDisplayMetrics().density;
		LinearLayout layer = new LinearLayout(context);
		layer.setOrientation(LinearLayout.VERTICAL);
		layer.setGravity(Gravity.CENTER);
		layer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Icon side is 24dp; with density 3 that is 72 pixels.
		int size = (int) (24 * density);
		layer.addView(image, new LinearLayout.LayoutParams(size, size));
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		text.setGravity(Gravity.CENTER);
		text.setSingleLine(true);
		layer.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return layer;
	}

	/**
	 * Sets both labels.
	 */
	public void setText(CharSequence text)
	{
		textView_up.setText(text);
		textView_down.setText(text);
	}

	public boolean isChecked()
	{
		return checked;
	}

	/**
	 * Shows the down views when checked and the up views otherwise, fading between them when
	 * TableDefaults allows animation.
	 */
	public void setChecked(boolean checked)
	{
		this.checked = checked;
		View show = checked ? layer_down : layer_up;
		View hide = checked ? layer_up : layer_down;
		// Both fades are cancelled first so an earlier, unfinished switch cannot keep changing
		// alpha on either layer.
		show.animate().cancel();
		hide.animate().cancel();
		show.setVisibility(View.VISIBLE);
		if (TableDefaults.config.isEnable_tableItemAnimation())
		{
			show.setAlpha(0f);
			show.animate().alpha(1f).setDuration(FADE_MS);
			// The hidden layer goes at once; only the shown one fades in from transparent.
			hide.setVisibility(View.INVISIBLE);
		}
		else
		{
			// Alpha is reset because a fade cancelled above may have left it below 1.
			show.setAlpha(1f);
			hide.setVisibility(View.INVISIBLE);
		}
	}

	public ImageView getImageView_up()
	{
		return imageView_up;
	}

	public ImageView getImageView_down()
	{
		return imageView_down;
	}

	public TextView getTextView_up()
	{
		return textView_up;
	}

	public TextView getTextView_down()
	{
		return textView_down;
	}
}
