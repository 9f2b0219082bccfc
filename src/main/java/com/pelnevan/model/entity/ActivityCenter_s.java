/*
 * Groups a status string, an error message and an ActivityCenter_Pager into one holder. Each is
 * set and read through plain accessors with no checks, and any value never set reads null.
 */
package com.pelnevan.model.entity;

public class ActivityCenter_s {
	String errorMsg;
	ActivityCenter_Pager pager;
	String status;

	public String getErrorMsg() {
		return errorMsg;
	}

	public ActivityCenter_Pager getPager() {
		return pager;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setPager(ActivityCenter_Pager pager) {
		this.pager = pager;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
