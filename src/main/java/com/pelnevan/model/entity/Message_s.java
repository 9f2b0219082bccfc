/*
 * Groups a status string, an error message and a Message_Pager, with plain accessors that store
 * and return each value unchanged.
 */
package com.pelnevan.model.entity;

public class Message_s {
	String errorMsg;
	Message_Pager pager;
	String status;

	public String getErrorMsg() {
		return errorMsg;
	}

	public Message_Pager getPager() {
		return pager;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setPager(Message_Pager pager) {
		this.pager = pager;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
