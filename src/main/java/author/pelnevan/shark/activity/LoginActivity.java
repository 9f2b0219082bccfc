package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.controller.dialog.MessageDialog;
import author.pelnevan.controller.util.LoginNumberStore;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.CheckCode;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.event.event.SharkEvent;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.callback.RequestExecutor;
import author.pelnevan.model.runnable.task.CountdownListener;
import author.pelnevan.model.runnable.task.CountdownManager;
import author.pelnevan.model.runnable.templete.CheckCodeLoginTemplete;
import author.pelnevan.model.runnable.templete.CheckCodeTemplete;
import author.pelnevan.model.runnable.templete.LoginTemplate;
import author.pelnevan.model.runnable.templete.VoiceCheckCodeTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.view.dialog.VoiceCodeDialog;

/**
 * 登录
 * 
 * Logs in with the mobile number and either the password or an SMS (or voice) code. On success the
 * user is stored, the login event is sent and the screen closes.
 */
public class LoginActivity extends BaseActivity {

	public static final String _phoneNum = "phoneNum";
	public static final String _loginType = "loginType";
	public static final String _call = "call";

	/** 密码登录 **/
	public static final int TYPE_PASSWORD = 1;
	/** 验证码登录 **/
	public static final int TYPE_CODE = 2;

	/** The caller after a gesture-lock lock-out; the phone then waits in the message pool. **/
	public static final int CALL_LOCUS = 4;

	/** Key under which LocusViewDialog leaves the locked-out user's phone number. **/
	public static final String MESSAGE_MOBILE = "Message_mobile";

	EditText et_phone, et_password, et_code;
	LinearLayout ll_password, ll_code;
	TextView tv_tab_password, tv_tab_code, tv_voice_code;
	Button btn_send_code, btn_login;

	/** Tab text colours: the app's orange for the chosen way, grey for the other. **/
	static final int TAB_SELECTED = 0xFFFF6F41;
	static final int TAB_NORMAL = 0xFF999999;

	int loginType = TYPE_PASSWORD;
	int call = -1;

	CountdownManager timerCount;

	/**
	 * Set when the register screen is opened from here, so a registration that logged the user in
	 * also closes this screen on return.
	 */
	boolean registerOpened = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initview();
		initdata();
		initTimerCountState();
		showLoginType(loginType);
	}

	private void initview() {
		et_phone = (EditText) findViewById(R.id.login_phone);
		et_password = (EditText) findViewById(R.id.login_password);
		et_code = (EditText) findViewById(R.id.login_code);
		ll_password = (LinearLayout) findViewById(R.id.ll_login_password);
		ll_code = (LinearLayout) findViewById(R.id.ll_login_code);
		tv_tab_password = (TextView) findViewById(R.id.tv_tab_password);
		tv_tab_code = (TextView) findViewById(R.id.tv_tab_code);
		tv_voice_code = (TextView) findViewById(R.id.tv_voice_code);
		btn_send_code = (Button) findViewById(R.id.btn_send_code);
		btn_login = (Button) findViewById(R.id.btn_login);
	}

	/**
	 * The phone number comes from the phoneNum extra, else (after a lock-out) from the message
	 * pool, else from the last number that logged in here.
	 */
	private void initdata() {
		String phone = null;
		try {
			loginType = getIntent().getIntExtra(_loginType, TYPE_PASSWORD);
			call = getIntent().getIntExtra(_call, -1);
			phone = getIntent().getStringExtra(_phoneNum);
		} catch (Exception e) {
		}
		if (loginType != TYPE_CODE)
			loginType = TYPE_PASSWORD;
		// The pool entry is taken out, so it fills the field only once.
		if (TextUtils.isEmpty(phone) && call == CALL_LOCUS) {
			try {
				Object o = getSharkApplocation().getMessagePool().remove(MESSAGE_MOBILE);
				if (o != null)
					phone = o.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (TextUtils.isEmpty(phone))
			phone = new LoginNumberStore().getLastLoginNumber(this);
		if (!TextUtils.isEmpty(phone)) {
			et_phone.setText(phone);
			et_phone.setSelection(phone.length());
		}
	}

	private void initTimerCountState() {
		// 60 s in 1 s ticks. Keyed by this class, so a countdown still running from an earlier
		// login screen is picked up through onStarted.
		timerCount = new CountdownManager(60000L, 1000L, this.getClass(),
				new CountdownListener() {

					@Override
					public void onTick(long millisUntilFinished) {
						btn_send_code.setEnabled(false);
						btn_send_code.setText("重发(" + (millisUntilFinished / 1000) + ")");
					}

					@Override
					public void onStarted() {
						btn_send_code.setEnabled(false);
					}

					@Override
					public void onFinish() {
						btn_send_code.setEnabled(true);
						btn_send_code.setText(R.string.acc_resend_code);
					}
				});
	}

	/**
	 * Shows the password row or the code row and marks the matching tab.
	 */
	void showLoginType(int type) {
		loginType = type;
		boolean byPassword = type == TYPE_PASSWORD;
		ll_password.setVisibility(byPassword ? View.VISIBLE : View.GONE);
		ll_code.setVisibility(byPassword ? View.GONE : View.VISIBLE);
		tv_voice_code.setVisibility(byPassword ? View.GONE : View.VISIBLE);
		tv_tab_password.setSelected(byPassword);
		tv_tab_code.setSelected(!byPassword);
		tv_tab_password.setTextColor(byPassword ? TAB_SELECTED : TAB_NORMAL);
		tv_tab_code.setTextColor(byPassword ? TAB_NORMAL : TAB_SELECTED);
	}

	/**
	 * The entered number without spaces, or null (after a toast) unless it is 11 digits.
	 */
	String getMobile() {
		String mobile = et_phone.getText().toString().replace(" ", "");
		if (!mobile.matches("1\\d{10}")) {
			Toast(getString(R.string.acc_phone_invalid));
			return null;
		}
		return mobile;
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.tv_tab_password:
			showLoginType(TYPE_PASSWORD);
			break;
		case R.id.tv_tab_code:
			showLoginType(TYPE_CODE);
			break;
		case R.id.btn_send_code:
			startCountTime();
			break;
		case R.id.tv_voice_code:
			SendVoiceCode();
			break;
		case R.id.btn_login:
			if (loginType == TYPE_PASSWORD)
				LoginByPassword();
			else
				LoginByCode();
			break;
		case R.id.tv_register:
			registerOpened = true;
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.tv_forget_pwd:
			startActivity(new Intent(this, ForgetCheckMobileActivity.class));
			break;
		default:
			break;
		}
		super.OnClick(v);
	}

	private void startCountTime() {
		// As on the register screen, the button's enabled state keeps codes from being resent
		// during the countdown.
		if (btn_send_code.isEnabled()) {
			String mobile = getMobile();
			if (mobile == null)
				return;
			btn_send_code.setEnabled(false);
			SendCode(Long.parseLong(mobile));
			timerCount.start(this.getClass());
		}
	}

	private void SendCode(long mobile) {
		new CheckCodeTemplete().getTemplete(this, mobile, new DataCallback<CheckCode>() {

			@Override
			public void error() {
			}

			@Override
			public void getData(CheckCode code) {
				try {
					if (!code.getStatus().equals("0")) {
						new MessageDialog(LoginActivity.this, code.getErrorMsg());
					}
				} catch (Exception e) {
				}
			}
		}).execute();
	}

	/**
	 * 语音验证码: on success a dialog tells which number will call and how long the code lasts.
	 */
	private void SendVoiceCode() {
		String mobile = getMobile();
		if (mobile == null)
			return;
		new VoiceCheckCodeTemplete().getTemplete(this, Long.parseLong(mobile),
				new DataCallback<CheckCode>() {

					@Override
					public void error() {
					}

					@Override
					public void getData(CheckCode code) {
						try {
							if (code.getStatus().equals("0")) {
								// 0 means the server gave no period; 10 minutes is shown then.
								int minutes = code.getValidPeriod() > 0 ? code.getValidPeriod() : 10;
								new VoiceCodeDialog(LoginActivity.this, code.getTelephone(),
										minutes).show();
							} else {
								new MessageDialog(LoginActivity.this, code.getErrorMsg());
							}
						} catch (Exception e) {
						}
					}
				}).execute();
	}

	private void LoginByPassword() {
		final String mobile = getMobile();
		if (mobile == null)
			return;
		String password = et_password.getText().toString();
		if (password.equals("")) {
			Toast(getString(R.string.acc_input_password));
			return;
		}
		RequestExecutor<MsgObj> task = new LoginTemplate().getTemplete(this, mobile, password,
				new DataCallback<MsgObj>() {

					@Override
					public void error() {
					}

					@Override
					public void getData(MsgObj obj) {
						// The status is checked here (the executor's error toast is off), so a
						// wrong password gets the app's own text.
						if ("0".equals(obj.getStatus())) {
							loginSuccess(obj, mobile);
						} else if ("1014".equals(obj.getStatus())) {
							Toast(getString(R.string.pwdwrong));
						} else {
							Toast("" + obj.getErrorMsg());
						}
					}
				});
		task.setEnable_LinkErrorDialog(false);
		task.execute();
	}

	private void LoginByCode() {
		final String mobile = getMobile();
		if (mobile == null)
			return;
		String code = et_code.getText().toString().trim();
		if (code.equals("")) {
			Toast(getString(R.string.acc_input_code));
			return;
		}
		// A non-zero status is toasted by the executor and never reaches getData.
		new CheckCodeLoginTemplete().getTemplete(this, mobile, code, new DataCallback<MsgObj>() {

			@Override
			public void error() {
			}

			@Override
			public void getData(MsgObj obj) {
				loginSuccess(obj, mobile);
			}
		}).execute();
	}

	/**
	 * Stores the user and the number, sends the login event and closes. A reply without a user
	 * logs nobody in.
	 */
	void loginSuccess(MsgObj obj, String mobile) {
		if (obj.getUser() == null || TextUtils.isEmpty(obj.getUser().getUserKey())) {
			Toast(getString(R.string.acc_login_failed));
			return;
		}
		new UserManager().saveUser(obj.getUser());
		new LoginNumberStore().saveLastLoginNumber(this, mobile);
		try {
			getSharkApplocation().getSharkEvent().sendEvent(SharkEvent.Event.Event_Login_Success);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Toast(getString(R.string.acc_login_success));
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration logs the new user in; coming back to a login screen then has no purpose.
		if (registerOpened && new UserManager().getUser() != null) {
			finish();
		}
	}

}
