package author.pelnevan.shark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.entity.MsgObj;
import author.pelnevan.model.entity.user;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.SetPwdTemplate;
import author.pelnevan.shark.R;

/**
 * 设置密码
 * 
 * For a logged-in user without a password (AccountSettingActivity opens it when hasPassword is not
 * "true"). On success the stored user gets hasPassword "true" and the screen closes.
 */
public class SetPwdActivity extends BaseActivity {

	TextView tv_phone;
	EditText et_pwd, et_pwd_again;
	UserManager userUtil;
	String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd);
		initview();
		initdata();
	}

	private void initview() {
		tv_phone = (TextView) findViewById(R.id.setpwd_phone);
		et_pwd = (EditText) findViewById(R.id.setpwd_et_pwd);
		et_pwd_again = (EditText) findViewById(R.id.setpwd_et_pwd_again);
	}

	/**
	 * Without a stored user there is no number to set the password for, so the screen closes.
	 */
	private void initdata() {
		userUtil = new UserManager();
		mobile = userUtil.getRelaPhoneNumber();
		if (mobile == null) {
			finish();
			return;
		}
		tv_phone.setText(mobile);
	}

	@Override
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.setpwd_submit:
			submit();
			break;
		default:
			break;
		}
		super.OnClick(v);
	}

	private void submit() {
		String pwd = et_pwd.getText().toString();
		String again = et_pwd_again.getText().toString();
		if (pwd.equals("")) {
			Toast(getString(R.string.acc_input_password));
			return;
		}
		if (pwd.length() < 6 || pwd.length() > 16) {
			Toast(getString(R.string.acc_password_length));
			return;
		}
		if (!pwd.equals(again)) {
			Toast(getString(R.string.acc_password_differ));
			return;
		}
		// A non-zero status is toasted by the executor and never reaches getData.
		new SetPwdTemplate().getTemplete(this, mobile, pwd, new DataCallback<MsgObj>() {

			@Override
			public void error() {
			}

			@Override
			public void getData(MsgObj obj) {
				markHasPassword();
				Toast(getString(R.string.acc_set_password_success));
				finish();
			}
		}).execute();
	}

	/**
	 * AccountSettingActivity re-reads the stored user in onResume and then offers "修改密码".
	 */
	void markHasPassword() {
		try {
			user u = userUtil.getUser();
			if (u != null) {
				u.setHasPassword("true");
				userUtil.saveUser(u);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
