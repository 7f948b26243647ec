/*
 * A singleton around the AMap location client that delivers position fixes to one registered
 * listener. getInstance creates the manager, which builds and configures a client. If the manager
 * already exists but destroy has nulled the client, getInstance rebuilds only the client. The
 * client is static, so startLocation, stopLocation and destroy act on it without an instance, and
 * they do nothing until getInstance has built one. Each fix goes through onLocationChanged, which
 * logs it and forwards it. setInterval and setIsOnceLocation swap in a fresh option set on the
 * live client.
 */
package com.welrania.qt.mvp.ui.widget.map;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import me.jessyan.art.c.e_2;

/**
 * <pre>
 *     desc   : map地图工具库 -- 定位
 * </pre>
 */
public class LocationManager  implements AMapLocationListener {



    /**
     * This single shared instance keeps the listener, and it survives destroy, which clears only
     * the static client.
     */
    private static LocationManager manager;

    /**
     * The outer check lets callers skip the lock when both objects exist. Inside the lock, a
     * missing manager is created, which also builds a client; otherwise a null client is rebuilt
     * on the existing manager. The context is used only in those two cases.
     */
    public static LocationManager getInstance(Context context){
        if (manager == null || locationClient == null){
            synchronized (LocationManager.class){
                if (manager == null){
                    manager = new LocationManager(context);

                } else if (locationClient == null){
                    manager.initLocation(context);
                }
            }
        }
        return manager;
    }

    private LocationManager(Context context) {
        initLocation(context);
    }

    //声明AMapLocationClient类对象
    private static AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private  AMapLocationClientOption locationOption;

    public interface OnLocationListener{
        void onChange(AMapLocation loc);
    }

    /**
     * Only one listener is held, and setting a new one replaces the previous one.
     */
    private OnLocationListener locationListener;

    public void setLocationListener(OnLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Each call builds a new option set from scratch. Earlier settings are never merged in; only
     * the interval, in milliseconds, and the once-only flag vary.
     */
    public AMapLocationClientOption getDefaultOption(int interver,boolean isOnceLocation){

        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(true); //可选，设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000); //可选，设置网络请求超时时间
        mOption.setInterval(interver); //可选，设置定位间隔
        mOption.setNeedAddress(true); //可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(isOnceLocation); //可选，设置是否单次定位
        mOption.setOnceLocationLatest(false); //可选，设置是否等待wifi刷新
        // This is a static setter, so the protocol applies to every option object, not only
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //可选， 设置网络请求的协议。可选HTTP或者HTTPS
        mOption.setSensorEnable(false); //可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位

        return mOption;
    }
    public void initLocation(Context context){
        //初始化client
        try {
            // The application context is passed so that the static, long-lived client does not
            // hold on to an activity context.
            locationClient = new AMapLocationClient(context.getApplicationContext());
            // The default is continuous updates every 5000 ms (5*1000). This also overwrites any
            // option set earlier through setInterval.
            locationOption = getDefaultOption(5*1000,false);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(this);
        }catch (Exception e){
            // On failure locationClient may stay null; the static start and stop calls and the
            // setters then skip the client, and the next getInstance call tries again.
            e.printStackTrace();

        }


    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null results are only logged. The listener is never called with null.
        if (null != aMapLocation) {
            e_2.a("定位结果:" + LocationUtils.getLocationLog(aMapLocation));

            if (locationListener != null) {
                locationListener.onChange(aMapLocation);
            }
        }else {
            Log.e("TAG", "aMapLocation == null");
        }
    }

    /**
     * 开始定位
     *
     */
    public static void startLocation(){
        // Without a built client, this call does nothing.
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     *
     */
    public static void stopLocation(){
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     *
     */
    public static void destroy(){
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // Nulling the client makes the next getInstance call rebuild it through initLocation,
        // reusing the existing manager and its listener.
        locationClient = null;

    }

    /**
     * This switches to continuous updates every time milliseconds and returns this for chaining.
     * With no client, the option is only stored, and a later initLocation replaces it with the
     * default.
     */
    public LocationManager setInterval(int time) {
        locationOption = getDefaultOption(time,false);
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
        }
        return this;
    }

    /**
     * This switches to a single fix, and time is still passed on as the interval value.
     */
    public LocationManager setIsOnceLocation(int time) {
        locationOption = getDefaultOption(time,true);
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
        }
        return this;
    }
}
