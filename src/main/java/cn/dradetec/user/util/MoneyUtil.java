package cn.dradetec.user.util;

import java.math.BigDecimal;

/**
 * Money compared exactly.
 */
public class MoneyUtil {

    /**
     * True when the order amount does not reach the minimum amount.
     */
    public static boolean moneyComp(String minPrice, String orderPrice) {
        // For example, min "20" with order "19.9" gives true, and equal amounts give false.
        return BigDecimal.valueOf(Utils.toDouble(orderPrice)).compareTo(BigDecimal.valueOf(Utils.toDouble(minPrice))) < 0;
    }
}
