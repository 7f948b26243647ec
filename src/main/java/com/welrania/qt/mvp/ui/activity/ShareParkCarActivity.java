/*
 * Lists shareable parking spaces from DemoDataFactory. When b sets up the screen, it starts an
 * asynchronous POI search; onPoiSearched later passes the results to DemoDataFactory.loadPoiItems.
 * The refresh callback a_ waits 800 ms, then reads DemoDataFactory.getNearbyShareParkCars into the
 * adapter and sets the load status. buildPresenter creates both the presenter and the adapter that
 * b attaches to the RecyclerView. Tapping a row opens ParkingDetailActivity with that item, and
 * the add icon opens AddBerthActivity.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.ShareParkCarActivityPresenter;
import com.welrania.qt.mvp.temp.ShareParkCarBean;
import com.welrania.qt.mvp.ui.adapter.ShareParkCarAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class ShareParkCarActivity extends BaseActivity<ShareParkCarActivityPresenter> implements PoiSearch.OnPoiSearchListener, c_2,
        BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, IView {
    @Override
    public int a(Bundle bundle) {
        // Layout resource; it must contain every id that ShareParkCarActivity_ViewBinding
        // requires, or binding throws.
        return R.layout.activity_share_park_car;
    }

    @Override
    public ShareParkCarActivityPresenter k() {
        return buildPresenter();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    h swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private ShareParkCarAdapter adapter;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    /**
     * This dereferences adapter, which is created only in buildPresenter. k must have run first,
     * or setAdapter gets null and setOnItemClickListener throws.
     */
    @Override
    public void b(Bundle bundle) {
        // The search box only gets this label; no click or text listener is attached to it in this
        // class.
        tvSearch.setText("搜索车位");

        titlebar.setListener(this);
        // Results arrive later in onPoiSearched; this search does not touch the adapter, which is
        // filled only by the refresh callback.
        startPoiSearch();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        a_2.b(recyclerView, new LinearLayoutManager(this));
        swipeRefreshLayout.b(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public ShareParkCarActivityPresenter buildPresenter() {
        // Each call replaces adapter, so calling buildPresenter again after b would leave the
        // RecyclerView holding the old instance.
        adapter = new ShareParkCarAdapter(this);
        return new ShareParkCarActivityPresenter(a_2.a(this));
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        // The switch has no cases, so every Message from the presenter is ignored.
        switch (message.a) {
        }
    }

    /**
     * Both are kept as fields so the query and the search object stay referenced while the
     * asynchronous search runs.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;

    private void startPoiSearch() {
        // The query uses a fixed keyword, an empty category and a fixed city, with 30 results per
        // page and only page 1 requested. At most 30 POIs are loaded, and no later page is ever
        // fetched.
        poiQuery = new PoiSearch.Query("停车", "", "杭州");
        poiQuery.setPageSize(30);
        poiQuery.setPageNum(1);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // A result that passes isNotEmpty has its POI list handed to DemoDataFactory.loadPoiItems;
        // otherwise only a log line is written, and the code argument is not consulted in either
        // case.
        if (EmptyUtils.isNotEmpty(result)) {
            DemoDataFactory.loadPoiItems(result.getPois());
        } else {
            e.a("搜索返回结果--->");
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void a_(final h refreshLayout) {
        // postDelayed on the view returned by getLayout runs the body on the UI thread after 800
        // ms, which is what lets it touch the adapter and loadDataLayout.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getNearbyShareParkCars is called once for the check and again for the data.
                // Status 11 follows a non-empty list and 12 an empty one, and z is called in both
                // branches.
                if (EmptyUtils.hasItems(DemoDataFactory.getNearbyShareParkCars())) {
                    adapter.setData(DemoDataFactory.getNearbyShareParkCars());
                    refreshLayout.z();
                    loadDataLayout.setStatus(11);
                    ToastUtils.show(getString(R.string.load_ok));
                } else {
                    refreshLayout.z();
                    loadDataLayout.setStatus(12);
                }
            }
        }, 800);
    }

    @Override
    public void onItemClick(View view, Object itemData, int position) {
        // The cast assumes every adapter item is a ShareParkCarBean; any other type throws
        // ClassCastException.
        ShareParkCarBean detail = (ShareParkCarBean) itemData;
        Intent intent = new Intent(this, ParkingDetailActivity.class);
        // putExtra accepts the bean only because ShareParkCarBean is Serializable or Parcelable;
        // it travels under the key "detail", with "flag" set to true.
        intent.putExtra("detail", detail);
        intent.putExtra("flag", true);
        a_2.a(this, intent);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 closes the screen; other title bar actions do nothing.
        switch (action) {
            case 2:
                this.finish();
                break;
        }
    }

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_add)
    ImageView imgAdd;

    @OnClick(R.id.img_add)
    public void onViewClicked() {
        a_2.a(this, new Intent(this, AddBerthActivity.class));
    }
}
