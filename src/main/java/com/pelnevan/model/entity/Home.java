/*
 * Extends BaseMsg with a banner list, a competitiveProducts object and a newMessage count, all
 * read and written through plain accessors.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

import java.util.List;

public class Home extends BaseMsg {
	List<banner> bannerList;
	competitiveProducts competitiveProducts;
	/**
	 * Because newMessage is an int, it reads 0 when never set, whereas the other two fields read
	 * null.
	 */
	int newMessage;

	public List<banner> getBannerList() {
		return bannerList;
	}

	public competitiveProducts getCompetitiveProducts() {
		return competitiveProducts;
	}

	public int getNewMessage() {
		return newMessage;
	}

	public void setBannerList(List<banner> bannerList) {
		this.bannerList = bannerList;
	}

	public void setCompetitiveProducts(
			competitiveProducts competitiveProducts) {
		this.competitiveProducts = competitiveProducts;
	}

	public void setNewMessage(int newMessage) {
		this.newMessage = newMessage;
	}
}
