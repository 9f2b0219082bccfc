/*
 * Gesture-pattern check shown as a dialog over an Activity: it shows the stored user's name and
 * phone, tests each drawn pattern with LocusPassWordView.verifyPassword, and counts misses in
 * error_time, which is saved through m after every miss. A match resets the count to 4 and
 * dismisses with a positive result. Running out of attempts, or confirming the forgot button, goes
 * through onLostPower: it clears the stored user and pattern settings, opens LoginActivity and
 * dismisses with the listener already cleared. dismiss is where the result reaches the
 * OnVerificationListener.
 */
package com.pelnevan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnevan.controller.f.af;
import com.pelnevan.controller.f.m;
import com.pelnevan.controller.f.t;
import com.pelnevan.controller.view_controller.c.d;
import com.pelnevan.model.entity.user;
import com.pelnevan.shark.R;
import com.pelnevan.shark.SharkApplocation;
import com.pelnevan.shark.activity.LoginActivity;
import com.pelnevan.view.LocusPassWordView;

import cry.dialog.AAlertDialog;

public class LocusViewDialog extends Dialog {

	/**
	 * Called from dismiss with true only if a drawn pattern matched before the dialog closed.
	 */
	public interface OnVerificationListener {
		/**
		 * 验证结果回调
		 * 
		 * @param verification 验证结果
		 */
		void onVerification(boolean verification);
	}

	/**
	 * Host activity; dismiss sets it to null, so nothing that uses it may run after the dialog has
	 * closed.
	 */
	Activity con;
	View base;
	LocusPassWordView lpwv;
	TextView textView_error;
	private TextView textView_name, textView_phone;
	private Button button_forget;
	private Toast toast;
	OnVerificationListener verificationListener = null;
	/**
	 * Wrong attempts still allowed before forced re-login; starts at 4 and is replaced by the
	 * stored value in initData.
	 */
	int error_time = 4;
	/**
	 * Value handed to the listener in dismiss; stays false unless a pattern matched.
	 */
	boolean verification = false;

	public LocusViewDialog(Activity context) {
		super(context, 2131230837);
		con = context;
		base = LayoutInflater.from(context).inflate(2130903113, null);
		setContentView(base);
		// onCreate runs from the constructor, so views, listeners and data are ready as soon as
		// the object exists.
		onCreate();
	}

	/**
	 * Both fields are blanked first so they stay empty when loading the user fails; each later
	 * step has its own try, so one failing value does not stop the error count from loading.
	 */
	private void initData() {
		textView_phone.setText("");
		textView_name.setText("");
		user user;
		try {
			user = new af(con).getUser();
		} catch (Exception e) {
			return;
		}
		try {
			textView_name.setText(user.getRealName());
		} catch (Exception e) {
		}
		try {
			// The real name is replaced by the not-verified label when either original field is
			// null or empty.
			if (user.getRealNameOriginal() == null || user.getIdCardOriginal() == null) {
				textView_name.setText("未实名认证");
			}
			if (user.getRealNameOriginal().equals("") || user.getIdCardOriginal().equals("")) {
				textView_name.setText("未实名认证");
			}
		} catch (Exception e) {
		}
		try {
			textView_phone.setText(user.getMobile());
		} catch (Exception e) {
		}
		try {
			// The phone is read back from the view, so t.repleceCardNumber runs on whatever text
			// the previous step left, including an empty string.
			String phone = textView_phone.getText().toString();
			phone = t.repleceCardNumber(phone);
			textView_phone.setText(phone);
		} catch (Exception e) {
		}
		try {
			error_time = new m(con).getErrorTime();
		} catch (Exception e) {
		}
	}

	private void initListener() {
		button_forget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AAlertDialog(con).setTitle("提示").setLeftButton("取消", null).setMessage("忘记手势密码需要重新登录").setRightButton("重新登录", new AAlertDialog.OnClickListener() {
					@Override
					public void Click(View v, Dialog dialog) {
						try {
							dialog.dismiss();
						} catch (Exception e) {
						}
						onLostPower();
					}
				}).show();
			}
		});
		// Trace with error_time 4: misses show 4, 3, 2, 1 remaining and store 3, 2, 1, 0; the
		// fifth miss finds 0 and logs out. The shown number is taken before the decrement, so a
		// count of n allows n+1 wrong patterns in total.
		lpwv.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {

			@Override
			public void onComplete(String mPassword, String StringPassword) {

				// 验证密码是否正确
				if (lpwv.verifyPassword(mPassword)) {
					// Resetting the saved count gives the next check the full allowance;
					// verification must be set before dismiss, because dismiss reports it.
					new m(con).setErrorTime(4);
					verification = true;
					dismiss();
				} else {
					if (error_time == 0) {
						Toast.makeText(con, "手势密码错误,请重新登录", 0).show();
						onLostPower();
						verification = false;
					} else {
						textView_error.setText("密码不正确，还可输入" + error_time + "次");
						new d(textView_error).start();
						lpwv.markError();
						error_time -= 1;
						// Saving each decrement means closing and reopening the dialog does not
						// restore attempts, since initData reads the value back.
						new m(con).setErrorTime(error_time);
					}
				}

			}
		});

	}

	private void initView() {
		lpwv = (LocusPassWordView) base.findViewById(R.id.lpwv);

		textView_name = (TextView) base.findViewById(R.id.gesture_verify_name);
		textView_phone = (TextView) base.findViewById(R.id.gesture_verify_phone);
		textView_error = (TextView) base.findViewById(R.id.gesture_verify_error);

		button_forget = (Button) base.findViewById(R.id.gesture_verify_forget);
	}

	/**
	 * 改变Toast
	 * 
	 * @param message
	 */
	private void showToast(CharSequence message) {
		// One Toast is reused so a new message replaces the shown text instead of queueing another
		// toast.
		if (null == toast) {
			toast = Toast.makeText(con, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * Reports the result before teardown, then releases the pattern view and the activity
	 * reference; each step is guarded so a throwing listener still lets the dialog close.
	 */
	@Override
	public void dismiss() {
		try {
			if (verificationListener != null)
				verificationListener.onVerification(verification);
		} catch (Exception e) {
			Log.e("ds", e.toString());
		}
		try {
			lpwv.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		con = null;

		super.dismiss();
	}

	public void onCreate() {
		initView();
		initListener();
		initData();
	}

	/**
	 * Logs out: puts the related phone number into the application's message pool under
	 * Message_mobile, resets the pattern settings through m, removes the user, finishes any open
	 * LoginActivity, starts a new one with call set to 4, then dismisses.
	 */
	public void onLostPower() {
		try {
			((SharkApplocation) con.getApplicationContext()).getMessagePool().put("Message_mobile", new af(con).getRelaPhoneNumber());
		} catch (Exception e) {
		}
		// Clearing the listener first keeps dismiss from reporting a result on this path.
		verificationListener = null;
		new m(con).setOpen(false).setSkip(false).setErrorTime(4).resetPassWord("");
		new af(con).removeUser();
		try {
			((SharkApplocation) con.getApplicationContext()).getActivity(LoginActivity.class).finish();
		} catch (Exception e) {
		}
		Intent intent = new Intent(con.getApplicationContext(), LoginActivity.class);
		intent.putExtra("call", 4);
		// NEW_TASK is required because the activity is started from the application context, not
		// from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		con.getApplicationContext().startActivity(intent);
		dismiss();
	}

	/**
	 * Instead of registering with Dialog, the listener is wrapped in a key listener: Back calls
	 * it, and returning false keeps the normal Back handling. It replaces any key listener set
	 * earlier, and the key action isn't checked, so it runs for each Back key event.
	 */
	@Override
	public void setOnCancelListener(final OnCancelListener listener) {
		this.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					listener.onCancel(LocusViewDialog.this);
				}
				return false;
			}
		});
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public LocusViewDialog setVerificationListener(OnVerificationListener verificationListener) {
		this.verificationListener = verificationListener;
		return this;
	}

	@Override
	public void show() {
		super.show();
		Log.i("ds", "LocusViewDialog:show");
	}
}
