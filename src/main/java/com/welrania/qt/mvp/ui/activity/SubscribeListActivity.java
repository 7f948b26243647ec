/*
 * Lists reservable parking spots and opens SubscribeDetailActivity for a tapped row. k() builds
 * the SubscribeBerthAdapter, and b() then wires it into the RecyclerView and registers this
 * activity as its item listener, so k() must run first. Rows are filled only from the
 * pull-to-refresh callback a_. After a half-second delay it loads the list from DemoDataFactory
 * and switches loadDataLayout between its loaded and empty states.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribeListPresenter;
import com.welrania.qt.mvp.temp.SubscribeBerthBean;
import com.welrania.qt.mvp.ui.adapter.SubscribeBerthAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

public class SubscribeListActivity extends BaseActivity<SubscribeListPresenter> implements c_2, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, d_2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * Created in k() and shared by b(), the refresh callback and the click path; it is null until
     * k() has run, so the setAdapter and listener calls in b() depend on that order.
     */
    private SubscribeBerthAdapter adapter;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_subscribe_list;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        a_2.b(recyclerView,new LinearLayoutManager(this));
        swipeRefreshLayout.a(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public SubscribeListPresenter k() {
        adapter =new SubscribeBerthAdapter(this);
        return new SubscribeListPresenter(a_2.a(this));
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
        switch (message.a){

        }
    }

    //-----------------------导航栏----------------
    @Override
    public void onClicked(View v, int action, String tag) {
        switch (action){
            // 左侧返回键
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void a_(final h refreshLayout) {
        //0.5s后停止刷新
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On an empty result the adapter keeps whatever rows it already had; only the
                // status layout changes.
                if (EmptyUtils.isNotEmpty(DemoDataFactory.getSubscribeBerths())){
                    adapter.setData(DemoDataFactory.getSubscribeBerths());
                    refreshLayout.z();
                    // 加载成功
                    loadDataLayout.setStatus(11);
                    ToastUtils.show(getString(R.string.load_ok));
                }else {
                    refreshLayout.z();
                    // 无数据
                    loadDataLayout.setStatus(12);
                }
            }
        }, 500);
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        // The cast assumes the adapter reports SubscribeBerthBean items. The bean goes under the
        // key "berthBean", which SubscribeDetailActivity.b() reads back with getSerializableExtra.
        SubscribeBerthBean berthBean = (SubscribeBerthBean) object;
        Intent intent = new Intent(this,SubscribeDetailActivity.class);
        intent.putExtra("berthBean",berthBean);
        a_2.a(this,intent);
    }


}
