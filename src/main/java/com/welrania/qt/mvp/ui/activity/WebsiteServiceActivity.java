/*
 * Lists website services in a RecyclerView inside a pull-to-refresh layout, with each refresh
 * filled from DemoDataFactory. buildPresenter, run through createPresenter, creates the adapter.
 * initView then attaches whatever adapter is stored at that point, so the adapter must exist
 * before initView runs. Views come from the generated ViewBinding. The refresh callback a_ is
 * registered through swipeRefreshLayout.b(this).
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CommonPresenter;
import com.welrania.qt.mvp.ui.adapter.WebsiteServiceAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class WebsiteServiceActivity extends BaseActivity implements c_2, CommonTitleBar.OnTitleBarListener, IView {

    /**
     * Fields bound by ButterKnife through WebsiteServiceActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    h swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private WebsiteServiceAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_website_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titlebar.setListener(this);

        a_2.b(recyclerView, new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        swipeRefreshLayout.b(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public IPresenter createPresenter() {
        // The adapter is created as a side effect of building the presenter.
        return buildPresenter();
    }

    public CommonPresenter buildPresenter() {
        adapter = new WebsiteServiceAdapter(this);
        return new CommonPresenter(a_2.a(this));
    }

    /**
     * The loading callbacks do nothing, because refresh progress is shown by the refresh layout
     * itself.
     */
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
    public void handleMessage(Message msg) {
    }

    @Override
    public void onClicked(View v, int action, String title) {
        // Only action 2 closes the screen.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void a_(h refreshLayout) {
        // The update is posted with a 1500 ms delay to the view returned by getLayout, so the
        // adapter and views are changed on the UI thread.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Replaces the adapter's rows with demo data on every refresh, not with server
                // data.
                adapter.setData(DemoDataFactory.getWebsiteServices());

                refreshLayout.z();
                // Sets loadDataLayout to status 11 after the data is set, then shows the load-ok
                // toast.
                loadDataLayout.setStatus(11);
                ToastUtils.show(getString(R.string.load_ok));
            }
        }, 1500);
    }
}
