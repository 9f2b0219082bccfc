/*
 * Handles taps on the five share items of a ShareDialog: it maps the tapped view to a platform
 * name and an index, takes the text, title and link from the dialog, and opens a OnekeyShare
 * limited to that platform. The dialog is asked to close after each tap, whether or not sharing
 * could start.
 */
package com.pelnevan.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelnevan.shark.R;

import cry.Csave;

/**
 * 分享列表点击监听器
 * 
 */
class ShareItemClickListener implements View.OnClickListener {

	private final ShareDialog shareDialog;

	ShareItemClickListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	/**
	 * Null or empty text becomes the default resource text. Platforms other than ShortMessage and
	 * SinaWeibo get an image, saved once from a drawable to sharecache/share.png on external
	 * storage and reused after that. Those two get the link appended straight to the text instead,
	 * so text Hi with url u gives Hiu.
	 */
	private void showShare(Context context, String platform, String text, String title, String url) {
		if (text == null)
			text = context.getResources().getString(2131099722);
		if (text.equals(""))
			text = context.getResources().getString(2131099722);
		final OnekeyShare oks = new OnekeyShare();
		if (!platform.equals("ShortMessage") && !platform.equals("SinaWeibo")) {
			String extDir = Environment.getExternalStorageDirectory() + "/sharecache/";
			if (!Csave.checkFileExists(extDir + "share.png")) {
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2130837647);
				Csave.saveBitmap(bitmap, extDir, "share.png");
			}
			oks.setImagePath(extDir + "share.png");
		}
		// The platform's default title is set first and replaced only by a non-null title from the
		// ShareObj.
		oks.setTitle(shareDialog.getBaseTitle(platform));
		if (title != null)
			oks.setTitle(title);
		if (platform.equals("SinaWeibo") || platform.equals("ShortMessage"))
			text += url;
		oks.setTitleUrl(url);
		oks.setText(text);
		oks.setUrl(url);
		oks.setComment(text);
		oks.setSite(context.getString(2131099671));
		if (platform != null)
			oks.setPlatform(platform);
		oks.show(context);
	}

	@Override
	public void onClick(View v) {
		try {
			// Array order differs from button order: button0 is Wechat with index 0, button1
			// WechatFavorite 1, button2 WechatMoments 2, button3 SinaWeibo 3, button4 ShortMessage
			// 4. The key strings matter only when the dialog has no ShareObj.
			String[] platform = new String[] { "ShortMessage", "SinaWeibo", "Wechat", "WechatMoments", "WechatFavorite" };
			switch (v.getId()) {
			case R.id.dialog_share_button0:
				showShare(shareDialog.con, platform[2], shareDialog.getShare("share_weixin_shouchang", 0), shareDialog.getTitle(0),
						shareDialog.getUrl(0));
				break;
			case R.id.dialog_share_button1:
				showShare(shareDialog.con, platform[4], shareDialog.getShare("share_weixin_shouchang", 1), shareDialog.getTitle(1),
						shareDialog.getUrl(1));
				break;
			case R.id.dialog_share_button2:
				showShare(shareDialog.con, platform[3], shareDialog.getShare("share_weixin_pengyouquan", 2), shareDialog.getTitle(2),
						shareDialog.getUrl(2));
				break;
			case R.id.dialog_share_button3:
				showShare(shareDialog.con, platform[1], shareDialog.getShare("share_sinaweibo", 3), shareDialog.getTitle(3),
						shareDialog.getUrl(3));
				break;
			case R.id.dialog_share_button4:
				showShare(shareDialog.con, platform[0], shareDialog.getShare("share_msg", 4), shareDialog.getTitle(4), shareDialog.getUrl(4));
				break;
			}
		} catch (Exception e) {

		}
		// Runs even when sharing threw, so each tap ends by closing the dialog.
		try {
			shareDialog.dismiss();
		} catch (Exception e2) {
		}
	}
}
