/*
 * Extends BaseMsg with one identifyingcode string, set and read unchanged through a single setter
 * and getter.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

public class CheckCode extends BaseMsg {
	String identifyingcode;

	public String getIdentifyingcode() {
		return identifyingcode;
	}

	public void setIdentifyingcode(String identifyingcode) {
		this.identifyingcode = identifyingcode;
	}
}
