/*
 * Static helpers with no state: one turns a search-service coordinate into a map coordinate, and
 * the others format route durations and distances for display.
 */
package com.welrania.qt.mvp.ui.widget.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图工具: search points to map points, and a route's time and length as text.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Seconds as "1小时5分钟", "5分钟" or, under a minute, "30秒".
     */
    public static String getFriendlyTime(int seconds) {
        if (seconds >= 3600) {
            // Minutes are what is left after whole hours, and leftover seconds are dropped: 3930
            // gives 1 hour and 330 seconds, so 1小时5分钟.
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
        }
        if (seconds >= 60) {
            return seconds / 60 + "分钟";
        }
        return seconds + "秒";
    }

    /**
     * Metres as "1.5公里" from a kilometre on, else "800米".
     */
    public static String getFriendlyLength(int meters) {
        if (meters >= 1000) {
            // Locale.CHINA fixes the decimal sign, and %.1f rounds to one place: 1549 gives 1.549,
            // shown as 1.5公里.
            return String.format(java.util.Locale.CHINA, "%.1f公里", meters / 1000f);
        }
        return meters + "米";
    }
}
