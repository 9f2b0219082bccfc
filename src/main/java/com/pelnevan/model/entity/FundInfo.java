/*
 * Plain holder for a customer id, a third-party id and a token; its fields are package-private, so
 * code in the same package can also set them directly.
 */
package com.pelnevan.model.entity;

public class FundInfo {
	String custId;
	String thirdId;
	String token;
	public String getCustId() {
		return custId;
	}
	public String getThirdId() {
		return thirdId;
	}
	public String getToken() {
		return token;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
	
}
