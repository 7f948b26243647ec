/*
 * Rejects taps that come too soon after the last accepted tap. One static timestamp, shared by
 * every caller, is compared with the current time.
 */
package com.welrania.qt.mvp.ui.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long MIN_DELAY_TIME = 1000;
    /**
     * Shared by every screen, so a tap on one button can make a tap on another button count as
     * fast. It starts at 0, so the app's first tap is never fast.
     */
    private static long lastClickTime;

    /**
     * True when the previous click came less than a second ago; the first click of a pair is
     * never fast.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean fast = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        if (!fast) {
            // The time is stored only for accepted taps. With taps at 0, 600 and 1200 ms, the 600
            // one is rejected and 1200 is measured from 0, so it is accepted; a gap of exactly
            // 1000 ms is accepted too.
            lastClickTime = currentClickTime;
        }
        return fast;
    }
}
