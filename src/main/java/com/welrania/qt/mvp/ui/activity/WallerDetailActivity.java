/*
 * Lists wallet transaction records grouped by month, loading them ten at a time. The two
 * refresh-layout callbacks ask MyWallerPresenter for one page at pageOffset and record in
 * isRefresh which kind of load it was. Replies arrive in handleMessage: case 0 rebuilds
 * childrenByMonth, groups and a new adapter from scratch, while case 1 merges a later page into
 * the existing groups and calls changeDataSet. Case 1 therefore depends on case 0 having run
 * first, since the adapter is created there.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.a_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.ChildBean;
import com.welrania.qt.mvp.model.entity.GroupBean;
import com.welrania.qt.mvp.model.entity.UserRecordPageDto;
import com.welrania.qt.mvp.presenter.MyWallerPresenter;
import com.welrania.qt.mvp.ui.adapter.GroupedListAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class WallerDetailActivity extends BaseActivity implements a_2,
        c_2, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LayoutInflater inflater;
    private List<UserRecordPageDto> records;
    private SimpleDateFormat monthFormat;
    private GroupedListAdapter groupAdapter;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Offset of the next page, sent as a string; it moves in steps of 10 to match the page size
     * "10" that both requests send.
     */
    private int pageOffset = 0;
    /**
     * Decides whether an empty reply (case 100) is treated as an empty first page or as having no
     * more pages.
     */
    private boolean isRefresh = true;

    /**
     * LinkedHashMap keeps months in the order they first appear, so months A, A, B become groups A
     * with two children and B with one, in that order.
     */
    private Map<String, ArrayList<ChildBean>> childrenByMonth = new LinkedHashMap<>();
    private ArrayList<GroupBean> groups = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        records = new ArrayList<>();
        titleBar.setListener(this);
        me.jessyan.art.b.a_2.a(recyclerView, new LinearLayoutManager(this));
        refreshLayout.a((c_2) this);

        refreshLayout.a((a_2) this);
        // Month keys built with this pattern are also what case 1 compares against each group's
        // getTeam(); they use the device's default time zone.
        monthFormat = new SimpleDateFormat("yyyy-MM");
        inflater = LayoutInflater.from(WallerDetailActivity.this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_waller_detail;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    public MyWallerPresenter buildPresenter() {
        return new MyWallerPresenter(me.jessyan.art.b.a_2.a(this));
    }

    @Override
    public void a_(h refreshlayout) {
        isRefresh = true;
        pageOffset = 0;
        ((MyWallerPresenter) mPresenter).fetchWalletDetails(Message.a(this), isRefresh, "0", "10");
    }

    @Override
    public void a(h refreshlayout) {
        //上拉加载
        isRefresh = false;
        // The offset moves ahead before the request is sent, so after two further pages it is 20
        // and the next request asks for records starting at "20".
        pageOffset += 10;
        ((MyWallerPresenter) mPresenter).fetchWalletDetails(Message.a(this), isRefresh, pageOffset + "", "10");
        e.a(pageOffset + "");
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.a) {
            case 0:
                refreshLayout.m();
                loadDataLayout.setStatus(11);
                records.clear();
                // The new list replaces the old records; both maps are then cleared, so no earlier
                // months remain.
                records = (List<UserRecordPageDto>) msg.f;
                childrenByMonth.clear();
                groups.clear();
                for (int i = 0; i < records.size(); i++) {
                    UserRecordPageDto bean = records.get(i);
                    // opTime has to be a numeric string of epoch milliseconds, because
                    // Long.parseLong throws on anything else.
                    String rt = monthFormat.format(Long.parseLong(bean.getOpTime()));
                    if (childrenByMonth.containsKey(rt)) {
                        childrenByMonth.get(rt).add(new ChildBean(bean.getOrderType(), bean.getOpTime(), bean.getChangeMoney()));
                    } else {
                        childrenByMonth.put(rt, new ArrayList<>());
                        childrenByMonth.get(rt).add(new ChildBean(bean.getOrderType(), bean.getOpTime(), bean.getChangeMoney()));
                    }
                }
                Set<String> keySet = childrenByMonth.keySet();
                for (String key : keySet)
                    groups.add(new GroupBean(key, childrenByMonth.get(key)));

                // A new adapter is made on every first-page reply; case 1 later calls
                // changeDataSet on this one.
                groupAdapter = new GroupedListAdapter(this, groups);
                recyclerView.setAdapter(groupAdapter);
                break;
            case 100:
                // The same empty reply is handled differently: on a first-page request it sets the
                // layout status to 12 with empty text, and on a later page it only calls n().
                if (isRefresh) {
                    //没有数据
                    refreshLayout.m();
                    loadDataLayout.setStatus(12);
                    loadDataLayout.setEmptyText("");
                } else {
                    //数据加载完
                    refreshLayout.n();
                }
                break;
            case 1: //上拉加载
                refreshLayout.n();
                records = (List<UserRecordPageDto>) msg.f;
                e.a("上拉加载---数量--->" + records.size());
                //按月份分组
                Map<String, ArrayList<ChildBean>> loadMoreMap = new LinkedHashMap<>();
                for (int i = 0; i < records.size(); i++) {
                    UserRecordPageDto bean = records.get(i);
                    String rt = monthFormat.format(Long.parseLong(bean.getOpTime()));
                    if (loadMoreMap.containsKey(rt)) {
                        loadMoreMap.get(rt).add(new ChildBean(bean.getOrderType(), bean.getOpTime(), bean.getChangeMoney()));
                    } else {
                        loadMoreMap.put(rt, new ArrayList<>());
                        loadMoreMap.get(rt).add(new ChildBean(bean.getOrderType(), bean.getOpTime(), bean.getChangeMoney()));
                    }
                }
                Set<String> lmKeySet = loadMoreMap.keySet();
                for (String key : lmKeySet) {
                    e.a(key + "");
                    // Existing groups [M1, M2] and a page holding M2 and M3: M2 matches at index 1
                    // and its children are appended; M3 misses M1, then misses M2 at the last
                    // index and is added as a new group. The match test comes before the
                    // last-index test, so a key equal to the last group is merged rather than
                    // added twice.
                    for (int i = 0; i < groups.size(); i++) {
                        GroupBean groupBean = groups.get(i);
                        if (key.equals(groupBean.getTeam())) {
                            groupBean.getChildren().addAll(loadMoreMap.get(key));
                            break;
                        }
                        if (i == groups.size() - 1) {
                            groups.add(new GroupBean(key, loadMoreMap.get(key)));
                            break;
                        }
                    }
                }
                // groupAdapter is the one built in case 0; this call tells it that groups have
                // changed in place.
                groupAdapter.changeDataSet();
                break;
        }
    }


    @Override
    public void onItemClick(View view, Object data, int pos) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onClicked(View v, int position, String tag) {
        switch (position) {
            case 2:
                finish();
                break;
        }
    }


}
