/*
 * Builds a custom-styled alert dialog from an inflated layout with a title, a message, an optional
 * caller view in the content area, and either one wide button or a left/right pair. Create
 * inflates the layout, caches its child views and hides them. The setters then reveal parts and
 * return this for chaining, and show displays the dialog. Button presses fade through one shared
 * AnimatorSet, and taps on the root view dismiss the dialog while cancelable is true.
 */
package cry.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cry.R;

public class AAlertDialog
{
	public static interface OnClickListener
	{
		public void Click( final View paramView , final Dialog paramDialog );
	}

	/**
	 * Holds the fade now running; starting a new one cancels it, so only one button fades at a
	 * time.
	 */
	AnimatorSet		animSetXY;

	LinearLayout	background;

	FrameLayout		buttom;
	LinearLayout	content;
	LinearLayout	tow;

	Button			left;
	Button			right;

	LinearLayout	window;

	Button			top;

	TextView		title;

	TextView		textView_info;

	Dialog			dialog;

	View			view;

	/**
	 * Caller view placed in the content area, or null.
	 */
	View			addedView	= null;

	/**
	 * Read by the root view's click listener as well as passed to the Dialog.
	 */
	boolean			cancelable	= true;

	public AAlertDialog(Context context)
	{
		Create(context, null);
	}

	public AAlertDialog(Context context, View view)
	{
		Create(context, view);
	}

	/**
	 * Fades the view's alpha through the given values over 400 ms, replacing any fade still
	 * running; a non-null listener is attached before the start.
	 */
	final AnimatorSet Animator(final View view, Animator.AnimatorListener listener, float... vs)
	{
		if (this.animSetXY != null && this.animSetXY.isRunning())
		{
			this.animSetXY.cancel();
		}
		final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", vs);
		this.animSetXY = new AnimatorSet();
		this.animSetXY.playTogether(objectAnimator);
		this.animSetXY.setDuration(400L);
		if (listener != null)
		{
			this.animSetXY.addListener(listener);
		}
		this.animSetXY.start();
		return this.animSetXY;
	}

	private void Create(final Context context, final View addedView)
	{
		this.addedView = addedView;
		try
		{
			this.dialog.dismiss();
		} catch (Exception e)
		{
		}
		this.dialog = new Dialog(context, R.style.AAlertDialogStyle);
		final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.view = layoutInflater.inflate(R.layout.dialog_alertdialog, null);
		// Clicks that no child view consumes reach this root listener and close the dialog unless
		// setCancelable(false) was called.
		this.view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View view)
			{
				if (AAlertDialog.this.cancelable)
				{
					AAlertDialog.this.dialog.dismiss();
				}
			}
		});
		this.window = (LinearLayout) this.view.findViewById(R.id.window);
		this.background = (LinearLayout) this.view.findViewById(R.id.background);
		this.buttom = (FrameLayout) this.view.findViewById(R.id.buttom);
		this.content = (LinearLayout) this.view.findViewById(R.id.content);
		// The button views are looked up inside the bottom bar, so the layout must place them as
		// its descendants.
		this.tow = (LinearLayout) this.buttom.findViewById(R.id.view_two);
		this.top = (Button) this.buttom.findViewById(R.id.button_one);
		this.left = (Button) this.buttom.findViewById(R.id.button_left);
		this.right = (Button) this.buttom.findViewById(R.id.button_right);
		this.addAnimation(this.top, this.left, this.right);
		// The bottom bar and the single button start hidden until setButton, setLeftButton or
		// setRightButton reveals them.
		this.buttom.setVisibility(View.GONE);
		this.top.setVisibility(View.GONE);
		if (addedView != null)
		{
			// The added view fills the content width and takes its own height.
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			this.content.addView(addedView, layoutParams);
		}
		this.textView_info = (TextView) this.view.findViewById(R.id.text);
		this.title = (TextView) this.view.findViewById(R.id.title);
		// Title and message start empty and gone until setTitle or setMessage is called.
		this.textView_info.setText("");
		this.title.setText("");
		this.title.setVisibility(View.GONE);
		this.textView_info.setVisibility(View.GONE);
		this.dialog.setContentView(this.view);
	}

	private void addAnimation(Button top, Button left, Button right)
	{
		// Fades a button while pressed and restores it on release
		final View.OnTouchListener onTouchListener = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(final View view, final MotionEvent motionEvent)
			{
				// Down fades to alpha 0.8. Up, cancel or outside fades from the current alpha back
				// to 1.0, so an interrupted fade does not jump.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				{
					AAlertDialog.this.Animator(view, null, new float[] { 1.0F, 0.8F });
				}
				else if ((motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE || motionEvent.getAction() == MotionEvent.ACTION_UP) && view.getAlpha() != 1.0F)
				{
					AAlertDialog.this.Animator(view, null, new float[] { view.getAlpha(), 1.0F });
				}
				// Returning false leaves the event unconsumed, so the button still receives its
				// click.
				return false;
			}
		};
		top.setOnTouchListener(onTouchListener);
		left.setOnTouchListener(onTouchListener);
		right.setOnTouchListener(onTouchListener);
	}

	/**
	 * Sets the label and routes clicks to the caller's listener together with the current Dialog;
	 * a null listener falls back to one that dismisses this dialog.
	 */
	private void initButton(final Button button, final String text, final OnClickListener onClickListener)
	{
		button.setText(text);
		OnClickListener onClickListener1 = onClickListener;
		if (onClickListener == null)
		{
			onClickListener1 = new OnClickListener()
			{
				@Override
				public void Click(final View view, final Dialog dialog)
				{
					AAlertDialog.this.dismiss();
				}
			};
		}
		// A final copy is needed because the anonymous class below captures it.
		final OnClickListener clickListener = onClickListener1;
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View view)
			{
				clickListener.Click(view, AAlertDialog.this.dialog);
			}
		});
	}

	public void dismiss()
	{
		try
		{
			// If dismiss throws, the exception is swallowed and the field is not cleared.
			this.dialog.dismiss();
			this.dialog = null;
		} catch (Exception e)
		{
		}
	}

	public View getAddedView()
	{
		return this.addedView;
	}

	public LinearLayout getContent()
	{
		return this.content;
	}

	public Dialog getDialog()
	{
		return this.dialog;
	}

	public Button getLeft()
	{
		return this.left;
	}

	public Button getRight()
	{
		return this.right;
	}

	public TextView getTextView()
	{
		return this.textView_info;
	}

	public TextView getTitleTextView()
	{
		return this.title;
	}

	public Button getTop()
	{
		return this.top;
	}

	/**
	 * Switches to the single full-width button by hiding the two-button row.
	 */
	public AAlertDialog setButton(final String s, final OnClickListener onClickListener)
	{
		this.buttom.setVisibility(View.VISIBLE);
		this.top.setVisibility(View.VISIBLE);
		this.tow.setVisibility(View.GONE);
		this.initButton(this.top, s, onClickListener);
		return this;
	}

	public AAlertDialog setCancelable(final boolean b)
	{
		this.cancelable = b;
		// Applies to the Dialog itself and to the root view click listener set up in Create.
		this.dialog.setCancelable(b);
		return this;
	}

	public AAlertDialog setLeftButton(final String s, final OnClickListener onClickListener)
	{
		this.buttom.setVisibility(View.VISIBLE);
		// Hides the single button; the visibility of the pair row is left as it is.
		this.top.setVisibility(View.GONE);
		this.initButton(this.left, s, onClickListener);
		return this;
	}

	public AAlertDialog setMessage(final String text)
	{
		this.textView_info.setVisibility(View.VISIBLE);
		this.textView_info.setText(text);
		return this;
	}

	public AAlertDialog setRightButton(final String s, final OnClickListener onClickListener)
	{
		this.buttom.setVisibility(View.VISIBLE);
		this.top.setVisibility(View.GONE);
		this.initButton(this.right, s, onClickListener);
		return this;
	}

	public AAlertDialog setTitle(final String text)
	{
		this.title.setVisibility(View.VISIBLE);
		this.title.setText(text);
		return this;
	}

	public AAlertDialog show()
	{
		try
		{
			// Exceptions from show are swallowed and this is still returned for chaining.
			this.dialog.show();
		} catch (Exception e)
		{
		}
		return this;
	}
}
