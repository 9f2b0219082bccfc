/*
 * Describes one activity entry as sixteen independent String fields, each with a getter and setter
 * that store and return the value unchanged. Nothing is parsed or validated, so dates, flags and
 * ordering values arrive as text and any conversion falls to the caller. The fields have package
 * access, so classes in this package can also set them directly, bypassing the setters.
 */
package com.pelnevan.model.entity;

public class ActivityCenter_item {
	String androidBanner;
	String description;
	String displayOnBanner;
	/**
	 * endTime and startTime are kept as text, so comparing them as strings orders them correctly
	 * only when both use the same fixed-width format.
	 */
	String endTime;
	/**
	 * finish and isFinish are separate fields, and setting one leaves the other as it was.
	 */
	String finish;
	String h5Banner;
	String iOSBanner;
	String isFinish;
	String name;
	String onlyOnBanner;
	/**
	 * orderBy is text, so a string sort would place "10" before "9"; parse it before sorting
	 * numerically.
	 */
	String orderBy;
	String pcBanner;
	String startTime;
	String statusText;
	String tag;
	String url;

	public String getAndroidBanner() {
		return androidBanner;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayOnBanner() {
		return displayOnBanner;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFinish() {
		return finish;
	}

	public String getH5Banner() {
		return h5Banner;
	}

	public String getIsFinish() {
		return isFinish;
	}

	public String getName() {
		return name;
	}

	public String getOnlyOnBanner() {
		return onlyOnBanner;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public String getPcBanner() {
		return pcBanner;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getTag() {
		return tag;
	}

	public String getUrl() {
		return url;
	}

	public String getiOSBanner() {
		return iOSBanner;
	}

	public void setAndroidBanner(String androidBanner) {
		this.androidBanner = androidBanner;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayOnBanner(String displayOnBanner) {
		this.displayOnBanner = displayOnBanner;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFinish(String finish) {
		this.finish = finish;
	}

	public void setH5Banner(String h5Banner) {
		this.h5Banner = h5Banner;
	}

	public void setIsFinish(String isFinish) {
		this.isFinish = isFinish;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnlyOnBanner(String onlyOnBanner) {
		this.onlyOnBanner = onlyOnBanner;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setPcBanner(String pcBanner) {
		this.pcBanner = pcBanner;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setiOSBanner(String iOSBanner) {
		this.iOSBanner = iOSBanner;
	}

}
