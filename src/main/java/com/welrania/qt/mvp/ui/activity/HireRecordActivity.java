/*
 * Lists hire records in a pull-to-refresh list and opens HireDetilActivity for a tapped record.
 * The adapter is built in buildPresenter and wired to the list in initView. Each refresh waits 500
 * ms, hands the adapter the records from DemoDataFactory, ends the refresh animation and updates
 * the loading layout. A tap passes the tapped record to the detail screen as the "detail" extra.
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
import com.welrania.qt.mvp.presenter.RecordPresenter;
import com.welrania.qt.mvp.temp.HireRecordBean;
import com.welrania.qt.mvp.ui.adapter.HireRecordAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class HireRecordActivity extends BaseActivity<RecordPresenter> implements OnRefreshListener, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    //声明对象
    private HireRecordAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        titlebar.setListener(this);
        //初始化配置Recycler
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        // adapter must already exist here; it is created in buildPresenter, so that method has to
        // run before initView.
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public RecordPresenter buildPresenter() {
        //创建Adapter
        adapter = new HireRecordAdapter(this);
        return new RecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hire_record;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action code 2 from the title bar closes the screen.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The delayed task is posted on the refresh layout's own view, so it runs on the main
        // thread, where the adapter and views may be updated.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each refresh hands the adapter the full list from DemoDataFactory, whatever was
                // shown before.
                adapter.setData(DemoDataFactory.getHireRecords());
                refreshLayout.finishRefresh();
                loadDataLayout.setStatus(11);
                ToastUtils.show(getString(R.string.load_ok));
            }
        }, 500);
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        // The cast expects the adapter to report HireRecordBean items; the bean travels as a
        // Serializable under "detail", the key HireDetilActivity reads.
        HireRecordBean recordBean = (HireRecordBean) data;
        Intent intent = new Intent(this, HireDetilActivity.class);
        intent.putExtra("detail", recordBean);
        ArtUtils.startActivity(this, intent);
    }
}
