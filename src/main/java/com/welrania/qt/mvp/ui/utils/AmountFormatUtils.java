/*
 * Converts amount text exactly with BigDecimal, with no floating-point rounding. Both methods trim
 * their input. Null input throws NullPointerException, and text that is not a number throws
 * NumberFormatException.
 */
package com.welrania.qt.mvp.ui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化. Amounts are yuan (the bill's fee as text, arrears as whole yuan); the screens show
 * them with two decimals, and a request that wants a whole number (PreBoOrderReq.receivableFee)
 * gets fen.
 */
public class AmountFormatUtils {

    /**
     * "12" or "12.5" gives "12.00" / "12.50"; text that is no number throws NumberFormatException.
     */
    public static String formatAmount(String amount) {
        // HALF_UP rounding: "12.345" gives "12.35", "12.344" gives "12.34", and "1e2" gives
        // "100.00" because toPlainString avoids exponent form.
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Yuan to whole fen: "12.5" gives "1250".
     */
    public static String toIntegerAmount(String amount) {
        // The decimal point moves two places before rounding: "12.345" becomes 1234.5 and then
        // "1235".
        return new BigDecimal(amount.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
