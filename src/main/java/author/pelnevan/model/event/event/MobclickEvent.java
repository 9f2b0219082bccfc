/*
 * String event identifiers for the ranking view and the purchase flow; each value repeats its
 * field name.
 */
package author.pelnevan.model.event.event;

public class MobclickEvent {

	/**
	 * 排行榜查看者详情
	 */
	public static final String event_rank_check = "event_rank_check";

	/**
	 * 点击立即购买的页面
	 */
	public static final String event_buy_press = "event_buy_press";
	/**
	 * 输入数量的次数
	 */
	public static final String event_buy_amount = "event_buy_amount";
	/**
	 * 交易取消的次数
	 */
	public static final String event_buy_cancel = "event_buy_cancel";
	/**
	 * 交易成功的次数
	 */
	public static final String event_buy_success = "event_buy_success";
}
