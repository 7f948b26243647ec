package com.welrania.qt.mvp.ui.utils;

import java.text.DecimalFormat;

/**
 * Rounds a number given as text; like "#.0" and "#.00", a value below one has no leading zero
 * (0.5 gives ".5", which SearchAdapter completes).
 */
public class NumberFormatUtils {

    public static String formatOneDecimal(String value) {
        return new DecimalFormat("#.0").format(Double.parseDouble(value));
    }

    public static String formatTwoDecimals(String value) {
        return new DecimalFormat("#.00").format(Double.parseDouble(value));
    }
}
