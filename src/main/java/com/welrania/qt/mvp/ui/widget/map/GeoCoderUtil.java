/*
 * Looks up the address of a point through one shared GeocodeSearch. geoAddress stores the listener
 * and sends an asynchronous reverse-geocode query. The search service then calls
 * onRegeocodeSearched, which hands the formatted address, or an empty string, to the stored
 * listener. The instance and its listener field are shared, so a result goes to whichever listener
 * the latest geoAddress call set.
 */
package com.welrania.qt.mvp.ui.widget.map;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 逆地理编码: the address of a point, within 200 metres, handed to the listener; "" when none is
 * found.
 */
public class GeoCoderUtil implements GeocodeSearch.OnGeocodeSearchListener {

    public interface GeoCoderAddressListener {
        void onGeoCodeFinish(String address);
    }

    /**
     * Created on the first getInstance call and then kept; contexts passed to later calls are
     * ignored.
     */
    private static GeoCoderUtil instance;
    private final GeocodeSearch search;
    private GeoCoderAddressListener listener;

    private GeoCoderUtil(Context context) {
        // The application context is used because the single instance outlives any screen that
        // first asks for it.
        search = new GeocodeSearch(context.getApplicationContext());
        search.setOnGeocodeSearchListener(this);
    }

    public static synchronized GeoCoderUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GeoCoderUtil(context);
        }
        return instance;
    }

    public void geoAddress(LatLngEntity point, GeoCoderAddressListener listener) {
        this.listener = listener;
        // GeocodeSearch.AMAP states that the given coordinates are in AMap's own coordinate
        // system.
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(point.getLatitude(), point.getLongitude()),
                200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        if (listener != null) {
            // An error code, a null result or a null address all count as not found, so the
            // listener is called on every callback, failures included.
            boolean found = errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null;
            listener.onGeoCodeFinish(found ? result.getRegeocodeAddress().getFormatAddress() : "");
        }
    }

    /**
     * The code here never asks for forward geocoding, so this callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int errorCode) {
    }
}
