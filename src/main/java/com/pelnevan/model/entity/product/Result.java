/*
 * Describes one page of a paged listing, with its product list and a set of counters and markers,
 * all kept as Strings. Plain getters and setters store and return values without checking how the
 * numbers relate to each other.
 */
package com.pelnevan.model.entity.product;

import com.pelnevan.model.entity.product.detels.product;

import java.util.List;

public class Result {
	/**
	 * Every counter is a String, so order checks must parse first, because comparing Strings would
	 * sort "10" before "9" and give pageNumber "10" vs pageCount "9" the wrong answer.
	 */
	String endNumber;
	String forward;
	/**
	 * The items on this page; it stays null, not empty, until setList is called, so callers should
	 * check before iterating.
	 */
	List<product> list;
	String next;
	String p;
	String pageCount;
	String pageNumber;
	String pageSize;
	String startNumber;
	String startRecord;
	String startRow;
	String totalCount;
	public String getEndNumber() {
		return endNumber;
	}
	public String getForward() {
		return forward;
	}
	public List<product> getList() {
		return list;
	}
	public String getNext() {
		return next;
	}
	public String getP() {
		return p;
	}
	public String getPageCount() {
		return pageCount;
	}
	public String getPageNumber() {
		return pageNumber;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getStartNumber() {
		return startNumber;
	}
	public String getStartRecord() {
		return startRecord;
	}
	public String getStartRow() {
		return startRow;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public void setEndNumber(String endNumber) {
		this.endNumber = endNumber;
	}
	public void setForward(String forward) {
		this.forward = forward;
	}
	public void setList(List<product> list) {
		this.list = list;
	}
	public void setNext(String next) {
		this.next = next;
	}
	public void setP(String p) {
		this.p = p;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setStartNumber(String startNumber) {
		this.startNumber = startNumber;
	}
	public void setStartRecord(String startRecord) {
		this.startRecord = startRecord;
	}
	public void setStartRow(String startRow) {
		this.startRow = startRow;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
