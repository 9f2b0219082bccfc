/*
 * Shows a dialog that checks a drawn gesture against the stored one and shows the current user's
 * avatar, name and formatted phone. The count of remaining wrong attempts is loaded from and
 * written back to LocusSettings, so it carries over between dialogs. A match resets the count,
 * sets verification and dismisses, and dismiss reports the result to the verification listener.
 * Running out of attempts or confirming the forgot-password prompt goes to onLostPower. That
 * method clears the gesture settings and the user, opens LoginActivity and dismisses without
 * notifying the listener.
 */
package author.pelnevan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import author.pelnevan.R;
import author.pelnevan.controller.util.LocusSettings;
import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.user;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.shark.activity.LoginActivity;
import author.pelnevan.view.LocusPassWordView;
import author.pelnevan.controller.util.geo.ShakeAnimator;
import cry.dialog.AAlertDialog;

public class LocusViewDialog extends Dialog {

	View base;
	LocusPassWordView lpwv;
	OnVerificationListener verificationListener = null;
	/**
	 * Wrong attempts still allowed before forced re-login; the default is 4 until initData reads
	 * the saved value.
	 */
	int error_time = 4;
	UserManager userUtil;
	/**
	 * The result passed to the listener on dismiss; it is false unless a draw matched.
	 */
	boolean verification = false;

	Activity con;
	TextView textView_error;
	private TextView textView_name, textView_phone;
	private Button button_forget;
	private ImageView iv_touxiang;

	public LocusViewDialog(Activity con) {
		super(con, R.style.MyDialog);
		this.con = con;
		base = LayoutInflater.from(con).inflate(R.layout.activity_locuspw, null);
		setContentView(base);
		onCreate();

	}

	private void initData() {
		textView_phone.setText("");
		textView_name.setText("");
		// Each field is set in its own try, so a missing user or value only skips that step and
		// leaves the blank text set above.
		try {

			if (userUtil == null)
				userUtil = new UserManager();
			user user1 = userUtil.getUser();

			try {
				// The avatar is male for "男" and female for "女"; any other value, including null,
				// gets the default avatar.
				if ("男".equals(user1.getSex())) {
					iv_touxiang
							.setImageResource(R.drawable.biz_plugin_user_male);
				} else if ("女".equals(user1.getSex())) {
					iv_touxiang
							.setImageResource(R.drawable.biz_plugin_user_female);
				} else {
					iv_touxiang
							.setImageResource(R.drawable.default_user_avter);
				}
				textView_name.setText(user1.getRealName());

			} catch (Exception e) {
			}
			try {
				// An empty original name or ID card replaces the shown name with the unverified
				// label.
				if (TextUtils.isEmpty(user1.getRealNameOriginal())
						|| TextUtils.isEmpty(user1.getIdCardOriginal())) {
					textView_name.setText("未实名认证");
				}

			} catch (Exception e) {
			}
			try {

				textView_phone.setText(user1.getMobile());
			} catch (Exception e) {
			}
			try {
				// Reads the phone back from the view, so a failed mobile lookup passes the empty
				// text through the formatter.
				String card = textView_phone.getText().toString();
				card = TextFormatter.repleceCardNumber(card);
				textView_phone.setText(card);
			} catch (Exception e) {
			}
			try {

				error_time = new LocusSettings(con).getErrorTime();
			} catch (Exception e) {
			}
		} catch (Exception e) {
		}

	}

	private void initListener() {
		button_forget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AAlertDialog(con).setTitle("提示").setLeftButton("取消", null)
						.setMessage("忘记手势密码需要重新登录")
						.setRightButton("重新登录", new AAlertDialog.OnClickListener() {
							@Override
							public void Click(View view, Dialog dialog) {
								try {
									// Closes the prompt first, then onLostPower closes this dialog
									// as well.
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}

								onLostPower();
							}
						}).show();

			}
		});
		// 核对

		lpwv.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {

			@Override
			public void onComplete(String password, String passwordraw) {

				// Trace from 4: wrong draws show 4, 3, 2 and 1, decrementing to 0 each time, and
				// the fifth wrong draw takes the re-login branch.
				if (lpwv.verifyPassword(password)) {
					// A correct draw restores the full allowance of 4 for later dialogs.
					new LocusSettings(con)
					.setErrorTime(4);
					verification = true;
					Toast.makeText(con, "输入密码正确", Toast.LENGTH_SHORT).show();
					dismiss();

				} else if (error_time == 0) {
					Toast.makeText(con, "手势密码错误,请重新登录",
							Toast.LENGTH_SHORT).show();
					onLostPower();
					verification = false;
				} else {
					textView_error.setText("密码不正确，还可输入" + error_time + "次");
					new ShakeAnimator(textView_error).start();
					lpwv.markError();
					error_time--;
					// Saved on every miss, so closing and reopening the dialog does not restore
					// attempts.
					new LocusSettings(con).setErrorTime(error_time);

				}
			}
		});

	}

	private void initView() {
		lpwv = (LocusPassWordView) base.findViewById(R.id.mLocusPassWordView);
		textView_name = (TextView) base.findViewById(R.id.textView_name);
		textView_phone = (TextView) base.findViewById(R.id.textView_phone);
		textView_error = (TextView) base.findViewById(R.id.textView_error);
		button_forget = (Button) base.findViewById(R.id.button_forget);
		iv_touxiang = (ImageView) base.findViewById(R.id.iv_touxiang);
	}

	private Toast toast;

	private void showToast(CharSequence text) {
		if (toast == null) {
			toast = Toast.makeText(con, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	@Override
	public void dismiss() {

		try {
			// The listener is cleared in onLostPower, so the re-login path dismisses without this
			// callback.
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
		// con is cleared here, so methods that use it fail after dismissal.
		con = null;
		super.dismiss();

	}

	public void onCreate() {

		initView();
		initListener();
		initData();

	}

	public void onLostPower() {
		try {
			((SharkApplocation) con.getApplicationContext()).getMessagePool()
					.put("Message_mobile",
							new UserManager().getRelaPhoneNumber());
		} catch (Exception e) {
			e.printStackTrace();
		}
		verificationListener = null;
		// Turns the gesture lock off, clears skip, restores 4 attempts and stores an empty
		// pattern.
		new LocusSettings(con).setOpen(false).setSkip(false)
				.setErrorTime(4).resetPassWord("");
		new UserManager().removeUser();

		// Finishes any tracked LoginActivity before starting a fresh one; NEW_TASK is needed
		// because the start goes through the application context.
		try {
			((SharkApplocation) con.getApplicationContext())
					.getActivity(LoginActivity.class).finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent ii = new Intent(con.getApplicationContext(), LoginActivity.class);
		ii.putExtra(LoginActivity._call, LoginActivity.CALL_LOCUS);
		ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Context context = con.getApplicationContext();
		context.startActivity(ii);
		dismiss();

	}

	@Override
	public void setOnCancelListener(OnCancelListener listener) {
		// Rather than registering with the dialog, the back key release calls the listener;
		// returning false lets the key continue to normal handling. Any earlier key listener is
		// replaced.
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP) {
					listener.onCancel(LocusViewDialog.this);
				}
				return false;
			}
		});
	}

	public LocusViewDialog setVerificationListener(
			OnVerificationListener verificationListener) {
		this.verificationListener = verificationListener;
		return this;
	}

	@Override
	public void show() {
		super.show();
		Log.i("ds", "LocusViewDialog:show");
	}

	public interface OnVerificationListener {
		/**
		 * @param verification
		 *            验证通过 为true 不通过为false
		 */
		void onVerification(boolean verification);
	}

}
