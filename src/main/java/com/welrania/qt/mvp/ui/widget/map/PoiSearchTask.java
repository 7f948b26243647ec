/*
 * Runs nearby place searches and fills one PoiAdapter with the results. onSearch builds a query
 * and a new PoiSearch on each call and sends it asynchronously. onPoiSearched turns each PoiItem
 * into a LocationBean and replaces the adapter's list. Results that arrive while no adapter is set
 * are dropped, and the shared instance keeps only the adapter set last.
 */
package com.welrania.qt.mvp.ui.widget.map;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welrania.qt.mvp.ui.adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边搜索: the places within a kilometre of a point that match the keyword (any place for an
 * empty one), listed in the adapter set with setAdapter.
 */
public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {

    private static PoiSearchTask instance;
    private final Context context;
    private PoiAdapter adapter;

    private PoiSearchTask(Context context) {
        // The application context is kept because the single instance lives longer than any
        // screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized PoiSearchTask getInstance(Context context) {
        if (instance == null) {
            instance = new PoiSearchTask(context);
        }
        return instance;
    }

    public PoiSearchTask setAdapter(PoiAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public void onSearch(String keyword, String city, double latitude, double longitude) {
        // The empty string is the type filter, so no place category is narrowed.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // The page size and page number are fixed, so each call fetches one page and no further
        // paging follows.
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(context, query);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        List<LocationBean> locations = new ArrayList<>();
        // On any error or a missing list, locations stays empty, so the adapter is cleared rather
        // than left with older results.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                locations.add(new LocationBean(item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude(),
                        item.getTitle(), item.getSnippet()));
            }
        }
        if (adapter != null) {
            // The list is replaced first, then the adapter is told to redraw; without the notify
            // call the rows would not change.
            adapter.setLocations(locations);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int errorCode) {
    }
}
