/*
 * Handles taps on the share rows. onClick maps the row's view id to a platform name and to that
 * platform's Share from the owning dialog, then passes both to showShare. showShare fills a
 * OnekeyShare request and opens it. The dialog is then closed whether or not the share call threw.
 */
package author.pelnevan.view.dialog;

import android.content.Context;
import android.view.View;

import author.pelnevan.R;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.model.entity.Share;

import cn.sharesdk.onekeyshare.OnekeyShare;

class ShareItemClickListener implements View.OnClickListener {
	ShareDialog shareDialog;
	ShareItemClickListener(ShareDialog dialog){
		shareDialog = dialog;
	}
	/**
	 * Fills title, links, text and comment from the Share, the icon URL from config and the app
	 * name as site, then opens the share UI for the given platform.
	 */
	private void showShare(Context con, String platform, Share share) {
		OnekeyShare oks = new OnekeyShare();
		/**
		 * 图标的设置
		 */
		if(share.getText().equals("")){
		}
		String iconUrl = (new UmengConfigHelper()).get(con, "Image_ic_launcher");
		oks.setImageUrl(iconUrl);
		oks.setTitle(share.getTitle());
		// For Weibo and SMS the URL is appended to the text, e.g. text "Try it " with url "u"
		// becomes "Try it u"; the stored Share itself is changed, so each tap appends the URL
		// again.
		if(platform.equals("SinaWeibo")|| platform.equals("ShortMessage")){
			share.setText(share.getText() + share.getUrl());
		}
		/**
		 * 各种分享所对应的平台<br>
		 * Wechat(微信),WechatFavorite（收藏）,WechatMoments（朋友圈）,SinaWeibo,QQ,QZone（QQ空间）,ShortMessage
		 */
		oks.setTitleUrl(share.getUrl());
		/**
		 * 分享正文
		 */
		oks.setText(share.getText());
		oks.setUrl(share.getUrl());
		// The same text is reused as the comment.
		oks.setComment(share.getText());
		oks.setSite(con.getString(R.string.app_name));
		oks.setSiteUrl("http://www.lending.example/");
		// Every call from onClick passes a non-null literal, so the platform is always set here.
		if(null!=platform){
			oks.setPlatform(platform);
		}
		oks.show(con);
	}

	@Override
	public void onClick(View v) {
		/**
		 * 各种分享所对应的平台
		 * Wechat(微信),WechatFavorite（收藏）,WechatMoments（朋友圈）,SinaWeibo,QQ,QZone（QQ空间）,ShortMessage
		 */
		try {
			// 根据点击事件找寻响应分享工具
			switch (v.getId()) {
				// 朋友
				case R.id.share_menu_weixin:{
					showShare(shareDialog.con, "Wechat", shareDialog.share.getWeixin());
					break;
				}
				case R.id.share_menu_weixinshouchang:{
					showShare(shareDialog.con, "WechatFavorite", shareDialog.share.getWeixinshouchang());
					break;
				}
				case R.id.share_menu_pengyouquan:{
					showShare(shareDialog.con, "WechatMoments", shareDialog.share.getPengyouquan());
					break;
				}
				case R.id.share_menu_sinaweibo:{
					showShare(shareDialog.con, "SinaWeibo", shareDialog.share.getWeibo());
					break;
				}
				case R.id.share_menu_qq:{
					showShare(shareDialog.con, "QQ", shareDialog.share.getQq());
					break;
				}
				case R.id.share_menu_qzone:{
					showShare(shareDialog.con, "QZone", shareDialog.share.getQzone());
					break;
				}
				case R.id.share_menu_duanxin:{
					showShare(shareDialog.con, "ShortMessage", shareDialog.share.getDuanxin());
					break;
				}
			}
		} catch (Exception e) {
		}
		//关闭界面
		try {
			// Runs after every tap, even when the share failed or no case matched.
			shareDialog.dismiss();
		} catch (Exception e) {
		}
	}
}
