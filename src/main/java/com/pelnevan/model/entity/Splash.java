/*
 * Describes one image by its URL, file name, size, dpi and a start and end time, all stored as
 * strings through plain accessors.
 */
package com.pelnevan.model.entity;

public class Splash {
	String dpi;
	String endTime;
	String fileName;
	/**
	 * height, width and dpi are text, so parse them before doing layout math and expect null when
	 * unset.
	 */
	String height;
	String startTime;
	String url;
	String width;

	public String getDpi() {
		return dpi;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFileName() {
		return fileName;
	}

	public String getHeight() {
		return height;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getUrl() {
		return url;
	}

	public String getWidth() {
		return width;
	}

	public void setDpi(String dpi) {
		this.dpi = dpi;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
