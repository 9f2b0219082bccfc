/*
 * Extends BaseMsg with asset, income, interest and investment figures as strings, plus a pager and
 * its own status field, all with plain accessors.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

public class TotalAssets extends BaseMsg {
	/**
	 * Amounts are text, so summing them needs parsing; concatenating the strings "1" and "2" would
	 * give "12", not 3.
	 */
	String assets;
	String income;
	String interest;
	String investment;
	/**
	 * The field shares its name with its type pager, and Java resolves each use by context.
	 */
	pager pager;
	String status;

	public String getAssets() {
		return assets;
	}

	public String getIncome() {
		return income;
	}

	public String getInterest() {
		return interest;
	}

	public String getInvestment() {
		return investment;
	}

	public pager getPager() {
		return pager;
	}

	public String getStatus() {
		return status;
	}

	public void setAssets(String assets) {
		this.assets = assets;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public void setInvestment(String investment) {
		this.investment = investment;
	}

	public void setPager(pager pager) {
		this.pager = pager;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
