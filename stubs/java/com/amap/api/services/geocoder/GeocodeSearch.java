// Stand-in for AMap search's GeocodeSearch: a point's address is that of the nearest of the stand-in's places.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int errorCode);

        void onGeocodeSearched(GeocodeResult result, int errorCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Names the nearest place however far away and ignores radius and type, while AMap's service
     * looks the point up online.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint p = query == null ? null : query.getPoint();
        final RegeocodeResult result = p == null ? null : new RegeocodeResult(address(p.getLatitude(), p.getLongitude()));
        final int code = p == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    static RegeocodeAddress address(double lat, double lng) {
        Places.Place n = Places.nearest(lat, lng);
        return new RegeocodeAddress(n.city + n.district + n.street + n.name + "附近", n.city, n.district, n.street);
    }
}
