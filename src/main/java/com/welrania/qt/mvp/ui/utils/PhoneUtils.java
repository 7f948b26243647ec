/*
 * Checks Chinese mobile, landline and ID-card numbers against fixed patterns; every public check
 * hands its pattern and text to matches, and the four mobile-named checks share one pattern.
 */
package com.welrania.qt.mvp.ui.utils;

import java.util.regex.Pattern;

/**
 * 手机号、电话号码、身份证号校验; a null value is never valid.
 */
public class PhoneUtils {

    /** 中国大陆手机号: 11 digits starting 13-19 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 固定电话: optional area code 0xx(x) with an optional dash, then 7 or 8 digits */
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");
    /** 身份证: 15 digits, or 17 digits and a check digit or X */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isMobile(String s) {
        return matches(MOBILE, s);
    }

    public static boolean isMobileNumber(String s) {
        return matches(MOBILE, s);
    }

    public static boolean isPhone(String s) {
        return matches(MOBILE, s);
    }

    public static boolean isPhoneNumber(String s) {
        return matches(MOBILE, s);
    }

    public static boolean isTelephoneNumber(String s) {
        return matches(TELEPHONE, s);
    }

    public static boolean isIdCard(String s) {
        return matches(ID_CARD, s);
    }

    /**
     * Trims first, so " 13800000000 " passes; the anchors plus matches() require the whole trimmed
     * text to fit, e.g. "010-12345678" fits TELEPHONE as area 010, a dash, then eight digits.
     */
    private static boolean matches(Pattern pattern, String s) {
        return s != null && pattern.matcher(s.trim()).matches();
    }
}
