/*
 * Formats numeric strings and doubles for display using DecimalFormat patterns, either with
 * thousands separators or with a pattern the caller supplies. It also trims trailing zeros from
 * rate strings.
 */
package author.pelnevan.controller.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化工具类
 */
public class NumberFormatUtil {

    /**
     * "12.50" loses its zero and becomes "12.5"; "3.00" becomes "3." and then "3".
     */
    public static String formatBonusRate(String formatRate) {
        while (formatRate.endsWith("0")) {
            formatRate = formatRate.substring(0, formatRate.length() - 1);
            // 去除所有可能的结尾0
        }
        if (formatRate.endsWith("."))
            // 如果去除.0后就没有小数点存在了，就需要把小数点也去除
            formatRate = formatRate.substring(0, formatRate.length() - 1);

        return formatRate;
    }

    /**
     * 自定义格式
     *
     * @param type  如 100,000,000 的类型为 ###,###
     */
    public static String format_custom(String value, String type) {
        // The string is parsed as a BigDecimal, so non-numeric input throws NumberFormatException.
        // It is then converted to double, so digits beyond double precision are lost. Rounding is
        // DecimalFormat's default, HALF_EVEN.
        BigDecimal number = new BigDecimal(value);
        double v = number.doubleValue();
        DecimalFormat df = new DecimalFormat(type);
        return df.format(v);
    }

    /**
     * 将String数字转为带千位分隔符的BigDecimal然后转为String
     * 例：100000 ->100,000
     */
    public static String format_thousands(String value) {
        BigDecimal number = new BigDecimal(value);
        double v = number.doubleValue();
        // No fraction digits are kept: "1234567" gives "1,234,567", and "1234.5" rounds half-even
        // to "1,234".
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(v);
    }

    /**
     * 将String数字转为带千位分隔符的BigDecimal并保留两位小数然后转为String
     * 例：10000 ->10,000.00
     */
    public static String format_thousands_decimal2(String value) {
        BigDecimal number = new BigDecimal(value);
        double v = number.doubleValue();
        // The "0" before the point keeps a leading zero: "0.5" gives "0.50".
        DecimalFormat df = new DecimalFormat("###,##0.00");
        return df.format(v);
    }

    /**
     * 保留两位小数并向上取值 NumberFormatUtil.getCeil(99.4859d); output:99.49
     */
    public static String getCeil(double v) {
        DecimalFormat df = new DecimalFormat("###,##0.00");
        // UP rounds away from zero, so 1.001 gives "1.01" and -1.001 gives "-1.01".
        df.setRoundingMode(RoundingMode.UP);
        return df.format(v);
    }

    /**
     * 自定义格式并向上取值
     */
    public static String getCeil(double v, String type) {
        // Rounds the same way as the two-decimal version, but uses the caller's pattern.
        DecimalFormat df = new DecimalFormat(type);
        df.setRoundingMode(RoundingMode.UP);
        return df.format(v);
    }

}
