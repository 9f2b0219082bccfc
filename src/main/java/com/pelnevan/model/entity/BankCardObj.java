/*
 * Extends BaseMsg with two independent lists, one of bankcards and one of payBankInfo. Each list
 * is passed in and handed back by reference.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

import java.util.List;

public class BankCardObj extends BaseMsg{
	List<bankcards> bankcards;
	List<payBankInfo> payBankInfo;
	public List<bankcards> getBankcards() {
		return bankcards;
	}
	public List<payBankInfo> getPayBankInfo() {
		return payBankInfo;
	}
	public void setBankcards(List<bankcards> bankcards) {
		this.bankcards = bankcards;
	}
	public void setPayBankInfo(List<payBankInfo> payBankInfo) {
		this.payBankInfo = payBankInfo;
	}
	
}
