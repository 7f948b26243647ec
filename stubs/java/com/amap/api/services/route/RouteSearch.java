// Stand-in for AMap search's RouteSearch: a drive route is the straight line from start to target.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The path's length is the great-circle distance; its time assumes {@link #CITY_SPEED_KMH}. */
public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    static final double CITY_SPEED_KMH = 30;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /** the passed points, areas to avoid and road to avoid are taken but not used */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        final DriveRouteResult result;
        final int code;
        if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            float meters = (float) Places.distance(ft.getFrom(), ft.getTo());
            // Unlike AMap, which times the path along real roads, this stub divides the length by
            // 30 km/h (8.33 m/s): 1000 m gives 120 s.
            long seconds = Math.round(meters / (CITY_SPEED_KMH / 3.6));
            DriveStep step = new DriveStep(Arrays.asList(ft.getFrom(), ft.getTo()), meters, seconds);
            result = new DriveRouteResult(ft.getFrom(), ft.getTo(),
                    Collections.singletonList(new DrivePath(meters, seconds, Collections.singletonList(step))));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, code);
            }
        });
    }
}
