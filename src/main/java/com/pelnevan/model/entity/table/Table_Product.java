/*
 * Marks a row type for the xUtils database, with an int id and three strings: a notice flag, a
 * name and a notice id.
 */
package com.pelnevan.model.entity.table;

import com.lidroid.xutils.db.annotation.Table;

@Table(name="Table_Product")
public class Table_Product {
	/**
	 * Being a primitive int, id reads as 0 until it is set, never null.
	 */
	int id;
	/**
	 * The notice flag is a String, not a boolean, so compare it by value with equals, not with ==.
	 */
	String isSetNotice;
	String name;
	String noticeId;
	public int getId() {
		return id;
	}
	public String getIsSetNotice() {
		return isSetNotice;
	}
	public String getName() {
		return name;
	}
	public String getNoticeId() {
		return noticeId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsSetNotice(String isSetNotice) {
		this.isSetNotice = isSetNotice;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}
}
