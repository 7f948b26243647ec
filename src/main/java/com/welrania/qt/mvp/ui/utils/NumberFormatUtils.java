/*
 * Formats numeric text with DecimalFormat, using the default locale's separators, half-even
 * rounding and no grouping, so "1234.5" gives "1234.50"; text that is not a number throws
 * NumberFormatException.
 */
package com.welrania.qt.mvp.ui.utils;

import java.text.DecimalFormat;

/**
 * Rounds a number given as text; one decimal keeps its leading zero (0 gives "0.0"), two decimals
 * like "#.00" have none below one (0.5 gives ".50", which SearchAdapter completes).
 */
public class NumberFormatUtils {

    public static String formatOneDecimal(String value) {
        return new DecimalFormat("0.0").format(Double.parseDouble(value));
    }

    public static String formatTwoDecimals(String value) {
        return new DecimalFormat("#.00").format(Double.parseDouble(value));
    }
}
