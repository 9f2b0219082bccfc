/*
 * Extends MsgObj rather than BaseMsg, adding a financing list, a status string and an unbindable
 * string with plain accessors.
 */
package com.pelnevan.model.entity;

import java.util.List;

public class CanUnBindCard extends MsgObj {
	List<financing> financingList;
	String status;
	/**
	 * unbindable is text, not a boolean, so callers must compare its value themselves.
	 */
	String unbindable;

	public List<financing> getFinancingList() {
		return financingList;
	}

	public String getStatus() {
		return status;
	}

	public String getUnbindable() {
		return unbindable;
	}

	public void setFinancingList(List<financing> financingList) {
		this.financingList = financingList;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUnbindable(String unbindable) {
		this.unbindable = unbindable;
	}
}
