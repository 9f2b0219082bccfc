/*
 * Extends BaseMsg with four lists. Three of them hold product items and one holds recentbusiness
 * items, and each list is null until its setter runs.
 */
package com.pelnevan.model.entity.product;

import com.pelnevan.model.entity.base.BaseMsg;
import com.pelnevan.model.entity.product.detels.product;

import java.util.List;

public class Products3 extends BaseMsg{
	/**
	 * The honour, on-sell and sold-out lists share the element type product, so one item type
	 * serves all three.
	 */
	List<product> honour_list;
	List<product> onsell_list;
	/**
	 * Both the field and its element type are named recentbusiness, and Java resolves each use by
	 * context.
	 */
	List<recentbusiness> recentbusiness;
	List<product> soldout_list;
	public List<product> getHonour_list() {
		return honour_list;
	}
	public List<product> getOnsell_list() {
		return onsell_list;
	}
	public List<recentbusiness> getRecentbusiness() {
		return recentbusiness;
	}
	public List<product> getSoldout_list() {
		return soldout_list;
	}
	public void setHonour_list(List<product> honour_list) {
		this.honour_list = honour_list;
	}
	public void setOnsell_list(List<product> onsell_list) {
		this.onsell_list = onsell_list;
	}
	public void setRecentbusiness(List<recentbusiness> recentbusiness) {
		this.recentbusiness = recentbusiness;
	}
	public void setSoldout_list(List<product> soldout_list) {
		this.soldout_list = soldout_list;
	}
}
