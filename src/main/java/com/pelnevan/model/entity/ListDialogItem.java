/*
 * Pairs two strings, first and next, with an optional untyped object that callers can attach.
 */
package com.pelnevan.model.entity;

public class ListDialogItem {
	String first;
	String next;
	/**
	 * The field is typed as Object, so whoever reads it back must cast it to the type that was
	 * stored.
	 */
	Object object;

	public ListDialogItem() {
		super();
	}

	/**
	 * Sets only first and next, and object stays null until setObject is called.
	 */
	public ListDialogItem(String first, String next) {
		super();
		this.first = first;
		this.next = next;
	}

	public String getFirst() {
		return this.first;
	}

	public String getNext() {
		return this.next;
	}

	public Object getObject() {
		return object;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setObject(Object object) {
		this.object = object;
	}

}
