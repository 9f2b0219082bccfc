/*
 * Extends BaseMsg with a single BonusRecord, stored and returned as given.
 */
package com.pelnevan.model.entity.redenvelop;

import com.pelnevan.model.entity.base.BaseMsg;

public class RednvelopDetail extends BaseMsg {
	BonusRecord bonusRecord;

	public BonusRecord getBonusRecord() {
		return bonusRecord;
	}

	public void setBonusRecord(BonusRecord bonusRecord) {
		this.bonusRecord = bonusRecord;
	}
}
