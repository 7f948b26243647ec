// Stand-in for AMap search's PoiSearch: keyword and nearby search over the stand-in's places (Places).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode);

        void onPoiItemSearched(PoiItem item, int errorCode);
    }

    /** what to look for: a keyword, a category and a city (a hint, unless the city limit is on) */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    /** a circle around a point that a nearby search keeps to */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusMeters) {
            this.center = center;
            this.radius = radiusMeters;
        }

        public int getRange() {
            return radius;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** searches; the page (pages start at 1; 0 is the first page too) reaches the listener on the main thread */
    public void searchPOIAsyn() {
        // The search runs at once on the calling thread and only the answer is posted, while
        // AMap's searchPOIAsyn searches on a worker thread.
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private PoiResult search() {
        // The category is used only when the keyword is empty, so a query with both matches the
        // keyword alone, while AMap narrows the keyword by the category.
        String keyword = join(query.query, query.category);
        List<Places.Place> found = Places.search(keyword, query.cityLimit ? query.city : null,
                bound == null ? null : bound.center, bound == null ? 0 : bound.radius);
        int size = Math.max(1, query.pageSize);
        int from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            Places.Place p = found.get(i);
            page.add(PoiItem.of(p, bound == null ? -1 : (int) Places.distance(bound.center, p.point())));
        }
        return new PoiResult(page);
    }

    private static String join(String a, String b) {
        return a == null || a.isEmpty() ? (b == null ? "" : b) : a;
    }
}
