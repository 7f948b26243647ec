/*
 * Shows a paged list of complaints with pull-to-refresh and load-more, all fetched through the
 * presenter's getComplainList. k builds the adapter and presenter, b wires the views and requests
 * the first window, and the refresh and load-more callbacks request later ones. Results return
 * through a(Message). There, a page either replaces or extends the adapter data, and an empty
 * result either shows the empty layout or just ends load-more, depending on isRefresh.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h_2;
import com.scwang.smartrefresh.layout.d.c_2;
import com.welrania.cangzhou.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.view.list.adapter.ComplainAdapter;
import com.welrania.qt.mvp.model.entity.ComplainDto;
import com.welrania.qt.mvp.presenter.BillHistoryPresenter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import f.b.a.m;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

/**
 * 意见与建议列表
 */
public class ComplaintListActivity extends BaseActivity<BillHistoryPresenter> implements d_2,
    CommonTitleBar.OnTitleBarListener, c_2, com.scwang.smartrefresh.layout.d.a {

  @BindView(R.id.titleBar)
  CommonTitleBar titleBar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.loadDataLayout)
  LoadDataLayout loadDataLayout;
  @BindView(R.id.swipeRefreshLayout)
  SmartRefreshLayout refreshLayout;
  private ComplainAdapter adapter;
  /**
   * Start of the current page window. It is reset to 0 on every refresh and advanced by 10 only
   * when a load-more page arrives.
   */
  private int offset = 0;
  /**
   * Tells the empty-result branch whether the last request was a refresh or a load-more.
   */
  private boolean isRefresh = true;
  private List<ComplainDto> complainList;

  @Override
  public int a(Bundle savedInstanceState) {
    return R.layout.activity_complaint_list;

  }

  @Override
  public void b(Bundle savedInstanceState) {
    titleBar.setListener(this);
    complainList = new ArrayList<>();
    // adapter is built in k(), which runs before this method, so it is not null when attached here.
    me.jessyan.art.c.a.b(recyclerView, new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    refreshLayout.a_6(this);
    refreshLayout.a_7(this);
    presenter.getComplainList(Message.a(this), isRefresh, "0", "10");
  }

  @Override
  public void onClicked(View v, int action, String extra) {
    if (action == 2) { // 返回
      finish();
    } else if (action == 3) { // 新增投诉
      Intent intent = new Intent(this, ComplainActivity.class);
      me.jessyan.art.c.a.a(this, intent);
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Returning to this screen, for instance from the screen opened by action 3, drops loaded
    // pages and refetches from "0" to "10".
    isRefresh = true;
    offset = 0;
    presenter.getComplainList(Message.a(this), isRefresh, "0", "10");
  }

  @Override
  public void b(h_2 refreshLayout) {
    isRefresh = false;
    // Each load-more moves the window by ten. The second call passes "10" and "20".
    // Both bounds are sent as strings. isRefresh=false makes an empty result only stop the footer
    // and keeps the current list.
    presenter.getComplainList(Message.a(this), isRefresh, "" + (offset + 10), "" + (offset + 20));
  }

  @Override
  public void e() {

  }

  @Override
  public void g() {

  }

  @Override
  public BillHistoryPresenter k() {
    adapter = new ComplainAdapter(this);
    return new BillHistoryPresenter(me.jessyan.art.c.a.a(this));
  }


  @Override
  public void a(h_2 refreshLayout) {
    // Same reset as onRestart, triggered by pulling down.
    isRefresh = true;
    offset = 0;
    presenter.getComplainList(Message.a(this), isRefresh, "0", "10");
  }

  @Override
  public void b(String message) {
    m.a(message);
  }

  @Override
  public void a(Message msg) {
    switch (msg.a) {
      case 0: // 刷新
        refreshLayout.j_3();
        loadDataLayout.setStatus(11);
        complainList.clear();
        complainList = ((List<ComplainDto>) msg.f);
        adapter.setData(complainList);
        break;
      case 1: // 加载更多
        refreshLayout.c_6();
        // Advancing here rather than in b(h_2) keeps offset unchanged when a load-more comes back
        // empty, so the next attempt asks for the same window.
        offset = offset + 10;
        complainList = ((List<ComplainDto>) msg.f);
        adapter.addData(complainList);
        break;
      case 100: // 空
        // Only a refresh switches to the empty layout.
        if (isRefresh) {
          refreshLayout.j_3();
          loadDataLayout.setStatus(12);
          loadDataLayout.setEmptyText("暂无数据");
        } else {
          refreshLayout.c_6();
        }
        break;
    }
  }

}
