/*
 * Shows report-form rows in a list that is filled only when a_ runs. k() creates the adapter and
 * the presenter. b() must run after k() because it attaches that adapter to the list, and it also
 * hands this activity to the refresh layout. Each refresh waits 500 ms, then loads whatever
 * DemoDataFactory.getForms() holds and sets the status layout to match.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.ReportFormsPresenter;
import com.welrania.qt.mvp.ui.adapter.ReportFormsAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.d_2;

/**
 * 车位报表, 由泊位详情(车位管理)的报表按钮打开; 下拉刷新时从 DemoDataFactory 取出租记录。
 */
public class ReportFormsActivity extends BaseActivity<ReportFormsPresenter> implements c_2, CommonTitleBar.OnTitleBarListener, d_2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * Created in k() and attached in b(); setData in a_ replaces its rows.
     */
    private ReportFormsAdapter adapter;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_report_forms;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        a_2.b(recyclerView, new LinearLayoutManager(this));
        swipeRefreshLayout.a(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public ReportFormsPresenter k() {
        adapter = new ReportFormsAdapter(this);
        return new ReportFormsPresenter(a_2.a(this));
    }

    //-----------------------导航栏----------------
    @Override
    public void onClicked(View v, int action, String tag) {
        switch (action) {
            // 左侧返回键
            case 2:
                finish();
                break;
        }
    }

    /**
     * The work runs in a Runnable posted 500 ms later on the layout's view, so z() and the status
     * change happen on the main thread after the delay. getForms() is read inside that Runnable,
     * so items added during the wait are included.
     */
    @Override
    public void a_(final h refreshLayout) {
        //0.5s后停止刷新
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.z();
                // A null or empty result takes the no-data branch and leaves the adapter's
                // previous rows in place.
                if (EmptyUtils.hasItems(DemoDataFactory.getForms())) {
                    adapter.setData(DemoDataFactory.getForms());
                    // 加载成功
                    loadDataLayout.setStatus(11);
                    ToastUtils.show(getString(R.string.load_ok));
                } else {
                    // 无数据
                    loadDataLayout.setStatus(12);
                }
            }
        }, 500);
    }
}
