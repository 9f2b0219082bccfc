package com.pelnevan.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.fichardu.interpolator.EaseOutQuintInterpolator;
import com.pelnevan.R;
import com.pelnevan.controller.view_controller.adapter.aa;
import com.pelnevan.model.entity.ListDialogItem;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class ListWheelDialog extends Dialog {
	Context context;
	View base;
	WheelView listView;
	Button button_close;
	public ListWheelDialog(Context context,final List<ListDialogItem> list) {
		super(context, R.style.dialog);
		this.list=list;
		this.context=context;
		base=LayoutInflater.from(context).inflate(R.layout.dialog_select_wheel, null);
		setContentView(base);
		button_close=(Button)base.findViewById(R.id.button_close);
		listView=(WheelView)base.findViewById(R.id.WheelView);
		adapter=new aa(context, list);
		listView.setVisibleItems(4);
		listView.setFadingEdgeLength(10);
		listView.setClickable(true);
		listView.setInterpolator(new DecelerateInterpolator());
		listView.setViewAdapter(adapter);
		listView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(final WheelView wheel, final int oldValue, final int newValue) {
				// The listener runs in a posted task, after the wheel has finished handling the
				// change, instead of inside the change callback itself.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						if (onWheelSelectListener!=null) {
							// newValue is used as a list index. The adapter is built on the same
							// list, so wheel positions and list positions match.
							onWheelSelectListener.Whitch(newValue,list.get(newValue));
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
	final void DissMissAnimation(){
		// Slides the gl panel down by 400 px over 200 ms. The dialog is dismissed only when the
		// animation ends.
		ObjectAnimator an=ObjectAnimator.ofFloat(base.findViewById(R.id.gl), "translationY", 0f,400f);
		an.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {}
			@Override
			public void onAnimationRepeat(Animator arg0) {}
			@Override
			public void onAnimationEnd(Animator arg0) {
				try {
					dismiss();
				} catch (Exception e) {}
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {}
		});
		an.setDuration(200).start();
	}
	
	public void setBackGroundClickListener(final View.OnClickListener listener,final boolean autoDismiss){
		base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener!=null) {
					listener.onClick(view);
				}
				// The caller's listener runs first, then the closing animation if autoDismiss is
				// set.
				if(autoDismiss)DissMissAnimation();
			}
		});
	}

	List<ListDialogItem> list=null;
	public interface OnWheelSelectListener{
		void Whitch(int postion,ListDialogItem item);
	}
	OnWheelSelectListener onWheelSelectListener=null;
	public void setOnWheelSelectListener(OnWheelSelectListener onWheelSelectListener) {
		this.onWheelSelectListener = onWheelSelectListener;
	}
	aa adapter;
	@Override
	public void show() {
		try {
			if (onWheelSelectListener!=null) {
				// Reports item 0 as the starting selection before the wheel is moved. With an
				// empty list, get(0) throws. The catch then also skips the slide-in, but
				// super.show() still runs.
				onWheelSelectListener.Whitch(0, list.get(0));
			}
			// The opening slide is the reverse of DissMissAnimation, from 400 px below up to 0.
			ObjectAnimator an=ObjectAnimator.ofFloat(base.findViewById(R.id.gl), "translationY", 400f,0f);
			an.setDuration(600);
			an.setInterpolator(new EaseOutQuintInterpolator());
			an.start();
		} catch (Exception e) {}
		super.show();
	}
}
