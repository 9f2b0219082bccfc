/*
 * Resets the login password for the number in the mobile extra, using an SMS code, plus the ID
 * card number when the isauthen extra is "true". onCreate finds the views and then reads the
 * extras. That decides whether the ID card row shows, and whether a code is sent at once. The send
 * button's enabled state, with a 60-second CountdownManager in 1 s ticks, keeps codes from being
 * resent. The reset button checks the inputs and hands them to EditPassTemplete, whose Finish hook
 * closes the screen.
 */
package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import author.pelnevan.controller.dialog.MessageDialog;
import author.pelnevan.model.entity.CheckCode;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.task.CountdownListener;
import author.pelnevan.model.runnable.task.CountdownManager;
import author.pelnevan.model.runnable.templete.CheckCodeTemplete;
import author.pelnevan.model.runnable.templete.EditPassTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.view.dialog.WToast;
import author.pelnevan.view.dialog.WToastHelper;

public class ResetPwdActivity extends BaseActivity {

	EditText code;
	EditText pass;
	EditText sfz;
	Button send;
	TextView title,textView_mobile;
	LinearLayout restline;
	CountdownManager timerCount;
	/**
	 * Intent extra keys. The mobile extra is a string, parsed into the long mobile field.
	 */
	public static String  _mobile="mobile";
		public static String _isAuthen ="isauthen";
	public static String _isFouget ="isfouget";
	
	public static String _title ="title";
	
	/**
	 * When true, a code is sent as soon as the screen opens.
	 */
	public static String _sendCodeNow ="sendcodenow";
	@Override
	public void OnClick(View v) {
		super.OnClick(v);
		switch (v.getId()) {
		case R.id.base_title_back:
			finish();
			break;
		case R.id.b_send://获取验证码
			startCountTime();
			break;
		// The checks run in order, and the first failure toasts and stops: code, then ID card
		// (only while its row shows), then new password, then a length of at least 6.
		case R.id.b_reset:
			String newpass = pass.getText().toString();
			String ncode = code.getText().toString();
			String snfz = sfz.getText().toString();
			if (ncode.equals("")) {
				new WToast().makeText(ResetPwdActivity.this, "请输入验证码", WToastHelper.LENGTH_SHORT)
						.show();
				break;
			}
			if (snfz.equals("")&&restline.getVisibility()==View.VISIBLE) {
				new WToast().makeText(ResetPwdActivity.this, "请输入身份证"	, WToastHelper.LENGTH_SHORT)	.show();
				break;
			}
		

			if (newpass.equals("")) {
				new WToast().makeText(ResetPwdActivity.this, "请输入新登录密码", WToastHelper.LENGTH_SHORT)
						.show();
				break;
			}

			if (newpass.length() < 6) {
				new WToast().makeText(ResetPwdActivity.this,
						"请输入6-16位长度的密码", 1000).show();
				break;
			}
			// The forget flag goes to the template as the text "true" or "false".
			String forget="false";
			if (isForget) {
				forget="true";
			}
			
			// With the literal first, a null isAuthen counts as not "true", and the ID card then
			// goes as null.
			if (!"true".equals(isAuthen)) {
				
				// Finish is overridden so the template can close this screen.
				EditPassTemplete restpass = new EditPassTemplete(){
					@Override
					public void Finish() {
						finish();
					}
					
					
					
				};
			// mobile + "" turns the long into text. It is 0 when the extra was missing or not a
			// number.
			restpass.getTemplete(ResetPwdActivity.this, mobile + "",  ncode, newpass,forget, isAuthen,null).execute();
			}else{
				EditPassTemplete restpass = new EditPassTemplete(){
					@Override
					public void Finish() {
						finish();
					}
				};
			restpass.getTemplete(ResetPwdActivity.this, mobile + "",  ncode, newpass,forget, isAuthen,snfz).execute();
				
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Defaults kept when an extra is missing. initmobile fills them.
	 */
	long mobile = 0L;
	String isAuthen = "";
	boolean sendcodenow = false;
	boolean isForget = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restpass);
		initview();
		initmobile();
		initTimerCountState();
		
		// isAuthen is only read from the intent by now, so this settles the ID card row. If
		// isAuthen is null, the exception is caught and the row keeps what initview set.
		try {
			if(isAuthen.equals("true")){
				restline.setVisibility(View.VISIBLE);
			}
			else{
				restline.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
		}
		if (sendcodenow) {
			startCountTime();
		} else {
			send.setText("获取验证码");
		}
	}

	private void initview() {
		this.code = (EditText) findViewById(R.id.restpass_et_code);
		this.sfz = (EditText) findViewById(R.id.restpass_et_sfz);
		this.pass = (EditText) findViewById(R.id.et_setting_user);
		this.send = (Button) findViewById(R.id.b_send);
		this.restline = (LinearLayout) findViewById(R.id.restline);
		this.title = (TextView) findViewById(R.id.base_title_text);

		this.textView_mobile = (TextView) findViewById(R.id.phone);
		
		// This runs before initmobile, so isForget and isAuthen still hold their defaults here.
		if (isForget) {
			this.restline.setVisibility(View.VISIBLE);
		} else {
			this.restline.setVisibility(View.GONE);
		}
		try {
			Log.i("ds", "isauthen:" + isAuthen);
			if (isAuthen.equals("true")) {
				this.restline.setVisibility(View.VISIBLE);

			} else {
				this.restline.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

	}

	private void initmobile() {
		try {
			// A missing or non-numeric extra leaves mobile at 0.
			this.mobile = Long.parseLong(getIntent().getStringExtra(_mobile));

		} catch (Exception e) {
		}
		// The number goes on a new line after the label's existing text.
		this.textView_mobile.append("\n"+mobile);
		
		try {
			this.isAuthen = getIntent().getStringExtra(_isAuthen);
		} catch (Exception e) {
		}

		try {
			this.isForget = getIntent().getBooleanExtra(_isFouget, true);

		} catch (Exception e) {
		}
		
		try {
			// An empty title keeps the layout's. A missing one throws and is caught, with the same
			// result.
			if(!getIntent().getStringExtra(_title).equals("")){
			this.title.setText(getIntent().getStringExtra(_title));
			
			}
		} catch (Exception e) {
		}

		try {
			this.sendcodenow = getIntent().getBooleanExtra(_sendCodeNow, false);

		} catch (Exception e) {
		}

	}

	// 发送验证码
	private void SendCode(long mobile) {
		// Disabled before the request, so a second tap cannot send again.
		send.setEnabled(false);
		CheckCodeTemplete sendsms = new CheckCodeTemplete();
		DataCallback<CheckCode> back = new DataCallback<CheckCode>() {
			@Override
			public void getData(CheckCode e) {
				try {
					if (!e.getStatus().equals("0")) {

						new MessageDialog(ResetPwdActivity.this, e.getErrorMsg());
					}
				} catch (Exception ex) {
				}

			}

			@Override
			public void error() {

			}
		};

		sendsms.getTemplete(ResetPwdActivity.this, mobile, back).execute();

	}

	private void initTimerCountState() {
		timerCount = new CountdownManager(60000L, 1000L, getClass(),new CountdownListener() {
			@Override
			public void onTick(long millisUntilFinished) {
				send.setEnabled(false);
				// Seconds left, truncated by integer division: 59400 ms shows 重发(59).
				send.setText("重发" + "(" + millisUntilFinished / 1000 + ")");
			}

			@Override
			public void onStarted() {
				send.setEnabled(false);
			}

			@Override
			public void onFinish() {
				send.setEnabled(true);
				send.setText("重发验证码");
			}

		});

	}

	private void startCountTime() {
		// A disabled button means a countdown is running, so the tap sends nothing.
		if (send.isEnabled()) {
			SendCode(mobile);
			timerCount.start(getClass());
		}

	}
}
