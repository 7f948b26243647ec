// Stand-in for AMap location's client: reports the position of the setting qt.location, with its nearest place's address.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

/**
 * The system property {@code qt.location} ("lat,lng") gives the position; by default 38.304676,116.838715, a point
 * in the city of the seed data. The position does not move, so each start reports one fix, on the main thread.
 */
public class AMapLocationClient {
    static final String DEFAULT_LOCATION = "38.304676,116.838715";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(current(option.isNeedAddress()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(report);
        // One fix per start: unlike the SDK, the option's interval and onceLocation are ignored,
        // so no further fixes follow until startLocation is called again.
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** the position of the setting, with the address of its nearest place when asked */
    public static AMapLocation current(boolean withAddress) {
        String[] ll = System.getProperty("qt.location", DEFAULT_LOCATION).split(",");
        AMapLocation loc = new AMapLocation("gps");
        loc.setLatitude(Double.parseDouble(ll[0].trim()));
        loc.setLongitude(Double.parseDouble(ll[1].trim()));
        loc.setAccuracy(10);
        loc.setTime(System.currentTimeMillis());
        if (withAddress) {
            Places.Place p = Places.nearest(loc.getLatitude(), loc.getLongitude());
            loc.setCity(p.city);
            loc.setDistrict(p.district);
            loc.setStreet(p.street);
            loc.setPoiName(p.name);
            loc.setAddress(p.city + p.district + p.address);
        }
        return loc;
    }
}
