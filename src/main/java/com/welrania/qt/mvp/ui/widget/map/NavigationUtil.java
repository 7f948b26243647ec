/*
 * Launches an installed map client to navigate or plan a route, trying Gaode first, then Baidu. If
 * neither is installed it shows a toast or opens a download page. Coordinates come in as GCJ-02,
 * as AMap's LatLonPoint uses, and are passed to Gaode unchanged. They are converted to BD-09 with
 * GCJ02ToBD09 before being built into Baidu URIs. Install checks all go through isInstallPackage,
 * which looks up the package name in PackageManager. The class keeps no mutable state between
 * calls.
 */
package com.welrania.qt.mvp.ui.widget.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import java.net.URISyntaxException;

/**
 * 地图导航帮助类
 */
public class NavigationUtil {

    /* 高德地图包名 */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    /* 百度地图包名 */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /** 高德地图下载地址 */
    public static final String DOWNLOAD_GAODE_MAP = "http://www.autonavi.com/";

    /** 百度地图下载地址 */
    public static final String DOWNLOAD_BAIDU_MAP = "http://map.baidu.com/zt/client/index/";

    private static String[] paks = new String[]{PN_GAODE_MAP, PN_BAIDU_MAP};

    private NavigationUtil(){}

    /**
     * bd09坐标转换为火星坐标
     *
     * @param loc 百度坐标
     *
     * @return 火星坐标
     */
    public static LatLng BD09ToGCJ02(LatLng loc) {
        // Removes the fixed BD-09 shift first (0.0065 in longitude, 0.006 in latitude), then
        // undoes the small radius and angle perturbations in polar form. The result is approximate
        // because the correction terms are computed from the shifted values, not the original
        // GCJ-02 ones.
        double x = loc.longitude - 0.0065;
        double y = loc.latitude - 0.006;

        // Scale factor for the sine and cosine correction terms, equal to π·3000/180.
        double x_PI = Math.PI * 3000.0 / 180.0;
        // Converts to polar form and nudges the radius by at most 0.00002 and the angle by at most
        // 0.000003 radians. Each nudge depends on the other coordinate.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_PI);


        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    public static LatLng GCJ02ToBD09(LatLng loc) {

        // Forward direction of the conversion above: perturb in polar form first, then add the
        // fixed shift. For example, a point at longitude 116.4 ends up at about 116.4065 plus a
        // correction of order 0.00002.
        double x = loc.longitude;
        double y = loc.latitude;

        double x_PI = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_PI);


        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    public static void startOtherMap(Context mContext, LatLonPoint latLonPoint) {

        // A point with either component exactly 0 is treated as unknown. In that case only a toast
        // is shown and no app is launched.
        if (latLonPoint.getLatitude() != 0 && latLonPoint.getLongitude() != 0){

            // Builds a Gaode navigation URI from the point's coordinates without conversion. Other
            // parameters are passed through as literals.
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    android.net.Uri.parse(
                            "androidamap://navi?sourceApplication=" +
                                    "税源地图" +
                                    "&lat=" + latLonPoint.getLatitude() +
                                    "&lon=" + latLonPoint.getLongitude() +
                                    "&dev=" + 0 +
                                    "&style=" + "2"));

            // Pinning the package sends the intent only to Gaode. The install check below decides
            // whether to launch it or fall back to the Baidu client.
            intent.setPackage(NavigationUtil.PN_GAODE_MAP);//包名
            if (NavigationUtil.isInstallPackage(mContext, PN_GAODE_MAP)) {
                mContext.startActivity(intent);
            } else {
                startBaiduMap(mContext, latLonPoint);
            }
        }else {
            ToastUtils.show("终点坐标不明确，请确认");
        }
    }

    /**
     * 启动百度客户端导航
     */
    public static void startBaiduMap(Context context, LatLonPoint latLonPoint) {
        /**
         * 方便坐标系的转换
         */
        LatLng target = GCJ02ToBD09(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        Intent intent = null;
        try {
            // The location is the BD-09 point converted above, written as latitude,longitude. The
            // intent: URI also names the Baidu package.
            intent = Intent.getIntent("intent://map/navi?location=" + target.latitude + "," + target.longitude + "&type=TIME" + "&src=thirdapp.navi.hndist.sydt#Intent;" + "scheme=bdapp;package=com.baidu.BaiduMap;end");

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        //启动客户端
        if (NavigationUtil.isInstallPackage(context, PN_BAIDU_MAP)) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("请安装安装高德/百度地图客户端");
        }
    }

    /**
     * 以起点和终点进行地图导航，有多种选择，优先选用gaode地图，其次baidu地图，都不存在导航至网页选择下载
     *
     * @param startLatitude  起点纬度
     * @param startLongitude 起点经度
     * @param startPoiName   起点名
     * @param endLatitude    终点纬度
     * @param endLongitude   终点经度
     * @param endPoiName     终点名
     */
    public static void openRouteMap(Context context, double startLatitude, double startLongitude, String startPoiName, double endLatitude, double endLongitude, String endPoiName, String APPNAME) {
        // Fallback order is Gaode, then Baidu with converted coordinates, then the Gaode download
        // page in a browser.
        if (NavigationUtil.isGdMapInstalled(context)) {
            NavigationUtil.openGaodeRouteMap(context,startLatitude, startLongitude, startPoiName, endLatitude, endLongitude, endPoiName, APPNAME);
        } else {
            if (NavigationUtil.isBaiduMapInstalled(context)){
                // Both ends are converted because the Baidu route URI is given BD-09 coordinates,
                // while Gaode receives the input unchanged.
                LatLng bdStart = NavigationUtil.GCJ02ToBD09(new LatLng(startLatitude, startLongitude));
                LatLng bdEnd = NavigationUtil.GCJ02ToBD09(new LatLng(endLatitude, endLongitude));
                NavigationUtil.openBaiduiDrectionMap(context, bdStart.latitude, bdStart.longitude, startPoiName, bdEnd.latitude, bdEnd.longitude, endPoiName);
            } else {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(NavigationUtil.DOWNLOAD_GAODE_MAP)));
            }
        }
    }

    /**
     * 打开高德地图应用进行路径规划
     *
     * @param slat  起点纬度
     * @param slon  起点经度
     * @param sname 起点名称
     * @param dlat  终点纬度
     * @param dlon  终点经度
     * @param dname 终点名称
     * @param APPNAME 来源应用名
     */
    public static void openGaodeRouteMap(Context mContext, double slat, double slon, String sname,double dlat, double dlon,String dname, String APPNAME) {
        // The sid and did parameters are left empty. The route is described only by coordinates
        // and names, which are concatenated into the URI as given.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" +
                APPNAME +
                "&sid=" +
                "&slat=" + slat +
                "&slon=" + slon +
                "&sname=" + sname +
                "&did=" +
                "&dlat=" + dlat +
                "&dlon=" + dlon +
                "&dname=" + dname +
                "&dev=" + 1 +
                "&t=" + 1);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // There is no install check here. Callers must confirm Gaode is present first, since
        // startActivity throws ActivityNotFoundException when nothing handles the intent.
        intent.setPackage(PN_GAODE_MAP);
        mContext.startActivity(intent);
    }

    /**
     * 调用百度地图，通过路径规划进行地图导航
     *
     * @param startLat  起点纬度
     * @param startLon  起点经度
     * @param startName 起点名称
     * @param endLat    终点纬度
     * @param endLon    终点经度
     * @param endName   终点名
     */
    public static void openBaiduiDrectionMap(Context mContext, double startLat, double startLon, String startName, double endLat, double endLon, String endName) {
        // Origin and destination are each written as "name:…|latlng:lat,lon". The coordinates must
        // already be BD-09, as openRouteMap prepares them.
        Uri uri = Uri.parse("baidumap://map/direction?" +
                "origin=name:" +
                startName +
                "|latlng:" + startLat + "," + startLon +
                "&destination=name:" + endName + "|latlng:" + endLat + "," + endLon +
                "&mode=transit&sy=0&index=0&target=0");

        // No package is set, so any app registered for the baidumap scheme can handle the intent.
        // Callers check for Baidu first.
        mContext.startActivity(new Intent("android.intent.action.VIEW", uri));
    }


    /** 判断当前环境是否安装了高德地图 */
    public static boolean isGdMapInstalled(Context context) {
        return isInstallPackage(context, PN_GAODE_MAP);
    }

    /** 判断当前环境是否安装了百度地图 */
    public static boolean isBaiduMapInstalled(Context context) {
        return isInstallPackage(context, PN_BAIDU_MAP);
    }

    /** 通过PackageManager判断是否安装 */
    private static boolean isInstallPackage(Context context, String packageName) {
        try {
            // With flags 0 this only asks whether the package exists. It throws
            // NameNotFoundException when the package is absent, which maps to false below.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
