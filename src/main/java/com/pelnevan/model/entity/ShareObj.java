/*
 * Holds five Share objects in separate named slots, each with its own getter and setter. The slots
 * are independent, and a slot never set reads null, so callers must check before using one.
 */
package com.pelnevan.model.entity;

public class ShareObj {
	Share duanxin;

	Share pengyouquan;

	Share weibo;

	Share weixin;

	Share weixinshouchang;

	public Share getDuanxin() {
		return duanxin;
	}

	public Share getPengyouquan() {
		return pengyouquan;
	}

	public Share getWeibo() {
		return weibo;
	}

	public Share getWeixin() {
		return weixin;
	}

	public Share getWeixinshouchang() {
		return weixinshouchang;
	}

	public void setDuanxin(Share duanxin) {
		this.duanxin = duanxin;
	}

	public void setPengyouquan(Share pengyouquan) {
		this.pengyouquan = pengyouquan;
	}

	public void setWeibo(Share weibo) {
		this.weibo = weibo;
	}

	public void setWeixin(Share weixin) {
		this.weixin = weixin;
	}

	public void setWeixinshouchang(Share weixinshouchang) {
		this.weixinshouchang = weixinshouchang;
	}

}
