/*
 * Extends BaseMsg with a bonus count, a buy amount and a list of product items, all stored
 * unchanged by plain accessors.
 */
package com.pelnevan.model.entity.redenvelop;

import com.pelnevan.model.entity.base.BaseMsg;
import com.pelnevan.model.entity.product.detels.product;

import java.util.List;

public class RedNvelopTake extends BaseMsg{
	 /**
	  * The count and the amount are Strings, so totals need parsing first, and a null or
	  * non-numeric value makes the parse fail.
	  */
	 String  bonusCount;
	 String buyAmount;
	 List<product> products;
	public String getBonusCount() {
		return bonusCount;
	}
	public String getBuyAmount() {
		return buyAmount;
	}
	public List<product> getProducts() {
		return products;
	}
	public void setBonusCount(String bonusCount) {
		this.bonusCount = bonusCount;
	}
	public void setBuyAmount(String buyAmount) {
		this.buyAmount = buyAmount;
	}
	public void setProducts(List<product> products) {
		this.products = products;
	}
}
