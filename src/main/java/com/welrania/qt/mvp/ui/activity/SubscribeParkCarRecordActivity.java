/*
 * Shows a pull-to-refresh list of parking records and opens a detail screen for a tapped record.
 * The adapter is created in buildPresenter, which obtainPresenter calls, and that same adapter is
 * then used by initData, the refresh callback and item clicks. A pull waits 1500 ms, fills the
 * adapter from DemoDataFactory.getStopCarRecords, ends the refresh, sets status 11 on the load
 * layout and shows a toast. Tapping an item sends its StopCarRecordBean to
 * SubscribeParkCarDetailActivity.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribeParkCarRecordPresenter;
import com.welrania.qt.mvp.temp.StopCarRecordBean;
import com.welrania.qt.mvp.ui.adapter.SubscribeParkCarRecordAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

public class SubscribeParkCarRecordActivity extends BaseActivity implements OnRefreshListener,
        BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * Assigned in buildPresenter rather than at declaration; initData, onRefresh and onItemClick
     * all work on whichever instance was created last.
     */
    private SubscribeParkCarRecordAdapter adapter;

    @Override
    public IPresenter obtainPresenter() {
        // Because buildPresenter also builds the adapter, each call here replaces the adapter with
        // a new, empty one.
        return buildPresenter();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_subscribe_park_car_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titlebar.setListener(this);
        //设置布局管理器
        a_2.b(recyclerView, new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Relies on buildPresenter having run first, otherwise adapter is still null here.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public SubscribeParkCarRecordPresenter buildPresenter() {
        // A new adapter starts with no data; it gets rows only when a refresh runs setData.
        adapter = new SubscribeParkCarRecordAdapter(this);
        return new SubscribeParkCarRecordPresenter(a_2.a(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        // Only action code 2 from the title bar closes the screen; every other action is ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // View.postDelayed runs the block on the UI thread after 1500 ms, so the adapter and view
        // updates inside it happen on the main thread.
        refreshLayout.getLayout().postDelayed(() -> {
            adapter.setData(DemoDataFactory.getStopCarRecords());
            // This ends the refresh state that the pull started; it runs after setData, so the
            // list is already filled when the indicator goes away.
            refreshLayout.finishRefresh();
            loadDataLayout.setStatus(11);
            ToastUtils.show(getString(R.string.load_ok));
        }, 1500);
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        // The cast assumes the adapter only passes StopCarRecordBean items; any other type would
        // throw ClassCastException here.
        StopCarRecordBean temp = (StopCarRecordBean) data;
        Intent intent = new Intent(this, SubscribeParkCarDetailActivity.class);
        // The key is spelled "postion" and always carries 1; the detail screen has to read this
        // exact key.
        intent.putExtra("postion", 1);
        intent.putExtra("detail", temp);
        a_2.a(this, intent);
    }
}
