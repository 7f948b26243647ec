/*
 * Builds AMap location clients: createDefaultOption gives a settings object, and
 * createLocationClient binds settings and a listener to a new client. No call here starts or stops
 * the client.
 */
package com.welrania.qt.mvp.ui.widget.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位客户端工厂
 */
public class ALocationClientFactory {

    /**
     * High accuracy, with the address, every two seconds.
     */
    public static AMapLocationClientOption createDefaultOption() {
        // Each setter returns an option, and the chain hands that option back as the result.
        return new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setInterval(2000)
                .setNeedAddress(true);
    }

    public static AMapLocationClient createLocationClient(Context context, AMapLocationClientOption option,
                                                          AMapLocationListener listener) {
        // The application context is used, so the client keeps no reference to a short-lived
        // context such as an activity.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }
}
