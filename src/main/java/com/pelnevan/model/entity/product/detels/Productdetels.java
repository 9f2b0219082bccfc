/*
 * Groups a product, a list of activity items, a settlement date, an error message and a status. It
 * does not extend BaseMsg, so its own errorMsg and status fields hold those values.
 */
package com.pelnevan.model.entity.product.detels;

import java.util.List;

public class Productdetels {
	List<activity> activity;
	String errorMsg;
	/**
	 * The field and its type are both named product; the type comes from this same package.
	 */
	product product;
	/**
	 * The settlement date is kept as raw text and is never parsed here.
	 */
	String settlementDate;
	String status;
	public List<activity> getActivity() {
		return activity;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public product getProduct() {
		return product;
	}
	public String getSettlementDate() {
		return settlementDate;
	}
	public String getStatus() {
		return status;
	}
	public void setActivity(List<activity> activity) {
		this.activity = activity;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setProduct(product product) {
		this.product = product;
	}
	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
