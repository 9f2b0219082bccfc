/*
 * Shows the account settings screen: display name, a verification badge, a head image, a
 * set-or-change password entry, a change-account button and a QR code dialog. onCreate finds the
 * views, starts the gesture controller, fetches account data and draws from the stored user with
 * hasPwd and multiUser still at their defaults. onResume finishes the screen when no user is
 * stored, recomputes both flags, rebuilds the click handler and redraws, so the flags are correct
 * only after the first resume. Clicks go to AccountSettingOnClick, the gesture controller, the
 * switch in OnClick and then the base class, in that order.
 */
package author.pelnevan.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import author.pelnevan.controller.command.GesturePasswordController;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.model.entity.AccountObj;
import author.pelnevan.model.entity.user;
import author.pelnevan.model.event.event.AccountSettingOnClick;
import author.pelnevan.model.runnable.callback.DataCallback;
import author.pelnevan.model.runnable.templete.AccountTemplete;
import author.pelnevan.shark.R;
import author.pelnevan.view.dialog.QrCodeDialog;

import java.util.List;

/**
 * 账户设置
 * 
 */
public class AccountSettingActivity extends BaseActivity {

		ImageButton qrcode;

		RelativeLayout locus;
		TextView tv_set_pwd, textView_accountName, textView_yirenzeng, tv_pwd_unset;

		ImageView image_account_head;

		/**
		 * Created once, by Init or onResume, and executed again on every resume; closeDialog and
		 * onDestroy also call into it.
		 */
		GesturePasswordController init;

		CheckBox checkbox_locus;
		// 切换账户
		Button button_change_account;

		/**
		 * These defaults are what the first draw in onCreate uses; checkHasPwdAndMultiUser only
		 * replaces them from onResume.
		 */
		boolean hasPwd = true;
		boolean multiUser = false;

		private void Init() {
				// userUtil must exist before initData, which reads userUtil.getUserKey().
				if (userUtil == null)
						userUtil = new UserManager();
				if (init == null)
						init = new GesturePasswordController(this);
				init.execute();
		}

		public void closeDialog() {
				try {
						// Any exception from the controller is printed and swallowed.
						init.closeDialog();
				} catch (Exception e) {
						e.printStackTrace();
				}
		}

		private void InitFromLocalData() {
				setLocalDataHeadImage();
				/**
				 * 用户名
				 */
				try {
						// Name fallback: the original real name, then getRealName(), then the
						// fixed greeting when both are empty.
						if (!TextUtils.isEmpty(userUtil.getUser().getRealNameOriginal())) {
								textView_accountName.setText(userUtil.getUser().getRealNameOriginal());
						} else {
								if (!TextUtils.isEmpty(userUtil.getUser().getRealName())) {
										textView_accountName.setText(userUtil.getUser().getRealName());
								} else {
										textView_accountName.setText("你好");
								}
						}
				} catch (Exception e1) {
						e1.printStackTrace();
				}

				/**
				 * 设置是否已实名认证
				 */
				try {
						// The verified badge shows only when the original ID card value is
						// non-empty.
						if (!TextUtils.isEmpty(userUtil.getUser().getIdCardOriginal())) {
								textView_yirenzeng.setVisibility(View.VISIBLE);
						} else {
								textView_yirenzeng.setVisibility(View.GONE);
						}

						// With a password, the label reads change password, the unset hint is
						// hidden and the gesture row (locus) is shown; without one, the label
						// reads set password, the hint is shown and the gesture row is hidden.
						if (hasPwd) {
								tv_set_pwd.setText("修改密码");
								tv_pwd_unset.setVisibility(View.GONE);
								locus.setVisibility(View.VISIBLE);
						} else {
								tv_set_pwd.setText("设置密码");

								tv_pwd_unset.setText("去设置");
								tv_pwd_unset.setVisibility(View.VISIBLE);

								locus.setVisibility(View.GONE);
						}

						// An exception earlier in this try block skips this visibility update as
						// well.
						if (multiUser) {
								button_change_account.setVisibility(View.VISIBLE);
						} else {
								button_change_account.setVisibility(View.GONE);
						}
				} catch (Exception e) {
						e.printStackTrace();
				}
		}

		/**
		 * 二维码
		 */
		public void initQrCode(final AccountObj result) {
				// The listener is attached only when the account fetch reaches getData; on error()
				// this method never runs, so no listener is added here.
				qrcode.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								try {
										new QrCodeDialog(AccountSettingActivity.this,
														result.getQr_code_url(), userUtil.getRelaPhoneNumber()).show();
								} catch (Exception e) {
										e.printStackTrace();
								}
						}
				});
		}

		@Override
		public void OnClick(View view) {
				try {
						// An exception in cli skips init.OnClick, but the switch and super.OnClick
						// below still run.
						cli.OnClick(this, view.getId());
						init.OnClick(view);
				} catch (Exception e) {
						e.printStackTrace();
				}
				switch (view.getId()) {
				case R.id.tv_real_name_btn:
						startActivity(new Intent(this, RealNameCertificationActivity.class));
						break;
				case R.id.image_mywallet_my_0yuanshopping:
						/**
						 * 0元购物进入链接
						 */
						startActivity(new Intent(this, WebActivity.class).putExtra("url", AddressHolder
										.getAdress().getZeroYuanMallAdressManager(this)));
						break;
				case R.id.button_change_account:
						startActivity(new Intent(this, ChooseAccountActivity.class));
						break;
				case R.id.rl_set_pwd:
						try {
								if (hasPwd) {
										user mUser = userUtil.getUser();

										String authen = "false";
										try {
												// authen becomes "true" only when both the ID card
												// and the real name are non-empty, and it is passed
												// as a string.
												if (!TextUtils.isEmpty(mUser.getIdCard())
																&& !TextUtils.isEmpty(mUser.getRealName())) {
														authen = "true";
												}
										} catch (Exception e1) {
												e1.printStackTrace();
										}

										Intent intent = new Intent(this, ResetPwdActivity.class);
										intent.putExtra(ResetPwdActivity._isFouget, false);
										intent.putExtra(ResetPwdActivity._isAuthen, authen);
										intent.putExtra(ResetPwdActivity._sendCodeNow, false);
										// The original mobile is preferred; getMobile() is used
										// only when it is empty.
										if (TextUtils.isEmpty(mUser.getMobileOriginal())) {
												intent.putExtra(ResetPwdActivity._mobile, mUser.getMobile());
										} else {
												intent.putExtra(ResetPwdActivity._mobile,
																mUser.getMobileOriginal());
										}

										startActivity(intent);
								} else {
										startActivity(new Intent(this, SetPwdActivity.class));
								}
						} catch (Exception e) {
								e.printStackTrace();
						}
						break;
				default:
						break;
				}
				// Runs after the switch for every view id, including those handled above.
				super.OnClick(view);
		}

		/**
		 * 设置头像图标
		 */
		public void setLocalDataHeadImage() {
				try {
						// Unverified users get the default head; verified ones get head_warm for
						// "男", head_cool for "女" and the default for any other sex value.
						String mSex = userUtil.getUser().getSex();

						if (TextUtils.isEmpty(userUtil.getUser().getIdCardOriginal())) { // 如果未实名
								image_account_head.setImageResource(R.drawable.account_setting_head);
						} else { // 已经实名
								if ("男".equals(mSex)) {
										image_account_head.setImageResource(R.drawable.head_warm);
								} else if ("女".equals(mSex)) {
										image_account_head.setImageResource(R.drawable.head_cool);
								} else {
										image_account_head.setImageResource(R.drawable.account_setting_head);
								}
						}
				} catch (Exception e) {
						e.printStackTrace();
				}
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_account_setting);
				// Order matters: Init creates userUtil before initData reads it, and initView must
				// fill the view fields before InitFromLocalData touches them.
				Init();
				initView();
				initData();
				InitFromLocalData();
		}

		private void initView() {
				checkbox_locus = (CheckBox) findViewById(R.id.cb_locus);
				image_account_head = (ImageView) findViewById(R.id.image_account_head);
				textView_accountName = (TextView) findViewById(R.id.tv_account_name);
				textView_yirenzeng = (TextView) findViewById(R.id.tv_yirenzheng);
				tv_pwd_unset = (TextView) findViewById(R.id.tv_isPwd);
				tv_set_pwd = (TextView) findViewById(R.id.tv_set_pwd);
				qrcode = (ImageButton) findViewById(R.id.qrcode);
				button_change_account = (Button) findViewById(R.id.button_change_account);
				locus = (RelativeLayout) findViewById(R.id.rl_locus);
		}

		@Override
		protected void onDestroy() {

				try {
						// Any exception from the controller is printed and ignored, so
						// super.onDestroy still runs.
						init.closeDialog();
				} catch (Exception e) {
						e.printStackTrace();
				}
				super.onDestroy();
		}

		@Override
		public void onResume() {
				super.onResume();
				try {
						if (userUtil == null) {
								userUtil = new UserManager();
						}

						// With no stored user the screen closes and the rest of onResume is
						// skipped.
						if (userUtil.getUser() == null) {
								finish();
								return;
						}

						checkHasPwdAndMultiUser();
				} catch (Exception e1) {
						e1.printStackTrace();
				}

				// A new click handler is built on every resume, so OnClick uses the handler from
				// the latest resume.
				cli = new AccountSettingOnClick(this, getPool());
				InitFromLocalData();
				// Clears any listener on the gesture checkbox before the controller executes
				// again.
				checkbox_locus.setOnCheckedChangeListener(null);

				if (init == null) {
						init = new GesturePasswordController(this);
				}
				init.execute();
		}

		AccountTemplete getPersion;

		AccountSettingOnClick cli;

		UserManager userUtil;

		private void initData() {
				if (getPersion == null) {
						getPersion = new AccountTemplete();
				}

				// The request runs asynchronously; only a successful result wires up the QR
				// button.
				getPersion.getTemplete(AccountSettingActivity.this, userUtil.getUserKey(),
								new DataCallback<AccountObj>() {

										@Override
										public void error() {
										}

										@Override
										public void getData(AccountObj result) {
												initQrCode(result);
										}
								}).execute();
		}

		/**
		 * Recomputes the two flags that InitFromLocalData reads for the password row and the
		 * change-account button.
		 */
		public void checkHasPwdAndMultiUser() {
				try {
						String hasPassword = userUtil.getUser().getHasPassword();
						if (!TextUtils.isEmpty(hasPassword)) {
								// Only the exact string "true" counts as having a password; empty
								// or any other value sets hasPwd to false.
								if ("true".equals(hasPassword)) {
										hasPwd = true;
								} else {
										hasPwd = false;
								}
						} else {
								hasPwd = false;
						}

						List<user> aloutsall = userUtil.getAllUser();
						// Two or more stored users are needed to show the switch, e.g. 1 user
						// gives false and 2 give true. If an exception is thrown, the flags it has
						// not reached yet keep their earlier values.
						if (aloutsall != null && aloutsall.size() >= 2) {
								multiUser = true;
						} else {
								multiUser = false;
						}
				} catch (Exception e) {
						e.printStackTrace();
				}
		}
}
