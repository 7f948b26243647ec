package com.welrania.qt.mvp.ui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化 between the two units the server uses: whole fen (arrears sums, the pre-order fee)
 * and yuan with two decimals (what the screens show and the pay requests carry).
 */
public class AmountFormatUtils {

    /**
     * Fen to yuan: "1250" gives "12.50"; text that is no number throws NumberFormatException.
     */
    public static String formatAmount(String amount) {
        return new BigDecimal(amount.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Yuan to whole fen: "12.5" gives "1250".
     */
    public static String toIntegerAmount(String amount) {
        return new BigDecimal(amount.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
