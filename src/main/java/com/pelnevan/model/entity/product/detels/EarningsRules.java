/*
 * Holds two float rates and a holding time given as a String, set and read through plain
 * accessors.
 */
package com.pelnevan.model.entity.product.detels;

public class EarningsRules {
	/**
	 * Both rates are float, so decimals such as 0.1 are stored only approximately; round or format
	 * them before display or comparison.
	 */
	float finalInterestRate;
	/**
	 * Holding time stays text, so any numeric use needs parsing by the caller.
	 */
	String holdingTime;
	float interestRate;
	public float getFinalInterestRate() {
		return finalInterestRate;
	}
	public String getHoldingTime() {
		return holdingTime;
	}
	public float getInterestRate() {
		return interestRate;
	}
	public void setFinalInterestRate(float finalInterestRate) {
		this.finalInterestRate = finalInterestRate;
	}
	public void setHoldingTime(String holdingTime) {
		this.holdingTime = holdingTime;
	}
	public void setInterestRate(float interestRate) {
		this.interestRate = interestRate;
	}
}
