/*
 * Extends BaseMsg with two values of the same type, Result, named pager and result.
 */
package com.pelnevan.model.entity.product;

import com.pelnevan.model.entity.base.BaseMsg;

public class Products extends BaseMsg {
	/**
	 * Because pager is typed Result, it carries every Result field, including the product list.
	 */
	private Result pager;

	private Result result;

	public Result getPager() {
		return pager;
	}

	public Result getResult() {
		return result;
	}

	public void setPager(Result pager) {
		this.pager = pager;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
