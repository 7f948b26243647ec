/*
 * Turns one location result into a single log line. It checks for null first, then the error code,
 * and reads coordinates and address only after both checks pass.
 */
package com.welrania.qt.mvp.ui.widget.map;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果的日志文字
 */
public class LocationUtils {

    public static String getLocationLog(AMapLocation location) {
        if (location == null) {
            return "定位失败, 结果为空";
        }
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return "定位失败, 错误码:" + location.getErrorCode() + ", " + location.getErrorInfo();
        }
        return "定位成功, 经度:" + location.getLongitude() + ", 纬度:" + location.getLatitude()
                + ", 地址:" + location.getAddress();
    }
}
