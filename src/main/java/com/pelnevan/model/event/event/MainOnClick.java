/*
 * Dispatches clicks from MainActivity's views: OnClick maps each view id to opening a screen,
 * showing a dialog or running an action on MainActivity, and selectCard switches the bottom tab
 * bar. Screens that need a signed-in user go through check, which opens LoginActivity with a call
 * code instead. Both methods read and write MainActivity's public fields directly, such as
 * redPointManager, skinUtil, the bottom_r tab views, rootViewPager and index, so these must be set
 * up before clicks arrive.
 */
package com.pelnevan.model.event.event;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnevan.controller.b.b;
import com.pelnevan.controller.f.ae;
import com.pelnevan.controller.f.af;
import com.pelnevan.controller.f.t;
import com.pelnevan.controller.f.u_2;
import com.pelnevan.model.a.a_2;
import com.pelnevan.shark.R;
import com.pelnevan.shark.activity.AccountSettingActivity;
import com.pelnevan.shark.activity.ActivityCenterActivity;
import com.pelnevan.shark.activity.AnnouncementActivity;
import com.pelnevan.shark.activity.AssetsReportActivity;
import com.pelnevan.shark.activity.BankcardActivity;
import com.pelnevan.shark.activity.CreditActivity;
import com.pelnevan.shark.activity.CustomerActivity;
import com.pelnevan.shark.activity.LoginActivity;
import com.pelnevan.shark.activity.MainActivity;
import com.pelnevan.shark.activity.MessageCenterActivity;
import com.pelnevan.shark.activity.MyIncomeActivity;
import com.pelnevan.shark.activity.OpinionActivity;
import com.pelnevan.shark.activity.OrderActivity;
import com.pelnevan.shark.activity.RedEnvelopeActivity;
import com.pelnevan.shark.activity.TotalAssetsActivity;
import com.pelnevan.shark.activity.WebActivity;
import com.pelnevan.shark.activity.YesterYayIncomeActivity;
import com.pelnevan.view.dialog.ShareDialog;

import cry.dialog.AAlertDialog;
import cry.dialog.AAlertDialog.OnClickListener;
import cry.util.BitmapCacheUtil;

public class MainOnClick {
	MainActivity con;
	/**
	 * Bitmap cache built once per instance from the activity and passed to every skinUtil.Display
	 * call in selectCard.
	 */
	BitmapCacheUtil util = null;

	public MainOnClick(MainActivity con) {
		this.con = con;
		util = new BitmapCacheUtil(con);
	}

	// 未登录时跳转登录页并返回false
	private boolean check(int call) {
		// The call code (0 for message center, 1 for user center, 3 for invite friends) is put on
		// the login intent under "call". If af throws, the check passes and the caller goes on as
		// if a user were present.
		try {
			if (new af(con).getUser() == null) {
				con.startActivity(new Intent(con, LoginActivity.class).putExtra("call", call));
				return false;
			}
		} catch (Exception e) {
		}
		return true;
	}

	public void OnClick(View view) {
		switch (view.getId()) {
		// 点击热线
		case R.id.hotline:
			// An empty HotLine value falls back to the hotline_default_phone1 string resource. The
			// number is parsed to a long, so a non-numeric value, or a null from ae, throws and is
			// only logged under tag "ds" with no dialog shown.
			try {
				String number = new ae().get(con, "HotLine");
				final long it = Long.parseLong(number.equals("") ? con
						.getResources().getString(R.string.hotline_default_phone1) : number);
				new AAlertDialog(con).setTitle(t.FormatPhone("" + it))
						.setLeftButton("取消", null).setRightButton("呼叫", new OnClickListener() {
							@Override
							public void Click(View view, Dialog dialog) {
								dialog.dismiss();
								Intent intent = new Intent(Intent.ACTION_CALL,
										Uri.parse("tel:" + it));
								con.startActivity(intent);
							}
						}).show();
			} catch (Exception e) {
				Log.e("ds", e.getMessage());
			}
			break;
		// 积分兑换
		case R.id.integral: {
			Intent intent = new Intent();
			intent.setClass(con, CreditActivity.class);
			intent.putExtra("navColor", "#ffffff");
			intent.putExtra("titleColor", "#000000");
			// userKey stays empty when af throws, so the URL is still built and the screen opened
			// for a signed-out user.
			String userKey = "";
			try {
				userKey = new af(con).getUserKey();
			} catch (Exception e) {
			}
			String url = a_2.getAdress().getDuiba(con, userKey);
			intent.putExtra("url", url);
			con.startActivity(intent);
			break;
		}
		// 红包中心
		case R.id.red_envelope:
			try {
				// The red_tag point is hidden and the manager refreshed before the screen opens; a
				// failure here is ignored so navigation still happens.
				con.redPointManager.setPointVisible(R.id.red_tag, false);
				con.redPointManager.refresh();
			} catch (Exception e) {
			}
			con.startActivity(new Intent(con, RedEnvelopeActivity.class));
			break;
		// 资产报告
		case R.id.assets_report:
			con.startActivity(new Intent(con, AssetsReportActivity.class));
			break;
		// 常见问题
		case R.id.common_problem:
			con.startActivity(new Intent(con, WebActivity.class)
					.putExtra("url", a_2.getAdress().getCommonProblems(con))
					.putExtra("title", "常见问题"));
			break;
		// 意见建议
		case R.id.opinion:
			con.startActivity(new Intent(con, OpinionActivity.class));
			break;
		// 客户服务
		case R.id.custom_service:
			con.startActivity(new Intent(con, CustomerActivity.class));
			break;
		// 检查更新
		case R.id.check_update:
			b updateChecker = new b();
			updateChecker.Check(con, true);
			break;
		// 分享软件
		case R.id.share_software:
			new ShareDialog(con).show();
			break;
		// 邀请好友
		case R.id.invite_friends:
			if (check(3)) {
				con.startActivity(new Intent(con, WebActivity.class).putExtra("title", "邀请好友")
						.putExtra("url", a_2.getAdress().getInvitation(con)));
			}
			break;
		// 关于我们
		case R.id.about_us:
			con.startActivity(new Intent(con, WebActivity.class)
					.putExtra("url", a_2.getAdress().getabout(con)).putExtra("title", con.getString(R.string.about_us)));
			break;
		// 阳光保险
		case R.id.sunshine_insurance:
			// The URL comes straight from ae under "SunshineInsurance" and no title extra is set,
			// unlike the other WebActivity launches here.
			con.startActivity(new Intent(con, WebActivity.class).putExtra("url",
					new ae().get(con, "SunshineInsurance")));
			break;
		// 公告中心
		case R.id.notice:
			con.startActivity(new Intent(con, AnnouncementActivity.class));
			break;
		// 昨日收益
		case R.id.yesterday_money:
			con.startActivity(new Intent(con, YesterYayIncomeActivity.class));
			break;
		// 累计收益
		case R.id.total_money:
			con.startActivity(new Intent(con, MyIncomeActivity.class));
			break;
		// 总的账户余额
		case R.id.total_account_balance:
			con.startActivity(new Intent(con, TotalAssetsActivity.class));
			break;
		// 我的订单
		case R.id.order:
			con.startActivity(new Intent(con, OrderActivity.class));
			break;
		// 我的银行卡
		case 2131558916:
			con.startActivity(new Intent(con, BankcardActivity.class));
			break;
		// 消息中心
		case R.id.message_center:
			if (check(0)) {
				con.startActivity(new Intent(con, MessageCenterActivity.class));
			}
			break;
		// 登录
		case R.id.lblogin:
			con.startActivity(new Intent(con, LoginActivity.class));
			break;
		// 用户中心
		case R.id.user_center:
			if (check(1)) {
				con.startActivity(new Intent(con,
						AccountSettingActivity.class));
			}
			break;
		// 退出登录
		case R.id.exit:
			new AAlertDialog(con).setMessage("您确定要退出登录吗？").setLeftButton("取消", new OnClickListener() {
				@Override
				public void Click(View view, Dialog dialog) {
					dialog.dismiss();
				}
			}).setRightButton("确定", new OnClickListener() {
				@Override
				public void Click(View view, Dialog dialog) {
					// Logout here calls clearUser directly and then refreshes the main view; a
					// failure in updateView is ignored after the user is already cleared.
					con.getSharkApplocation().clearUser(con);
					try {
						con.updateView();
					} catch (Exception e) {
					}
				}
			}).show();
			break;
		// 活动中心
		case R.id.activity_center:
			con.startActivity(new Intent(con, ActivityCenterActivity.class));
			break;
		// 返回顶部
		case R.id.totop:
			try {
				// Scrolls the list held by getInit1 back to its first item; any exception on the
				// way is ignored.
				con.getInit1().getListView().getRefreshableView().smoothScrollToPosition(0);
			} catch (Exception e) {
			}
			break;
		case R.id.refresh_data:
			try {
				// Asks the getInit1 page to request its data again, ignoring any exception.
				con.getInit1().onRequestData();
			} catch (Exception e2) {
			}
			break;
		default:
			break;
		}
	}

	public void selectCard(View view) {
		// Only the four tab ids change the bar; any other id skips straight to checkGuideDialog,
		// which runs on every call.
		int tag = view.getId();
		if (tag == R.id.btnHomePage || tag == R.id.btnCashRecord
				|| tag == R.id.btnReal || tag == R.id.btnSetting) {
			LinearLayout ln = (LinearLayout) con.findViewById(R.id.bottom);
			ImageView v_0 = (ImageView) ln.findViewById(2131558628);
			TextView n_0 = (TextView) ln.findViewById(R.id.titleHomePage);
			ImageView v_1 = (ImageView) ln.findViewById(2131558631);
			TextView n_1 = (TextView) ln.findViewById(R.id.titleCashRecord);
			ImageView v_2 = (ImageView) ln.findViewById(2131558634);
			TextView n_2 = (TextView) ln.findViewById(R.id.titleReal);
			ImageView v_3 = (ImageView) ln.findViewById(2131558639);
			TextView n_3 = (TextView) ln.findViewById(R.id.titleSetting);
			// 初始化底部
			n_0.setTextColor(-5854292);
			n_1.setTextColor(-5854292);
			n_2.setTextColor(-5854292);
			n_3.setTextColor(-5854292);
			// 设置底部项目
			if (tag != R.id.btnHomePage) {
				con.skinUtil.Display(con,util, v_0, u_2.getSkin().getBottom_img0(),R.drawable.ic_bottom_homepage_normal);
			}
			if (tag != R.id.btnCashRecord) {
				con.skinUtil.Display(con,util, v_1, u_2.getSkin().getBottom_img1(), R.drawable.ic_bottom_investment_normal);
			}
			if (tag != R.id.btnReal) {
				con.skinUtil.Display(con,util, v_2, u_2.getSkin().getBottom_img2(), R.drawable.ic_bottom_real_normal);
			}
			if (tag != R.id.btnSetting) {
				con.skinUtil.Display(con,util, v_3, u_2.getSkin().getBottom_img3(),  R.drawable.ic_bottom_setting_normal);
			}
			// 恢复底部按钮可点击
			con.bottom_r0.setEnabled(true);
			con.bottom_r1.setEnabled(true);
			con.bottom_r2.setEnabled(true);
			con.bottom_r3.setEnabled(true);
			// For example, tapping btnCashRecord disables bottom_r1, shows page 1 without a smooth
			// scroll, calls init1, draws getBottom_img1_d on v_1, sets index to 1 and calls
			// OnPageSelect(1).
			switch (tag) {
			// 首页
			case R.id.btnHomePage:
				con.bottom_r0.setEnabled(false);
				con.rootViewPager.setCurrentItem(0, false);
				con.init0();
				con.skinUtil.Display(con,util, v_0, u_2.getSkin().getBottom_img0_d(),
						R.drawable.ic_bottom_homepage_selected);
				n_0.setTextColor(-756940);
				con.index = 0;
				con.OnPageSelect(0);
				break;
			// 定活期
			case R.id.btnCashRecord:
				con.bottom_r1.setEnabled(false);
				con.rootViewPager.setCurrentItem(1, false);
				con.init1();
				con.skinUtil.Display(con,util, v_1, u_2.getSkin().getBottom_img1_d(),
						R.drawable.ic_bottom_investment_selected);
				n_1.setTextColor(-756940);
				con.index = 1;
				con.OnPageSelect(1);
				break;
			// 兑吧
			case R.id.btnReal:
				con.bottom_r2.setEnabled(false);
				con.rootViewPager.setCurrentItem(2, false);
				con.init2();
				con.skinUtil.Display(con,util, v_2, u_2.getSkin().getBottom_img2_d(),
						R.drawable.ic_bottom_real_selected);
				n_2.setTextColor(-756940);
				con.index = 2;
				// The Real tab also hides the red point on point2; a failure there does not stop
				// OnPageSelect.
				try {
					con.redPointManager.setPointVisible(con.point2.getId(), false);
				} catch (Exception e) {
				}
				con.OnPageSelect(2);
				break;
			// 设置
			case R.id.btnSetting:
				con.bottom_r3.setEnabled(false);
				con.rootViewPager.setCurrentItem(3, false);
				con.init3();
				con.skinUtil.Display(con,util, v_3, u_2.getSkin().getBottom_img3_d(),
						R.drawable.ic_bottom_setting_selected);
				n_3.setTextColor(-756940);
				con.index = 3;
				con.OnPageSelect(3);
				break;
			default:
				break;
			}
		}
		con.checkGuideDialog();
	}
}
