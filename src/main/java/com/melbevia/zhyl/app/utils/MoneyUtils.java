package com.melbevia.zhyl.app.utils;

import java.math.BigDecimal;

/**
 * Amounts travel in cents; these turn them into yuan text and back.
 */
public class MoneyUtils {

    public static String cent2StringPrice(long cent) {
        return String.format("%.2f", cent2yuan(cent));
    }

    /**
     * A budget range "min~max"; a max not above min shows min only.
     */
    public static String cent2StringPrice(long min, long max) {
        return max > min ? cent2StringPrice(min) + "~" + cent2StringPrice(max) : cent2StringPrice(min);
    }

    public static double cent2yuan(long cent) {
        return cent / 100.0;
    }

    /**
     * Typed yuan to cents; empty or unreadable input gives 0.
     */
    public static long stringMoney2Long(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        } catch (Exception e) {
            return 0;
        }
    }
}
