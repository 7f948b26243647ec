/*
 * Starts an AMap POI search with a fixed keyword and city when the screen is set up, and passes
 * any results to DemoDataFactory.loadPoiItems. The list itself is filled only on pull-to-refresh,
 * 500 ms after the pull, from DemoDataFactory.getNearbySubscribePiles, so the search and the list
 * meet only through DemoDataFactory. The adapter comes from buildPresenter and is wired in
 * initData, and tapping an item opens SubscribePilesDetailActivity with its SubscribePilesBean.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribePilesPresenter;
import com.welrania.qt.mvp.temp.SubscribePilesBean;
import com.welrania.qt.mvp.ui.adapter.SubscribePilesAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

public class SubscribePilesActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        OnRefreshListener, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private SubscribePilesAdapter adapter;
    /**
     * Replaced on every startPoiSearch call; it keeps the page size and page number used by
     * poiSearch.
     */
    private PoiSearch.Query query;
    /**
     * Kept as a field so the async search and its listener stay referenced while the request runs.
     */
    private PoiSearch poiSearch;

    @Override
    public IPresenter obtainPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_subscribe_piles;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titlebar.setListener(this);
        //开启搜索
        startPoiSearch();
        //设置item 分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置布局管理器
        a_2.b(recyclerView, new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
        // Relies on buildPresenter having created the adapter beforehand.
        adapter.setOnItemClickListener(this);
    }

    public SubscribePilesPresenter buildPresenter() {
        adapter = new SubscribePilesAdapter(this);
        return new SubscribePilesPresenter(a_2.a(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 高德地图查找停车地址数据
     */
    private void startPoiSearch() {
        // With fixed keyword, empty category and fixed city, every search asks for the same first
        // page of up to 30 results.
        query = new PoiSearch.Query("停车", "", "杭州");
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; results come back later through onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (EmptyUtils.isNotEmpty(poiResult)) {
            // Results are only stored in DemoDataFactory here; the list shows them at the next
            // refresh.
            DemoDataFactory.loadPoiItems(poiResult.getPois());
        } else {
            e.a("搜索返回结果--->");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            case 0:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String content) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // After 500 ms a non-empty DemoDataFactory list replaces the adapter data and gives status
        // 11; otherwise the old rows stay and the status becomes 12. Both paths end the refresh.
        refreshLayout.getLayout().postDelayed(() -> {
            if (EmptyUtils.isNotEmpty(DemoDataFactory.getNearbySubscribePiles())) {
                adapter.setData(DemoDataFactory.getNearbySubscribePiles());
                refreshLayout.finishRefresh();
                loadDataLayout.setStatus(11);
                ToastUtils.show(getString(R.string.load_ok));
            } else {
                refreshLayout.finishRefresh();
                loadDataLayout.setStatus(12);
            }
        }, 500);
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        // The cast assumes every item is a SubscribePilesBean; any other type throws
        // ClassCastException.
        SubscribePilesBean temp = (SubscribePilesBean) data;
        Intent intent = new Intent(this, SubscribePilesDetailActivity.class);
        // Only the bean is sent; unlike the parking record screen there is no "postion" extra.
        intent.putExtra("detail", temp);
        a_2.a(this, intent);
    }
}
