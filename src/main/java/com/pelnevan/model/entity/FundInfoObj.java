/*
 * Message type built on BaseMsg that carries a single userFundInfo value through a plain getter
 * and setter.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

public class FundInfoObj extends BaseMsg {
  userFundInfo userFundInfo;

public userFundInfo getUserFundInfo() {
	return userFundInfo;
}

public void setUserFundInfo(userFundInfo userFundInfo) {
	this.userFundInfo = userFundInfo;
}
  
}
