/*
 * Lists parking berths in a pull-to-refresh list. buildPresenter creates the adapter, and
 * b(Bundle) then wires the title bar, a linear layout manager, the refresh listener and that
 * adapter, so buildPresenter has to run before b(Bundle). Each refresh waits 500 ms, loads berths
 * from DemoDataFactory and updates the load-status view. Tapping a berth opens
 * ParkingDetailActivity with that berth.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CarBerthManagerPresenter;
import com.welrania.qt.mvp.temp.BerthManageBean;
import com.welrania.qt.mvp.ui.adapter.BerthManagrAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

public class CarBerthManagerActivity extends BaseActivity<CarBerthManagerPresenter> implements c_2, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, d_2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.img_add)
    ImageView imgAdd;

    /**
     * Assigned in buildPresenter, not in b(Bundle), and stays null until buildPresenter has run.
     */
    private BerthManagrAdapter adapter;

    @Override
    public int a(Bundle bundle) {
        return R.layout.activity_car_berth_manager;
    }

    @Override
    public b_2 k() {
        return buildPresenter();
    }
    @Override
    public void i() {

    }

    @Override
    public void j() {

    }
    @Override
    public void b(Bundle bundle) {
        titleBar.setListener(this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        a_2.b(recyclerView, manager);
        // Registers this activity for refresh events, which arrive in a_ below with the refresh
        // layout passed in.
        swipeRefreshLayout.a(this);
        //设置 Adapter
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    public CarBerthManagerPresenter buildPresenter() {
        //设置adpater
        adapter = new BerthManagrAdapter(this);
        return new CarBerthManagerPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        switch (message.a) {


        }
    }

    @Override
    public void onClicked(View v, int action, String title) {
        // Only action 2 closes the screen; every other title-bar action is ignored.
        if (action == 2) {
            finish();
        }
    }
    @Override
    public void a_(final h refreshLayout) {
        // View.postDelayed runs the block on the UI thread after 500 ms, where it may safely touch
        // the adapter and the status view.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With items, the adapter gets the list, status 11 is set and a success toast
                // shows. With none, status 12 is set and the adapter keeps its previous data. Both
                // paths call z() on the layout before setting the status.
                if (EmptyUtils.hasItems(DemoDataFactory.getBerthManages())) {

                    adapter.setData(DemoDataFactory.getBerthManages());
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

    @Override
    public void onItemClick(View view, Object data, int position) {
        // The cast assumes the adapter hands over a BerthManageBean; any other item type throws
        // ClassCastException here.
        BerthManageBean manageBean = (BerthManageBean) data;
        Intent intent = new Intent(CarBerthManagerActivity.this, ParkingDetailActivity.class);
        // An object extra must be Serializable or Parcelable; the flag false is sent alongside it
        // under "flag".
        intent.putExtra("manageBean", manageBean);
        intent.putExtra("flag", false);
        a_2.a(CarBerthManagerActivity.this, intent);



    }
}
