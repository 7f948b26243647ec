/*
 * Formats and parses dates with patterns in the Locale.CHINA locale and the device's time zone,
 * and turns second counts into 小时/分钟 text. A new SimpleDateFormat is built for every call. The
 * duration helpers split a second count into whole hours and the minutes left over.
 */
package com.welrania.qt.mvp.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具. Times of day are in the device's zone; parking durations are whole seconds.
 */
public class DateUtils {

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        // A fresh formatter per call keeps the methods usable from several threads, since
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(long millis) {
        return format(new Date(millis), DATE_TIME);
    }

    /**
     * Epoch milliseconds as "HH:mm".
     */
    public static String formatHourMinute(long millis) {
        return format(new Date(millis), "HH:mm");
    }

    /**
     * Null when the text does not fit the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            // Parsing is lenient by default and reads only a leading match, so "2020-13-01" rolls
            // over into the next year and trailing text is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss".
     */
    public static Date parseDateTime(String text) throws ParseException {
        // Unlike parseDate, a mismatch throws ParseException to the caller.
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(text);
    }

    public static Date addCalendarField(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar normalises the result: adding one MONTH to January 31 gives the last day of
        // February.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * Seconds as "2小时5分钟", or "5分钟" under an hour.
     */
    public static String formatDuration(Long seconds) {
        // 3900 seconds gives "1小时5分钟" and 59 seconds "0分钟". A null argument throws on unboxing.
        long hours = seconds / 3600;
        return hours > 0 ? hours + "小时" + formatMinutes(seconds) + "分钟" : formatMinutes(seconds) + "分钟";
    }

    /**
     * The whole hours of a span of seconds, "2小时"; empty under an hour (the caller appends the
     * minutes).
     */
    public static String formatDurationHours(Long seconds) {
        long hours = seconds / 3600;
        // 7200 gives "2小时"; 3599 gives the empty string.
        return hours > 0 ? hours + "小时" : "";
    }

    /**
     * The whole minutes left over after the whole hours of a span of seconds, as a number (the
     * caller appends 分).
     */
    public static String formatMinutes(Long seconds) {
        // 7325 seconds leaves 125 after whole hours, so the result is "2"; a negative input gives
        // a negative number.
        return String.valueOf(seconds % 3600 / 60);
    }
}
