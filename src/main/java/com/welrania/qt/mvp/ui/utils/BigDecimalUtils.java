/*
 * Adds or subtracts two amounts exactly. The inputs are trimmed first, and a null or non-numeric
 * input throws.
 */
package com.welrania.qt.mvp.ui.utils;

import java.math.BigDecimal;

/**
 * 金额的精确加减: both operands are decimal strings, and the result keeps the larger scale.
 */
public class BigDecimalUtils {

    public static String addStrings(String v1, String v2) {
        // "1.5" plus "2.25" gives "3.75", with scale 2 from the larger operand.
        return new BigDecimal(v1.trim()).add(new BigDecimal(v2.trim())).toPlainString();
    }

    public static String subtractStrings(String v1, String v2) {
        // "1" minus "2.50" gives "-1.50"; a negative result is returned as it is.
        return new BigDecimal(v1.trim()).subtract(new BigDecimal(v2.trim())).toPlainString();
    }
}
