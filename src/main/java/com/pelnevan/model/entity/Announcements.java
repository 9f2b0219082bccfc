/*
 * Holds a list of announcement objects together with a status string and an error message, all
 * reached through plain accessors.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.info.announcement;

import java.util.List;

public class Announcements {
	List<announcement> announcements;
	String errorMsg;
	String status;

	public List<announcement> getAnnouncements() {
		return announcements;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Stores the given list reference without copying, so later changes to that list show through
	 * getAnnouncements.
	 */
	public void setAnnouncements(List<announcement> announcements) {
		this.announcements = announcements;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
