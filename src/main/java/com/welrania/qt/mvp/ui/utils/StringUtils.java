/*
 * Null-tolerant emptiness checks plus masking of an account for display.
 */
package com.welrania.qt.mvp.ui.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 显示用的账号: 11 位手机号隐去中间四位, 如 138****0001; 其他原样返回
     */
    public static String formatUserCode(String userCode) {
        if (userCode == null || userCode.length() != 11) {
            return userCode;
        }
        // Keeps the first three and last four characters: "13800000001" gives "138" + "****" +
        // "0001"; any 11-character text is masked, digits or not, and null comes back as null.
        return userCode.substring(0, 3) + "****" + userCode.substring(7);
    }
}
