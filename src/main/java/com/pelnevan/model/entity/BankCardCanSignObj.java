/*
 * Extends BaseMsg with one list of payBankInfo entries, stored and returned by reference with no
 * copying or null handling.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

import java.util.List;

public class BankCardCanSignObj extends BaseMsg {
	List<payBankInfo> bankList;

	public List<payBankInfo> getBankList() {
		return bankList;
	}

	public void setBankList(List<payBankInfo> bankList) {
		this.bankList = bankList;
	}

}
