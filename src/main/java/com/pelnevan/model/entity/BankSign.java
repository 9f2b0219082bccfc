/*
 * Extends BaseMsg with a single paymentInfo object, kept by reference through one getter and
 * setter.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

public class BankSign extends BaseMsg {
	paymentInfo paymentInfo;

	public paymentInfo getPaymentInfo() {
		return paymentInfo;
	}

	public void setPaymentInfo(paymentInfo paymentInfo) {
		this.paymentInfo = paymentInfo;
	}
	
	
}
