/*
 * Bundles a credit object, a pager object, an error message and a status string; each setter only
 * stores its argument, so any field never set stays null.
 */
package com.pelnevan.model.entity.integral;

public class IntegralListObj {
	/**
	 * The field and its type share the name credit, and Java tells them apart by context.
	 */
	credit credit;
	String errorMsg;
	pager pager;
	String status;
	public credit getCredit() {
		return credit;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public pager getPager() {
		return pager;
	}
	public String getStatus() {
		return status;
	}
	public void setCredit(credit credit) {
		this.credit = credit;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setPager(pager pager) {
		this.pager = pager;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
