/*
 * Handles clicks on the account settings screen: the bank card row opens BankcardActivity, and the
 * exit row asks for confirmation before logging out. On confirm, the ay call runs and exitUser is
 * called from both its getData and error callbacks, so the local logout goes ahead whether that
 * call succeeds or fails.
 */
package com.pelnevan.model.event.event;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelnevan.controller.f.af;
import com.pelnevan.model.entity.MsgObj;
import com.pelnevan.model.runnable.b.ay;
import com.pelnevan.model.runnable.base.e;
import com.pelnevan.shark.R;
import com.pelnevan.shark.SharkApplocation;
import com.pelnevan.shark.activity.AccountSettingActivity;
import com.pelnevan.shark.activity.BankcardActivity;
import com.umeng.message.PushAgent;

import cry.dialog.AAlertDialog;
import cry.dialog.AAlertDialog.OnClickListener;

import java.util.concurrent.ThreadPoolExecutor;

public class AccountSettingOnClick {
	Context con;
	ThreadPoolExecutor pool;
	public AccountSettingOnClick(Context con, ThreadPoolExecutor pool) {
		this.con = con;
		this.pool = pool;
	}
	/**
	 * 退出登陆
	 */
	final void exitUser(AccountSettingActivity activity) {
		// Any exception while removing the push alias is swallowed, so clearUser and finish still
		// run. The external id is read from af before clearUser is called.
		try {
			PushAgent mPushAgent = PushAgent.getInstance(activity.getApplicationContext());
			String external = new af(activity.getApplicationContext()).getUser().getExternal();
			mPushAgent.removeAlias(external, "EXTERNAL");
		} catch (Exception e) {
		}
		((SharkApplocation) activity.getApplicationContext()).clearUser(activity);
		activity.finish();
	}
	/**
	 * id is the clicked view's id; any id other than these two does nothing.
	 */
	public void OnClick(final AccountSettingActivity activity, int id) {
		switch (id) {
		// 我的银行卡
		case R.id.bank_row:
			activity.startActivity(new Intent(activity, BankcardActivity.class));
			break;
		// 安全退出
		case R.id.exit:
			new AAlertDialog(activity).setMessage("您确定要退出登录吗？").setLeftButton("取消", new OnClickListener() {
				@Override
				public void Click(View view, Dialog dialog) {
					dialog.dismiss();
				}
			}).setRightButton("确定", new OnClickListener() {
				@Override
				public void Click(View view, Dialog dialog) {
					new ay().getTemplete(activity, new e<MsgObj>() {
						public void getData(MsgObj obj) {
							exitUser(activity);
						};
						public void error() {
							exitUser(activity);
						};
					}).execute();
				}
			}).show();
			break;
		}
	}
}
