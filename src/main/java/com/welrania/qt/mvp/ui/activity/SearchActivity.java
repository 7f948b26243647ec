/*
 * Searches points of interest with the AMap PoiSearch service and lets the user pick one.
 * Submitting non-empty text stores the trimmed keyword and shows a loading dialog. searchPoi then
 * starts an asynchronous query, and its answer arrives in onPoiSearched. That callback closes the
 * dialog and rebuilds addressList as AddressDto items for SearchAdapter, or shows an empty state.
 * Tapping an item returns its latitude and longitude as strings with RESULT_OK. The point passed
 * in as "mLatLonPoint" is handed to the adapter only; the search does not use it.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.AddressDto;
import com.welrania.qt.mvp.presenter.SubscribeListPresenter;
import com.welrania.qt.mvp.ui.adapter.SearchAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.SearchEditText;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IView;

public class SearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, BaseAdapter.OnItemClickListener, SearchEditText.OnSearchClickListener, IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.searchEditText)
    SearchEditText searchEditText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.llyTemp)
    RelativeLayout llyTemp;

    /**
     * Reset to 0 on every search and never increased, so only the first page of 30 is ever
     * requested.
     */
    private int pageNum = 0;

    /**
     * Set from the trimmed field text in onSearchClick, not from that method's keyword argument.
     */
    private String keyword = "";
    /**
     * searchPoi sets this to "" before testing it, so the city-free query branch is the one taken.
     */
    private String city = "";

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private SearchAdapter adapter;
    private LatLonPoint latLonPoint;

    /**
     * The same list instance is cleared and refilled on each result, then passed to the adapter.
     */
    private List<AddressDto> addressList = new ArrayList<>();

    @Override
    public SubscribeListPresenter buildPresenter() {
        return new SubscribeListPresenter(a_2.a(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        a_2.b(recyclerView, new LinearLayoutManager(this));
        searchEditText.setOnSearchClickListener(this);
        if (getIntent() != null) {
            // Stays null if the caller sent no "mLatLonPoint" extra, and the adapter then receives
            // null.
            latLonPoint = getIntent().getParcelableExtra("mLatLonPoint");
        }
        adapter = new SearchAdapter(this,latLonPoint);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Status 12 goes with empty-state text here and in onPoiSearched; 11 is set once results
        // are loaded.
        loadDataLayout.setStatus(12);
        loadDataLayout.setEmptyText("暂无数据");
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_list;
    }

    /**
     * 搜索poi搜索逻辑
     */
    protected void searchPoi() {
        pageNum = 0;
        city = "";

        if (city == null || "".equals(city)) {
            // An empty third argument means no city is given to the query.
            query = new PoiSearch.Query(keyword, "", "");
        } else {
            query = new PoiSearch.Query(keyword, "", city);
        }
        // Page size 30 and page 0 mean at most 30 results per search.
        query.setPageSize(30);
        query.setPageNum(pageNum);
        query.setCityLimit(true);

        // A new PoiSearch is built for each search, and this activity receives its callback.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @OnClick({R.id.backImg})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.backImg:
                finish();
                break;
        }
    }

    @Override
    public void onSearchClick(View view, String keyword) {
        // The raw text is tested before trimming, so input of only spaces passes and searches with
        // an empty keyword.
        if (!TextUtils.isEmpty(searchEditText.getText().toString())){
            // The dialog is closed only in onPoiSearched.
            ResponseDialog.showLoading(this,"正在搜索中...",false);
            this.keyword = searchEditText.getText().toString().trim();
            searchPoi();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // No message values are handled; every message is ignored.
        switch (message.a){

        }
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        // lat and lng are the strings built in onPoiSearched.
        AddressDto addressDto = (AddressDto) data;
        Intent intent = new Intent();
        intent.putExtra("lat",addressDto.getLat());
        intent.putExtra("lng",addressDto.getLng());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showMessage(String toastMsg) {
        ToastUtils.show(toastMsg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Closed first, whatever the result, and the error code i is not read.
        ResponseDialog.closeLoading();
        addressList.clear();
        // A null result, a null POI list or an empty list all lead to the empty state below.
        if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0){
            for (int p = 0; p < poiResult.getPois().size(); p ++){
                AddressDto addressDto = new AddressDto();
                // Copies the coordinates into a new point rather than keeping the result's own
                // object.
                LatLonPoint itemPoint = new LatLonPoint(poiResult.getPois().get(p).getLatLonPoint().getLatitude(),poiResult.getPois().get(p).getLatLonPoint().getLongitude());
                addressDto.setName(poiResult.getPois().get(p).getTitle());
                addressDto.setAddr(poiResult.getPois().get(p).getSnippet());
                // Coordinates are stored as text by string concatenation; a latitude of 39.9
                // becomes "39.9".
                addressDto.setLat(poiResult.getPois().get(p).getLatLonPoint().getLatitude() + "");
                addressDto.setLng(poiResult.getPois().get(p).getLatLonPoint().getLongitude() + "");
                addressDto.setLatLonPoint(itemPoint);
                addressList.add(addressDto);
            }
            adapter.setData(addressList);
            loadDataLayout.setStatus(11);
        }else {
            // The adapter is not given the emptied list on this path.
            loadDataLayout.setStatus(12);
            loadDataLayout.setEmptyText("暂未搜到结果");
        }
    }

}
