/*
 * Shows a refreshable list of DemoDataFactory's subscribe-pile samples. buildPresenter creates the
 * presenter together with the ChargeRecordAdapter that b attaches to the RecyclerView. The refresh
 * callback a_ waits 500 ms, then loads the samples into the adapter and sets the load status. Row
 * taps are received but do nothing, and title bar action 2 closes the screen.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.RecordPresenter;
import com.welrania.qt.mvp.ui.adapter.ChargeRecordAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class SubscribeChargeRecordActivity extends BaseActivity<RecordPresenter> implements c_2, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, IView {

    @Override
    public int a(Bundle bundle) {
        // Layout resource; it must provide titleBar, recyclerView, swipeRefreshLayout and
        // loadDataLayout, which the binding requires.
        return R.layout.activity_subscribe_charge_record;
    }

    @Override
    public RecordPresenter k() {
        return buildPresenter();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    h swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    private ChargeRecordAdapter adapter;

    /**
     * This uses adapter, which exists only after buildPresenter. If k has not run first,
     * setAdapter gets null and setOnItemClickListener throws.
     */
    @Override
    public void b(Bundle bundle) {
        titleBar.setListener(this);
        // The list gets only a layout manager here, with no divider decoration, unlike
        // ShareParkCarActivity.
        a_2.b(recyclerView, new LinearLayoutManager(this));
        swipeRefreshLayout.b(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    public RecordPresenter buildPresenter() {
        // Each call replaces adapter, so running buildPresenter after b would leave the
        // RecyclerView on the old instance.
        adapter = new ChargeRecordAdapter(this);
        return new RecordPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        // The switch has no cases, so every Message is ignored.
        switch (message.a) {
        }
    }


    @Override
    public void a_(final h refreshLayout) {
        // postDelayed on the view returned by getLayout runs the body on the UI thread after 500
        // ms, which lets it update the adapter and loadDataLayout.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getSubscribePileSamples is called once for the check and again for the data.
                // Status 11 follows a non-empty list and 12 an empty one, and z is called in both
                // branches.
                if (EmptyUtils.hasItems(DemoDataFactory.getSubscribePileSamples())) {
                    adapter.setData(DemoDataFactory.getSubscribePileSamples());
                    refreshLayout.z();
                    loadDataLayout.setStatus(11);
                    ToastUtils.show(getString(R.string.load_ok));
                } else {
                    refreshLayout.z();
                    loadDataLayout.setStatus(12);
                }
            }
        }, 500);
    }

    /**
     * Row taps are accepted but have no effect.
     */
    @Override
    public void onItemClick(View view, Object itemData, int position) {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 closes the screen; other title bar actions do nothing.
        switch (action) {
            case 2:
                finish();
                break;
        }
    }
}
