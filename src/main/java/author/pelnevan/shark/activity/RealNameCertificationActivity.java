/*
 * Shows the logged-in user's account and identity details. onCreate sets the layout, binds the
 * views in initView and fills them in invateView from UserManager. Verified users get a badge and
 * their real name as the account name; unverified users get two prompts and their mobile number
 * instead. Each field is set in its own try block, so a missing user or field leaves only that one
 * view with its layout text. The verify prompt opens the bank card screen.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.controller.util.HeadImageUtil;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.shark.R;

public class RealNameCertificationActivity extends BaseActivity {

	TextView textView_ac_number;

	TextView textView_ac_id;

	TextView textView_ac_name;

	TextView textView_ac_sex;

	TextView textView_accountName;

	// 右边的已认证与未认证
	ImageView imageView_head_isrenzeng;
	TextView textView_gotorenzeng;
	TextView textView_gotorenzeng2;

	ImageView image_account_head;

	@Override
	public void OnClick(View v) {
		super.OnClick(v);
		switch (v.getId()) {

		// Only this prompt is handled; other clicks fall through to the base handler.
		case R.id.textView_gotorenzeng: {
			startActivity(new Intent(this, BankcardActivity.class));
		}
			break;

		default:
			break;
		}
	}

	private void initView() {
		textView_accountName = (TextView) findViewById(R.id.textView_accountName);
		textView_ac_number = (TextView) findViewById(R.id.textView_ac_number);
		image_account_head = (ImageView) findViewById(R.id.image_account_head);
		textView_ac_id = (TextView) findViewById(R.id.textView_ac_id);
		textView_ac_name = (TextView) findViewById(R.id.textView_ac_name);
		textView_ac_sex = (TextView) findViewById(R.id.textView_ac_sex);

		textView_gotorenzeng = (TextView) findViewById(R.id.textView_gotorenzeng);
		textView_gotorenzeng2 = (TextView) findViewById(R.id.textView_gotorenzeng2);
		imageView_head_isrenzeng = (ImageView) findViewById(R.id.imageView_head_isrenzeng);
	}

	private void invateView() {
		UserManager userManager = new UserManager();
		// Verification state comes from HeadImageUtil, not from the user object. The user data is
		// read separately below.
		if (HeadImageUtil.isRenZen()) {// 已认证
			textView_gotorenzeng.setVisibility(View.GONE);
			textView_gotorenzeng2.setVisibility(View.GONE);
			imageView_head_isrenzeng.setVisibility(View.VISIBLE);

			// If getUser returns null, the exception is swallowed and the account name keeps its
			// layout text.
			try {
				textView_accountName.setText(userManager.getUser()
						.getRealName());

			} catch (Exception e) {
			}
			HeadImageUtil.setLocalDataHeadImage(this, image_account_head);

		} else { // 未认证
			textView_gotorenzeng.setVisibility(View.VISIBLE);
			textView_gotorenzeng2.setVisibility(View.VISIBLE);
			imageView_head_isrenzeng.setVisibility(View.GONE);
			try {
				textView_accountName.setText(userManager.getUser().getMobile());
			} catch (Exception e) {
			}
			// The head image is loaded in both branches, whatever the verification state.
			HeadImageUtil.setLocalDataHeadImage(this, image_account_head);
		}

		// 认证信息
		try {
			// These fields are filled whether or not the user is verified.
			textView_ac_number.setText(userManager.getUser().getMobile());
		} catch (Exception e) {
		}

		// 用户的名称
		try {
			textView_ac_name.setText(userManager.getUser().getRealName());
		} catch (Exception e) {
		}

		// 用户的性别
		try {
			textView_ac_sex.setText(userManager.getUser().getSex());
		} catch (Exception e) {
		}

		// 用户的身份证号
		try {
			textView_ac_id.setText(userManager.getUser().getIdCard());
		} catch (Exception e) {
		}
	}

	/**
	 * invateView needs the views bound by initView, so these calls must stay in this order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymessage_page);
		initView();
		invateView();
	}

}
