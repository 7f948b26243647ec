/*
 * Shows a two-column grid of users with pull-to-refresh and scroll-to-end paging, loading
 * everything through UserPresenter. buildPresenter creates the adapter and the RxPermissions
 * helper and hands both to the presenter. initData then attaches that same adapter to the list, so
 * it relies on buildPresenter having run. The first load and every refresh send a message carrying
 * true. A page load sends false plus the permission helper. handleMessage codes 0 and 1 set and
 * clear the loading flag that Paginate polls.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.UserPresenter;
import com.welrania.qt.mvp.ui.adapter.UserAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import java.util.ArrayList;

import me.jessyan.art.b.a_2;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class UserActivity extends BaseActivity implements IView,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private UserAdapter adapter;
    private RxPermissions rxPermissions;

    /**
     * Set by handleMessage code 0 and cleared by code 1; Paginate reads it through isLoading and
     * holds back onLoadMore while it is true.
     */
    private boolean loading;
    private Paginate paginate;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        // One adapter instance is shared by the list and by UserPresenter, which got it in
        // buildPresenter.
        mRecyclerView.setAdapter(adapter);
        // Paging is attached before the first load request is sent.
        initPaginate();
        ((UserPresenter) mPresenter).loadUsers(Message.a(this, new Object[]{true}));
    }

    public UserPresenter buildPresenter() {
        rxPermissions = new RxPermissions(this);
        // Starts with an empty list; this instance goes to the presenter below and to the
        // RecyclerView in initData.
        adapter = new UserAdapter(new ArrayList<>());
        return new UserPresenter(a_2.a(this), adapter,rxPermissions);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Message codes other than 0 and 1 leave the loading flag unchanged.
        switch (message.a) {
            case 0:
                loading = true;
                break;
            case 1:
                loading = false;
                break;
        }
    }

    /**
     * Pull-to-refresh sends the same single true argument as the first load in initData.
     */
    @Override
    public void onRefresh() {
        ((UserPresenter) mPresenter).loadUsers(Message.a(this, new Object[]{true}));
    }

    private void initViews() {
        // Swipe-down gestures on the layout call onRefresh on this activity.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        a_2.a(mRecyclerView, new GridLayoutManager(this,2));
    }

    /**
     * 这里匹配RecyclerView 里滑动到最后加载分页数据
     */
    private void initPaginate() {
        // Guard so that a repeated call does not attach a second Paginate to the same list.
        if(paginate == null){
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                // Page requests carry false and the RxPermissions instance, whereas first load and
                // refresh carry only true.
                @Override
                public void onLoadMore() {
                    ((UserPresenter) mPresenter).loadUsers(Message.a(UserActivity.this, new Object[]{false,rxPermissions}));
                }

                @Override
                public boolean isLoading() {
                    return loading;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // Always false, so Paginate never treats the list as fully loaded by itself.
                    return false;
                }
            };
            // A threshold of 0 triggers onLoadMore only once the last item is reached.
            paginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Turns Paginate's loading row off from the start.
            paginate.setHasMoreDataToLoad(false);
         }
    }

    @Override
    protected void onDestroy() {
        DefaultAdapter.a(mRecyclerView);
        super.onDestroy();
        // The helpers are released after super.onDestroy has run.
        this.rxPermissions = null;
        this.paginate = null;

    }
}
