/*
 * Turns clicks on the main screen into actions, choosing by the id of the clicked view. Most ids
 * start an activity, sometimes with a web URL from AddressHolder or remote config. Some go through
 * ActivityNavigator.goToActivityIfLogined instead of starting directly. Logout and phone calls
 * first ask in an AAlertDialog. Other ids refresh data, scroll the list, hide a red point or start
 * an update check. Everything runs against the MainActivity passed to the constructor.
 */
package author.pelnevan.model.event.event;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import author.pelnevan.controller.command.AppUpdateTask;
import author.pelnevan.controller.util.ActivityNavigator;
import author.pelnevan.controller.util.TextFormatter;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.model.config.AddressHolder;
import author.pelnevan.shark.R;
import author.pelnevan.shark.activity.AccountSettingActivity;
import author.pelnevan.shark.activity.ActivityCenterActivity;
import author.pelnevan.shark.activity.AnnouncementActivity;
import author.pelnevan.shark.activity.AssetsReportActivity;
import author.pelnevan.shark.activity.BankcardActivity;
import author.pelnevan.shark.activity.CreditActivity;
import author.pelnevan.shark.activity.CustomerActivity;
import author.pelnevan.shark.activity.LoginActivity;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.MessageCenterActivity;
import author.pelnevan.shark.activity.MyIncomeActivity;
import author.pelnevan.shark.activity.OpinionActivity;
import author.pelnevan.shark.activity.OrderActivity;
import author.pelnevan.shark.activity.RedEnvelopeActivity;
import author.pelnevan.shark.activity.ShakeActivity;
import author.pelnevan.shark.activity.TotalAssetsActivity;
import author.pelnevan.shark.activity.WebActivity;
import author.pelnevan.shark.activity.YesterYayIncomeActivity;
import author.pelnevan.view.dialog.ShareDialog;

import cry.dialog.AAlertDialog;
import cry.dialog.AAlertDialog.OnClickListener;
import cry.util.BitmapCacheUtil;

public class MainOnClick {
	/**
	 * The owning activity, used as the Context for every Intent and dialog and as the source of
	 * getInit1, getRedPointManager and getSharkApplocation.
	 */
	MainActivity con;

	BitmapCacheUtil util = null;

	public MainOnClick(MainActivity con) {
		this.con = con;
		util = new BitmapCacheUtil(con);
	}

	/**
	 * Ids that match no case fall through the switch and do nothing.
	 */
	public void OnClick(final View index) {
		switch (index.getId()) {
		case R.id.ib_left:// 退出登录
			AAlertDialog logoutDialog = new AAlertDialog(con);
			logoutDialog.setMessage("您确定要退出登录吗？");
			logoutDialog.setLeftButton("取消", new OnClickListener() {
				@Override
				public void Click(View v, Dialog d) {
					d.dismiss();
				}
			});
			logoutDialog.setRightButton("确定", new OnClickListener() {

				@Override
				public void Click(View v, Dialog d) {
					d.dismiss();
					// The user is cleared before updateView so the redraw sees the logged-out
					// state; an exception from updateView is swallowed, so logout still counts as
					// done.
					con.getSharkApplocation().clearUser(con);
					try {
						con.updateView();
					} catch (Exception e) {
					}
				}

			});
			logoutDialog.show();
			break;

		case R.id.im_tel:// 拨打电话
			try {
				UmengConfigHelper configHelper = new UmengConfigHelper();
				// The number comes from the remote config key HotLine, and an empty value falls
				// back to the contact_us_phone string resource.
				String mober = configHelper.get(con, "HotLine");
				if (mober.equals("")) {
					mober = con.getResources().getString(R.string.contact_us_phone);
				}
				// The parse only checks that the value is all digits: "4001234567" passes, while
				// "400-123" throws NumberFormatException, is logged below and no dialog opens.
				Long.parseLong(mober);
				final String phoneNUm = mober;
				AAlertDialog callDialog = new AAlertDialog(con);
				callDialog.setTitle(TextFormatter.FormatPhone(phoneNUm));
				callDialog.setLeftButton("取消", null);
				callDialog.setRightButton("呼叫", new OnClickListener() {

					@Override
					public void Click(View v, Dialog d) {
						d.dismiss();
						// ACTION_CALL places the call at once instead of opening the dialer, so
						// the app needs the CALL_PHONE permission.
						Intent intent = new Intent(Intent.ACTION_CALL,
								Uri.parse("tel:" + phoneNUm));
						con.startActivity(intent);
					}

				});
				callDialog.show();
			} catch (Exception e) {
				Log.e("ds", e.getMessage());
			}
			break;
		case R.id.bt_login:// 登录
			con.startActivity(new Intent(con, LoginActivity.class));
			break;
		case R.id.pl_msg:// 查看我的消息
			// The int passed to goToActivityIfLogined differs by destination: 0 here and for the
			// zero-yuan orders, 3 for invites, 1 for account settings, 5 for income and 6 for
			// shake.
			ActivityNavigator.goToActivityIfLogined(con, new Intent(con,
					MessageCenterActivity.class), 0);
			break;
		case R.id.pl_invite_friends:// 邀请好友
			ActivityNavigator.goToActivityIfLogined(con, new Intent(con,
					WebActivity.class)
					.putExtra("title", "邀请好友")
					.putExtra(
							"url",
							AddressHolder.getAdress().getInvitation(con)),
					3);
			break;
		case R.id.pl_common_problem:// 常见问题
			con.startActivity(new Intent(con, WebActivity.class)
					.putExtra("url",
							AddressHolder.getAdress().getCommonProblems(con))
					.putExtra("title", "常见问题"));
			break;
		case R.id.pl_customerservice:// 联系客服
			con.startActivity(new Intent(con, CustomerActivity.class));
			break;
		case R.id.pl_activity:// 查看活动
			con.startActivity(new Intent(con, ActivityCenterActivity.class));
			break;
		case R.id.pl_opinion:// 查看意见
			con.startActivity(new Intent(con, OpinionActivity.class));
			break;
		case R.id.pl_update:// 检查更新
			// The icon is looked up inside the clicked row; if the row has none, only the
			// animation is skipped and the update check still runs.
			View im_index = index.findViewById(R.id.im_index);
			if (im_index != null) {
				float des = 0f;
				// The animation turns the icon one full circle, from 0 to 360 degrees, over 3000
				// ms.
				float target = 360f;
				ObjectAnimator rotation = ObjectAnimator.ofFloat(im_index, "rotation",
						des, target).setDuration(3000);
				rotation.start();
			}
			new AppUpdateTask(con, true).execute();
			break;
		case R.id.pl_about:// 关于
			con.startActivity(new Intent(con, WebActivity.class).putExtra("url",
					AddressHolder.getAdress().getabout(con)).putExtra("title",
					con.getString(R.string.about)));
			break;
		case R.id.pl_share:// 分享
			new ShareDialog(con).show();
			break;
		case R.id.iv_total_assets:// 查看总资产
			con.startActivity(new Intent(con, TotalAssetsActivity.class));
			break;
		case R.id.ll_total_assets_content:// 查看总收益
			con.startActivity(new Intent(con, MyIncomeActivity.class));
			break;
		case R.id.pl_new:// 最新公告
			con.startActivity(new Intent(con, AnnouncementActivity.class));
			break;
		case R.id.pl_account_setting:// 账户设置
			ActivityNavigator.goToActivityIfLogined(con, new Intent(con,
					AccountSettingActivity.class), 1);
			break;
		case R.id.rl_bank_card:// 银行卡
			con.startActivity(new Intent(con, BankcardActivity.class));
			break;
		case R.id.pl_red_envelopes:// 我的红包
			con.startActivity(new Intent(con, RedEnvelopeActivity.class));
			break;
		case R.id.qb_my_externary_gold:
			Intent it = new Intent();
			it.setClass(con, CreditActivity.class);
			it.putExtra("navColor", "#ffffff");
			it.putExtra("titleColor", "#000000");
			// The key starts empty and stays empty if getUserKey throws, and the URL is still
			// built from it and opened.
			String key = "";
			try {
				UserManager userManager = new UserManager();
				key = userManager.getUserKey();
			} catch (Exception e) {
			}
			it.putExtra("url", AddressHolder.getAdress().getDuiba(con, key));
			con.startActivity(it);
			break;
		case R.id.my_income:
			// The same activity opens here only after the login check, while my_egg below opens it
			// directly.
			ActivityNavigator.goToActivityIfLogined(con, new Intent(con,
					YesterYayIncomeActivity.class), 5);
			break;
		case R.id.my_egg:
			con.startActivity(new Intent(con, YesterYayIncomeActivity.class));
			break;
		case R.id.pl_red_point:
			con.startActivity(new Intent(con, AssetsReportActivity.class));
			break;
		case R.id.pl_myproduct:// 我的产品列表
			con.startActivity(new Intent(con, OrderActivity.class));
			break;
		case R.id.btn_refresh:// 立即刷新
			 try{
			// Any failure in the immediate refresh is swallowed, so the click just does nothing.
			con.getInit1().onRequestDataRightNow();
			 }catch(Exception e){}
			break;
		case R.id.bt_return_top:// 返回顶部
			try {
				// This scrolls the refreshable list back to item 0; errors such as a list that is
				// not ready are ignored.
				con.getInit1().getListView().getRefreshableView()
						.smoothScrollToPosition(0);
			} catch (Exception e) {
			}
			break;
		case R.id.zero_rmb_order_detail:
			// Unlike the other web pages, no title extra is set here.
			Intent  data = new Intent(con, WebActivity.class);
			data.putExtra("url", AddressHolder.getAdress().getZeroYuanMallOrderList(con));
			ActivityNavigator.goToActivityIfLogined(con, data , 0);
			break;
		case R.id.pl_ten_gold:
			try {
				// The red point on pl_get_ten_silver_coin is hidden and the points are redrawn.
				// The red-envelope page opens even if this step throws.
				con.getRedPointManager().setPointVisible(
						R.id.pl_get_ten_silver_coin, false);
				con.getRedPointManager().refresh();
			} catch (Exception e) {
			}
			con.startActivity(new Intent(con, RedEnvelopeActivity.class));
			break;

		case R.id.v_light:
			ActivityNavigator.goToActivityIfLogined(con, new Intent(con,
					ShakeActivity.class), 6);
			break;
			
		case R.id.banner:
			// The URL is read straight from the remote config key Page3BannerUrl, with no fallback
			// like the one used for the hotline.
			String url=new UmengConfigHelper().get(con, "Page3BannerUrl");
			Intent webIntent=new Intent(con, WebActivity.class);
			webIntent.putExtra("url", url);
			con.startActivity(webIntent);
			break;
			
		case R.id.im_shaiwan:
			// The same pattern applies, using the config key SunshineInsurance.
			String surl=new UmengConfigHelper().get(con, "SunshineInsurance");
			Intent swebIntent=new Intent(con, WebActivity.class);
			swebIntent.putExtra("url", surl);
			con.startActivity(swebIntent);
			break;
		}
	}

}
