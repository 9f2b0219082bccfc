/*
 * Bottom sheet listing share targets. Each constructor calls init with a ShareObj, either the one
 * passed in or one built by createDefaultShareObj from config values looked up by key. init
 * initializes the share SDK, inflates the layout and wires back and cancel to dismiss. It also
 * gives each target row its own ShareItemClickListener, which reads con and share from this dialog
 * when tapped. show slides the bottom panel up as the dialog appears.
 */
package author.pelnevan.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import author.pelnevan.R;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.model.entity.Share;
import author.pelnevan.model.entity.ShareObj;

import cn.sharesdk.framework.ShareSDK;

public class ShareDialog extends Dialog {
	/**
	 * Read by ShareItemClickListener as the context for launching a share.
	 */
	Context con;
	/**
	 * Holds one Share per target; the listener picks the entry that matches the tapped row.
	 */
	ShareObj share = null;
	View content_view = null; // 对话框布局
	/**
	 * The panel that show slides into place.
	 */
	View buttom;


	public ShareDialog(Activity context) {
		super(context,2131362114);
		// The default content is built before init, so init always receives a filled ShareObj from
		// this constructor.
		init(context,createDefaultShareObj(context));
	}

	public ShareDialog(Activity context,ShareObj share) {
		super(context,2131362114);
		init(context,share);
	}

	/**
	 * Builds seven Share entries that all use the same share_url; only titles and texts differ.
	 * The SMS, Weibo and QQ entries read the same key for both title and text, while the others
	 * use separate keys for each.
	 */
	private ShareObj createDefaultShareObj(Context con) {
		UmengConfigHelper umengConfigHelper = new UmengConfigHelper();
		ShareObj share = new ShareObj();
		String data_url = umengConfigHelper.get(con, "share_url") ;

		// 短信
		Share duanxin = new Share();
		duanxin.setTitle(umengConfigHelper.get(con, "share_msg"));
		duanxin.setText(umengConfigHelper.get(con, "share_msg"));
		duanxin.setUrl(data_url);
		share.setDuanxin(duanxin);
		// 微信朋友圈
		Share pengyouquan = new Share();
		pengyouquan.setTitle(umengConfigHelper.get(con, "share_title_pengyouquan"));
		pengyouquan.setText(umengConfigHelper.get(con, "share_weixin_pengyouquan"));
		pengyouquan.setUrl(data_url);
		share.setPengyouquan(pengyouquan);
		// 新浪微博
		Share weibo = new Share();
		weibo.setTitle(umengConfigHelper.get(con, "share_sinaweibo"));
		weibo.setText(umengConfigHelper.get(con, "share_sinaweibo"));
		weibo.setUrl(data_url);
		share.setWeibo(weibo);
		// 微信
		Share weixin = new Share();
		weixin.setTitle(umengConfigHelper.get(con, "share_title_weixin"));
		weixin.setText(umengConfigHelper.get(con, "share_weixin"));
		weixin.setUrl(data_url);
		share.setWeixin(weixin);
		// 收藏
		Share weixinshouchang = new Share();
		weixinshouchang.setTitle(umengConfigHelper.get(con, "share_title_shouchang"));
		weixinshouchang.setText(umengConfigHelper.get(con, "share_weixin_shouchang"));
		weixinshouchang.setUrl(data_url);
		share.setWeixinshouchang(weixinshouchang);
		// QQ
		Share qq = new Share();
		qq.setTitle(umengConfigHelper.get(con, "share_QQ"));
		qq.setText(umengConfigHelper.get(con, "share_QQ"));
		qq.setUrl(data_url);
		share.setQq(qq);
		// QQ空间
		Share qzone = new Share();
		qzone.setTitle(umengConfigHelper.get(con, "share_title_Qzone"));
		qzone.setText(umengConfigHelper.get(con, "share_Qzone"));
		qzone.setUrl(data_url);
		share.setQzone(qzone);
		return share;
	}

	private void init(Activity con,ShareObj share) {
		this.con = con;
		this.share = share;
		// The SDK is initialized here, before any share row can be tapped.
		ShareSDK.initSDK(con);
		LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		content_view = inflater.inflate(R.layout.sharedialog, null);
		this.setContentView(content_view);
		buttom = content_view.findViewById(R.id.shareDg_bottom);
		//判定返回
		Button backButton = (Button) content_view.findViewById(R.id.share_all_back);
		Button cancelButton = (Button) content_view.findViewById(R.id.share_all_cancle);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both buttons dismiss only while the dialog is showing, so a repeated tap does
				// nothing.
				if (isShowing()) {
					dismiss();
				}
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (isShowing()) {
					dismiss();
				}
			}
		});
		initBtton(content_view);
	}

	/**
	 * Each row gets a listener bound to this dialog, and the listener tells rows apart by view id,
	 * so the ids used here must match the cases in its switch.
	 */
	private void initBtton(View view) {
		// 微信
		RelativeLayout weixin = (RelativeLayout) view.findViewById(R.id.share_menu_weixin);
		weixin.setOnClickListener(new ShareItemClickListener(this));

		// 微信收藏
		RelativeLayout weixinshouchang = (RelativeLayout) view.findViewById(R.id.share_menu_weixinshouchang);
		weixinshouchang.setOnClickListener(new ShareItemClickListener(this));

		// 朋友圈
		RelativeLayout pengyouquan = (RelativeLayout) view.findViewById(R.id.share_menu_pengyouquan);
		pengyouquan.setOnClickListener(new ShareItemClickListener(this));

		// 微博
		RelativeLayout weibo = (RelativeLayout) view.findViewById(R.id.share_menu_sinaweibo);
		weibo.setOnClickListener(new ShareItemClickListener(this));

		// 短信
		RelativeLayout duanxin = (RelativeLayout) view.findViewById(R.id.share_menu_duanxin);
		duanxin.setOnClickListener(new ShareItemClickListener(this));

		// QQ
		RelativeLayout qq = (RelativeLayout) view.findViewById(R.id.share_menu_qq);
		qq.setOnClickListener(new ShareItemClickListener(this));

		// QQ空间
		RelativeLayout qzone = (RelativeLayout) view.findViewById(R.id.share_menu_qzone);
		qzone.setOnClickListener(new ShareItemClickListener(this));
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
		// Moves the bottom panel from 300 px below its place up to its normal position over 200
		// ms, after super.show.
		ObjectAnimator.ofFloat(buttom,"translationY",300,0).setDuration(200).start();
	}

}
