/*
 * Builds a custom toast from a full-width layout and hands it to a WToastHelper with a duration, a
 * vertical offset and a popup animation. makeText must run before show and the color setters,
 * because those use the view, textview and helper that makeText assigns. The setters return this,
 * so calls can be chained.
 */
package author.pelnevan.view.dialog;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import author.pelnevan.R;

public class WToast {
	private WToastHelper toast;
	public View view;
	public TextView textview;
	public int color = 0xFFFF6F41;
	private int height = 0;

	/**
	 * Looks up the platform dimension by name; getIdentifier returns 0 when it is missing, and in
	 * that case this returns 0.
	 */
	public int getStatusBarHeight(Context context){
		int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

		if(identifier>0) {
		    return context.getResources().getDimensionPixelSize(identifier);
		}else {
		    return 0;
		}
	}
	
	public WToastHelper getToast(){
		return toast;
	}
	
	public WToast makeText(Context context, String text, int LENGTH) {
		view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_base_dialog_toast, null);

		ActionBar.LayoutParams param = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

		view.setLayoutParams(param);

		toast = new WToastHelper(context.getApplicationContext());

		toast = new WToastHelper(context);

		toast.setView(view);

		textview = (TextView) view.findViewById(R.id.toast);

		textview.setText(text);

		// Action-bar height plus status-bar height is the offset passed to sety, meant to place
		// the toast below both bars.
		height = (int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material);

		toast.setDuration(LENGTH);

		toast.sety(height+getStatusBarHeight(context));

		toast.setAnimation(R.style.Base_AnimationPopsicleAnimation);

		return this;

	}

	public void show() {
		// Stretches the text horizontally from 1.5 through 1.4 back to 1.0 over 300 ms as the
		// window appears.
		ObjectAnimator anim = ObjectAnimator.ofFloat(textview, "scaleX", 1.5f, 1.4f, 1.0f);
		anim.setDuration(300);
		anim.start();
		toast.show();
	}

	public WToast ssetBackGroundColor(int color) {
		textview.setBackgroundColor(color);
		return this;
	}

	public WToast ssetTextColor(int color) {
		textview.setTextColor(color);
		return this;
	}

}
