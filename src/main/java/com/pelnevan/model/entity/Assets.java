/*
 * Extends BaseMsg with three count values and a result object, each stored and returned unchanged
 * by plain accessors.
 */
package com.pelnevan.model.entity;

import com.pelnevan.model.entity.base.BaseMsg;

public class Assets extends BaseMsg {
	/**
	 * These counts are strings, so a caller doing arithmetic must parse them first and handle null
	 * or non-numeric text.
	 */
	String newRedEnvelopeNumber;
	String newRedemptionNumber;
	String redEnvelopeNumber;
	/**
	 * The field shares its name with its type result, and Java resolves each use by context.
	 */
	result result;

	public String getNewRedEnvelopeNumber() {
		return newRedEnvelopeNumber;
	}

	public String getNewRedemptionNumber() {
		return newRedemptionNumber;
	}

	public String getRedEnvelopeNumber() {
		return redEnvelopeNumber;
	}

	public result getResult() {
		return result;
	}

	public void setNewRedEnvelopeNumber(String newRedEnvelopeNumber) {
		this.newRedEnvelopeNumber = newRedEnvelopeNumber;
	}

	public void setNewRedemptionNumber(String newRedemptionNumber) {
		this.newRedemptionNumber = newRedemptionNumber;
	}

	public void setRedEnvelopeNumber(String redEnvelopeNumber) {
		this.redEnvelopeNumber = redEnvelopeNumber;
	}

	public void setResult(result result) {
		this.result = result;
	}

}
