/*
 * Extends BaseMsg with two URL strings for a payment, stored exactly as given with no format
 * check.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

public class PayOrder extends BaseMsg {
	String comfirmPayUrl;
	String payRequestUrl;

	public String getComfirmPayUrl() {
		return comfirmPayUrl;
	}

	public String getPayRequestUrl() {
		return payRequestUrl;
	}

	public void setComfirmPayUrl(String comfirmPayUrl) {
		this.comfirmPayUrl = comfirmPayUrl;
	}

	public void setPayRequestUrl(String payRequestUrl) {
		this.payRequestUrl = payRequestUrl;
	}
}
