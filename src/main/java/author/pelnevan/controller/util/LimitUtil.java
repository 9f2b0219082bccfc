package author.pelnevan.controller.util;

import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Shows a card's or bank's payment limit (maxPayInfo) on the purchase form.
 */
public class LimitUtil
{

	/**
	 * maxPayInfo is shown as the server wrote it, unless it is bare amounts in yuan: one amount
	 * is the single-payment limit, two amounts split by "," or "|" are the single and daily
	 * limits. A null value throws, and callers then blank the view.
	 */
	public static void Change(TextView view, String maxPayInfo)
	{
		if (maxPayInfo == null)
		{
			throw new NullPointerException("maxPayInfo is null");
		}
		String info = maxPayInfo.trim();
		String[] parts = info.split("[,，|]");
		String text = info;
		if (parts.length == 1 && isAmount(parts[0]))
		{
			text = "单笔限额" + formatYuan(parts[0]);
		}
		else if (parts.length == 2 && isAmount(parts[0]) && isAmount(parts[1]))
		{
			text = "单笔限额" + formatYuan(parts[0]) + "，单日限额" + formatYuan(parts[1]);
		}
		view.setText(text);
	}

	private static boolean isAmount(String s)
	{
		return s.trim().matches("\\d+(\\.\\d+)?");
	}

	/**
	 * Whole ten-thousands read as "5万元"; anything else keeps thousands separators.
	 */
	private static String formatYuan(String amount)
	{
		BigDecimal value = new BigDecimal(amount.trim());
		BigDecimal wan = new BigDecimal(10000);
		if (value.compareTo(wan) >= 0 && value.remainder(wan).signum() == 0)
		{
			return value.divide(wan).stripTrailingZeros().toPlainString() + "万元";
		}
		return NumberFormatUtil.format_custom(value.toPlainString(), "###,##0.##") + "元";
	}
}
