/*
 * Holds an announcement object and a status string, each stored and returned unchanged by plain
 * accessors with no checks or defaults.
 */
package com.pelnevan.model.entity.info;

public class Info {
	announcement announcement;
	String status;
	public announcement getAnnouncement() {
		return announcement;
	}
	public String getStatus() {
		return status;
	}
	public void setAnnouncement(announcement announcement) {
		this.announcement = announcement;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
