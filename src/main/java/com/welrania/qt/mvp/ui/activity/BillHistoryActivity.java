/*
 * Sets up a screen from activity_bill_history with a title bar, a list, a SmartRefreshLayout and a
 * LoadDataLayout, though b() only registers the activity as the title bar's listener. k() returns
 * a new BillHistoryPresenter on each call and a(String) shows the text as a toast. a(Message)
 * ignores every message, since its switch has only a default branch.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.BillHistoryPresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class BillHistoryActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public IPresenter k() {
        return createPresenter();
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_bill_history;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // titlebar is filled by the binding class, so calling this before binding would throw a
        // NullPointerException.
        titlebar.setListener(this);
    }

    public BillHistoryPresenter createPresenter() {
        return new BillHistoryPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        int what = message.a;
        switch (what) {
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 closes the screen.
        if (action == 2) {
            finish();
        }
    }
}
