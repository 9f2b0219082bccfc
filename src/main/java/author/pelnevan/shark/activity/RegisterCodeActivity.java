/*
 * Runs the second registration step: it sends a verification code to the phone number passed in,
 * then registers that number with the typed code and password. onCreate reads the number and the
 * `form` extra, binds the views, builds a 60-second countdown and sends the first code. The resend
 * button's enabled state is shared by the countdown callbacks and startCountTime: it gates every
 * send and returns only when the countdown finishes. On successful registration it opens
 * MainActivity if none is registered, posts a login-success event and closes.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import author.pelnevan.controller.dialog.MessageDialog;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.CheckCode;
import author.pelnevan.model.event.event.SharkEvent;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.task.CountdownListener;
import author.pelnevan.model.runnable.task.CountdownManager;
import author.pelnevan.model.runnable.templete.CheckCodeTemplete;
import author.pelnevan.model.runnable.templete.RegisterTemplate;
import author.pelnevan.shark.R;
import author.pelnevan.shark.SharkApplocation;
import author.pelnevan.view.dialog.WToast;

public class RegisterCodeActivity extends BaseActivity {

	EditText code, pass;
	TextView phone;
	Button button_count_time;

	CheckBox check;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_code_lay);
		initData();
		initview();
		initTimerCountState();
		startCountTime();
	}

	private void initData() {
		try {
			// getLongExtra yields 0 when the extra is absent, so the screen then shows "0" as the
			// number.
			mobile = getIntent().getLongExtra(_mobile, 0);
		} catch (Exception e) {
		}
		try {
			// getStringExtra returns null when the extra is absent, which replaces the "" default.
			form = getIntent().getStringExtra(_form);
		} catch (Exception e) {
		}
	}

	String form = "";
	private long mobile = 0;

	private void initview() {
		button_count_time = (Button) findViewById(R.id.button_count_time);
		code = (EditText) findViewById(R.id.code);
		pass = (EditText) findViewById(R.id.pass);
		phone = (TextView) findViewById(R.id.phone);
		check = (CheckBox) findViewById(R.id.check);
		phone.setText("" + mobile);
	}
	
	CountdownManager timerCount;

	private void initTimerCountState() {
		// Counts 60000 ms in 1000 ms ticks; at 45000 ms left, onTick shows "重发(45)".
		timerCount = new CountdownManager(60000L, 1000L,
				this.getClass(), new CountdownListener() {

					@Override
					public void onTick(long millisUntilFinished) {
						// Disabled again on every tick, so the button stays off for the whole
						// countdown.
						button_count_time.setEnabled(false);
						button_count_time.setText("重发("
								+ (millisUntilFinished / 1000) + ")");
					}

					@Override
					public void onStarted() {
						button_count_time.setEnabled(false);
					}

					@Override
					public void onFinish() {
						// Re-enabling here is what lets startCountTime send another code.
						button_count_time.setEnabled(true);
						button_count_time.setText("重发验证码");
					}
				});
	}

	private void startCountTime() {
		// The enabled flag is the only guard: taps during a countdown do nothing, and disabling
		// before SendCode blocks a second request before the countdown starts.
		if (button_count_time.isEnabled()) {
			button_count_time.setEnabled(false);
			SendCode();
			timerCount.start(this.getClass());
		}
	}

	@Override
	public void OnClick(View v) {
		super.OnClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.next:
			String password = pass.getText().toString();
			String code_num = code.getText().toString();
			// Checks run in order (code, password, agreement box), and the first failure shows a
			// toast and stops.
			if (code_num.equals("")) {
				new WToast().makeText(this, "请输入验证码", 1000)
						.show();
				return;
			}
			if (password.equals("")) {
				new WToast().makeText(this, "请输入登录密码", 1000)
						.show();
				return;
			} else if (password.length() < 6) {
				new WToast().makeText(this, "请输入6-16位长度的密码",
						1000).show();
				return;
			}
			if (!check.isChecked()) {
				new WToast().makeText(this, "请阅读并同意《网络服务协议》",
						1000).show();
				return;
			}
			Log.i("ds", "register:"+mobile);
			new RegisterTemplate(){
				@Override
				public void registersuccess() {
					// Steps run in order; if an earlier one throws, the exception is swallowed and
					// the activity stays open.
					try {
						// 跳转到主业界面
						JumpToMainActivity();
						((SharkApplocation)getApplication()).getSharkEvent().sendEvent(SharkEvent.Event.Event_Login_Success);
						RegisterCodeActivity.this.finish();
					} catch (Exception e) {
					}
				}
			}.getTemplete(this, mobile+"", password, code_num).execute();
			break;
		case R.id.button_count_time:
			startCountTime();
			break;
		case R.id.cancel:
			finish();
			break;
		case R.id.tv_pact:
			intent = new Intent(this, WebActivity.class);
			intent.putExtra("url",
					AddressHolder.getAdress().getRegisterUrl(this));
			startActivity(intent);
			break;
		}
	}

	final void JumpToMainActivity() {
		// Starts MainActivity only when the application has no instance of it; otherwise finishing
		// this screen is enough.
		try {
			MainActivity acitObj = ((SharkApplocation) this
					.getApplication()).getActivity(MainActivity.class);
			if (acitObj == null) {
				this.startActivity(new Intent(this, MainActivity.class));
			}
		} catch (Exception e) {
		}
	}

	private void SendCode() {
		new CheckCodeTemplete().getTemplete(this, mobile, new DataCallback<CheckCode>() {
			@Override
			public void error() {
			}

			@Override
			public void getData(CheckCode code) {
				try {
					// Status "0" counts as success; any other status shows its error message in a
					// dialog, and error() does nothing.
					if (!code.getStatus().equals("0")) {
						new MessageDialog(RegisterCodeActivity.this,
								code.getErrorMsg());
					}
				} catch (Exception e) {
				}
			}
		}).execute();
	}

	/**
	 * RegisterActivity sends its extras under these keys, and the strings must match its own
	 * constants.
	 */
	public final static String _mobile = "_mobile";
	public final static String _form = "_form";
	public static final String _completeJump = "completejump";

}
