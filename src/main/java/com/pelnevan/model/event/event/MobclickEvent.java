/*
 * Holds string constants used as event identifiers; each value is identical to its constant's
 * name.
 */
package com.pelnevan.model.event.event;

public class MobclickEvent {
	/**
	 * 点击标
	 */
	public static final String event_buy_press = "event_buy_press";
	/**
	 * 购买成功
	 */
	public static final String event_buy_success = "event_buy_success";
	/**
	 * 取消购买
	 */
	public static final String event_buy_cancel = "event_buy_cancel";
	
	/**
	 * 点击购买页充值
	 */
	public static final String event_buy_amount = "event_buy_amount";
}
