package com.pelnevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnevan.R;
import com.pelnevan.controller.f.m;
import com.pelnevan.controller.view_controller.a_2;
import com.pelnevan.controller.view_controller.c.d;
import com.pelnevan.controller.view_controller.c.f;
import com.pelnevan.view.LocusPassWordView;
import com.pelnevan.view.LocusView;

/**  
 * 设置手势密码
 */
public class LocusSetLocusPasswordDialog extends Dialog {
	private View base=null;
	LocusPassWordView lpwv;
	TextView textView_error;
	LocusView locusview;
	private TextView textView_info;
	private TextView textView_title;
	String Info_first="绘制手势密码";
	private String info=Info_first;
	String Info_next="再次绘制手势密码";
	String draw_time_two_error="与上次的绘制不一致 请重新绘制";
	private String Info_toshort="最少连接4个点，请重新输入";
	private String title="设置手势密码";
	private Button button_rest;
	/**
	 * 0 means the first pattern is expected. 1 means the confirming pattern is expected.
	 */
	int draw_time=0;
	String mpassword="";
	int passwordsize=4;
	private Toast toast;
	Context con;
	/**
	 * Static flag, true from show() until dismiss(). LocusPromptDialog reads it.
	 */
	public static boolean showed=false;
	public LocusSetLocusPasswordDialog(Context context,String title,a_2 control) {
		super(context, R.style.MyDialog);
		this.con=context;
		this.control=control;
		onCreate(title);
	}
	OnSetPassWordCompleteListener onSetPassWordCompleteListener;
	public void setOnSetPassWordCompleteListener(
			OnSetPassWordCompleteListener onSetPassWordCompleteListener) {
		this.onSetPassWordCompleteListener = onSetPassWordCompleteListener;
	}
	a_2 control;
	public Context getCon() {
		return con;
	}
	/**
	 * 手势密码设置完成后
	 */
	public interface OnSetPassWordCompleteListener{
		void PassWordComplete();
	}
	public void onCreate(final String message) {
		base=LayoutInflater.from(con).inflate(R.layout.activity_setting_passwod, null);
		setContentView(base);
		initview();
		initListener();
		initData(message);
		// Runs after initData, so invate() shows the chosen title.
		setFirstDraw(Info_first, "");
	}
	/** 初始化数据 */
	private void initData(final String message) {
		try {
			// An empty message keeps the default title. A null one throws, is caught, and also
			// keeps it.
			if (!message.equals("")) {
				title = message;
			}
		} catch (Exception e) {}
	}
	/** 设置监听事件 */
	private void initListener() {
		lpwv.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
			@Override
			public void onComplete(String mPassword ,String locus) {
				textView_error.setText("");
				if(f.isNotEmpty(mPassword)){
					// Fewer than 4 points is rejected without changing draw_time.
					if (locus.length()<passwordsize) {
						setTooShort();
					}else {
						if (draw_time==0) {
							// Only the first accepted pattern is shown in locusview.
							locusview.setFocus(locus);
						}
						draw_time++;
						if (draw_time==1) {
							mpassword = mPassword;
							lpwv.clearPassword();
							setNextDraw(Info_next, "");
						} else {
							// On a mismatch, setNextDraw keeps draw_time at 1. The user redraws
							// only the confirmation, or presses reset to start over.
							if (mPassword.equals(mpassword)) {
								lpwv.resetPassWord(mPassword);
								lpwv.clearPassword();
								// State is written before the completion listener runs and before
								// the dialog dismisses.
								new m(con).setSkip(true).setOpen(true).setErrorTime(4);
								try {
									// Any failure here, including a null control, is swallowed so
									// that completion still happens.
									control.getLocustatus().restStart();
								} catch (Exception e) {}
								if (onSetPassWordCompleteListener!=null) {
									onSetPassWordCompleteListener.PassWordComplete();
								}
								showToast("设置手势密码成功");
								dismiss();
							}else{
								setNextDraw(Info_next, draw_time_two_error);
							}
						}
					}
				}else{
					textView_error.setText("密码不能为空");
					new d(textView_error).start();
					lpwv.markError();
				}
			}
		});
		button_rest.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setFirstDraw(Info_first, "");
			}
		});
	}
	/**初始化组件*/
	private void initview() {
		lpwv = (LocusPassWordView) base.findViewById(R.id.mLocusPassWordView);
		textView_error=(TextView)base.findViewById(R.id.textView_error);
		locusview=(LocusView)base.findViewById(R.id.locusview);
		textView_info=(TextView)base.findViewById(R.id.textView_info);
		textView_title=(TextView)base.findViewById(R.id.textView_title);
		button_rest=(Button)base.findViewById(R.id.button_rest);
		// The reset button stays hidden until a first pattern has been accepted.
		button_rest.setVisibility(View.GONE);
	}
	private void invate(){
		textView_title.setText(title);
		textView_info.setText(info);
	}
	/**回到第一次绘制*/
	final void setFirstDraw(final String info,String error){
		draw_time=0;
		if(info!=null)this.info=info;
		button_rest.setVisibility(View.GONE);
		locusview.setFocus("");
		// error must not be null, because equals is called on it.
		if (!error.equals("")) {
			textView_error.setText(error);
			lpwv.markError();
			new d(textView_error).start();
		}else{
			textView_error.setText(error);
		}
		invate();
	}
	final void setNextDraw(final String message,final String error){
		draw_time=1;
		if(message!=null)this.info=message;
		button_rest.setVisibility(View.VISIBLE);
		if (!error.equals("")) {
			textView_error.setText(error);
			lpwv.markError();
			new d(textView_error).start();
		}else{
			textView_error.setText(error);
		}
		invate();
	}
	final void setTooShort(){
		textView_error.setText(Info_toshort);
		lpwv.markError();
		new d(textView_error).start();
	}
	
	private void setdata(){
		info=Info_first;
		invate();
	}
	/** 显示Toast提示信息 */
	final void showToast(CharSequence s){
		// One Toast is reused, so a new message replaces the current one instead of queuing behind
		// it.
		if (toast==null) {
			toast=Toast.makeText(con, s, Toast.LENGTH_SHORT);
		}else{
			toast.setText(s);
		}
		toast.show(); 
	}
	@Override
	public void dismiss() {
		try {
		// Dismiss drops the content view and destroys lpwv, so this instance cannot be shown again
		// with working views.
		base=null;
		setContentView(null);
		
		} catch (Exception e) {
		}
		try {
			lpwv.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.dismiss();
		// The flag is cleared only after super.dismiss() returns.
		showed=false;
	}
	@Override
	public void show() {
		super.show();
		showed=true;
	}
}
