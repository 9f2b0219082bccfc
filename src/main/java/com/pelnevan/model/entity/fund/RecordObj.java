/*
 * Holds a list of listData entries; the setter keeps the given list reference as passed.
 */
package com.pelnevan.model.entity.fund;

import java.util.List;

public class RecordObj {
	List<listData> listData;

	public List<listData> getListData() {
		return listData;
	}

	public void setListData(List<listData> listData) {
		this.listData = listData;
	}

	
}
