/*
 * Offers five share targets and two close buttons in a dialog, with every share item handled by
 * one ShareItemClickListener. The getters give that listener the text, title and link for a target
 * index from 0 to 4: when a ShareObj was given, its per-target entries take priority; otherwise
 * the values come from ae under string keys, with a resource string or a fixed address as the last
 * fallback. ShareSDK is initialized each time a dialog is built.
 */
package com.pelnevan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;

import com.pelnevan.controller.f.ae;
import com.pelnevan.model.entity.ShareObj;
import com.pelnevan.shark.R;

public class ShareDialog extends Dialog {
	Context con;
	String info = "";

	/**
	 * Per-target share content; null means text comes from ae and the fallbacks.
	 */
	ShareObj share = null;

	/**
	 * share is set after init; that order works because it is read only when a share item is
	 * clicked.
	 */
	public ShareDialog(Activity activity, ShareObj share) {
		super(activity, 2131231041);
		init(activity);
		this.share = share;
	}

	public ShareDialog(Activity activity, String info) {
		super(activity, 2131231041);
		init(activity);
		this.info = info;
	}

	public ShareDialog(Activity activity) {
		super(activity, 2131231041);
		init(activity);
	}

	/**
	 * Both close buttons dismiss only while the dialog is showing; the five share items are wired
	 * in initBtton.
	 */
	private void init(Activity con) {
		this.con = con;
		ShareSDK.initSDK(con);
		LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(2130903118, null);
		setContentView(view);
		Button first = (Button) view.findViewById(R.id.dialog_share_1);
		Button second = (Button) view.findViewById(R.id.dialog_share_2);
		first.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isShowing())
					ShareDialog.this.dismiss();
			}
		});
		second.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isShowing())
					ShareDialog.this.dismiss();
			}
		});
		initBtton(view);
	}

	private void initBtton(View view) {
		RelativeLayout button0 = (RelativeLayout) view.findViewById(R.id.dialog_share_button0);
		RelativeLayout button1 = (RelativeLayout) view.findViewById(R.id.dialog_share_button1);
		RelativeLayout button2 = (RelativeLayout) view.findViewById(R.id.dialog_share_button2);
		RelativeLayout button3 = (RelativeLayout) view.findViewById(R.id.dialog_share_button3);
		RelativeLayout button4 = (RelativeLayout) view.findViewById(R.id.dialog_share_button4);
		ShareItemClickListener itemListener = new ShareItemClickListener(this);
		button0.setOnClickListener(itemListener);
		button1.setOnClickListener(itemListener);
		button2.setOnClickListener(itemListener);
		button3.setOnClickListener(itemListener);
		button4.setOnClickListener(itemListener);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * 获取默认分享标题
	 * 
	 * @param pin
	 * @return
	 */
	public String getBaseTitle(String pin) {
		// Each WeChat platform name has its own ae key; an empty result, any other name, or any
		// exception falls back to the resource string. For example, pin Wechat with an empty
		// stored title gives the resource title, and a null pin throws inside the try and gives it
		// too.
		String base_title = con.getString(2131099722);
		String share_title;
		try {
			share_title = "";
			if (pin.equals("Wechat")) {
				share_title = new ae().get(con, "share_title_weixin");
			}
			if (pin.equals("WechatMoments")) {
				share_title = new ae().get(con, "share_title_pengyouquan");
			}
			if (pin.equals("WechatFavorite")) {
				share_title = new ae().get(con, "share_title_shouchang");
			}
			if (share_title.equals(""))
				share_title = base_title;
		} catch (Exception e) {
			share_title = base_title;
		}
		return share_title;
	}

	/**
	 * Without a ShareObj the text is read from ae under key; with one, key is ignored and the
	 * entry for index is used: 0 weixin, 1 weixinshouchang, 2 pengyouquan, 3 weibo, 4 duanxin. Any
	 * other index returns null, which showShare replaces with the default text.
	 */
	public String getShare(String key, int index) {
		String share_value = new ae().get(con, key);
		if (share != null) {
			share_value = null;
			if (share != null)
				switch (index) {
				case 0:
					share_value = share.getWeixin().getText();
					break;
				case 1:
					share_value = share.getWeixinshouchang().getText();
					break;
				case 2:
					share_value = share.getPengyouquan().getText();
					break;
				case 3:
					share_value = share.getWeibo().getText();
					break;
				case 4:
					share_value = share.getDuanxin().getText();
					break;
				}
		}
		return share_value;
	}

	/**
	 * Null when there is no ShareObj or the index is outside 0 to 4; the caller then keeps the
	 * base title.
	 */
	public String getTitle(int index) {
		String title = null;
		if (share != null)
			switch (index) {
			case 0:
				title = share.getWeixin().getTitle();
				break;
			case 1:
				title = share.getWeixinshouchang().getTitle();
				break;
			case 2:
				title = share.getPengyouquan().getTitle();
				break;
			case 3:
				title = share.getWeibo().getTitle();
				break;
			case 4:
				title = share.getDuanxin().getTitle();
				break;
			}
		return title;
	}

	/**
	 * Starts from the fixed address, which the ae value replaces when that call does not throw. A
	 * ShareObj link for the index wins only when it is non-empty, so an empty weibo link at index
	 * 3 keeps the earlier URL.
	 */
	public String getUrl(int index) {
		String url = "http://www.share-site.example";
		try {
			url = new ae().get(con, "share_url");
		} catch (Exception e) {
		}
		if (share != null) {
			String shareurl = "";
			switch (index) {
			case 0:
				shareurl = share.getWeixin().getUrl();
				break;
			case 1:
				shareurl = share.getWeixinshouchang().getUrl();
				break;
			case 2:
				shareurl = share.getPengyouquan().getUrl();
				break;
			case 3:
				shareurl = share.getWeibo().getUrl();
				break;
			case 4:
				shareurl = share.getDuanxin().getUrl();
				break;
			}
			if (shareurl != null && !shareurl.equals(""))
				url = shareurl;
		}
		return url;

	}

}
