/*
 * Shows a paged list of valid coupons with pull-to-refresh and load-more. initView looks up its
 * views, hands this activity to the refresh layout for both callbacks and starts the first refresh
 * at once. a_ and a ask ClubPresenter for a page, and handleMessage applies the reply. Code 0
 * replaces the list, code 1 appends rows and advances pageOffset, and code 100 ends whichever
 * request refreshing says was running. adapter must already exist from createPresenter when
 * initView runs.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.a_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.UserCouponDto;
import com.welrania.qt.mvp.presenter.ClubPresenter;
import com.welrania.qt.mvp.ui.adapter.TicketAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import java.util.List;

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 我的优惠券 (钱包 "tv_card", 优惠券页 "领取优惠券"): 可用的优惠券, 每页10条; flag 交给 TicketAdapter (不传为 true)
 */
public class TicketListActivity extends BaseActivity implements IView, c_2, a_2, CommonTitleBar.OnTitleBarListener {
    private h refreshLayout;
    private LoadDataLayout loadDataLayout;
    private TicketAdapter adapter;
    /**
     * Records which kind of request is in flight, so code 100 knows whether to show the empty
     * state or only call y().
     */
    private boolean refreshing = true;
    /**
     * Offset of the last page loaded after the first; a_ resets it to 0 and each code 1 raises it
     * by 10.
     */
    private int pageOffset = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ticket_list;
    }

    @Override
    public IPresenter createPresenter() {
        adapter = new TicketAdapter(this, getSupportFragmentManager(), getIntent().getBooleanExtra("flag", true));
        return new ClubPresenter(me.jessyan.art.b.a_2.a(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.titleBar)).setListener(this);
        loadDataLayout = findViewById(R.id.loadDataLayout);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The casts pick which overload of b receives this activity, since it implements both c_2
        // and a_2.
        refreshLayout.b((c_2) this);
        refreshLayout.b((a_2) this);
        // Starts the first load immediately instead of waiting for a pull.
        a_(refreshLayout);
    }

    @Override
    public void a_(h refreshLayout) {
        refreshing = true;
        pageOffset = 0;
        ((ClubPresenter) mPresenter).fetchValidCoupons(Message.a(this), refreshing, "0", "10");
    }

    @Override
    public void a(h refreshLayout) {
        // With pageOffset 0 the request sends 10 and 20; after its code 1 pageOffset is 10, so the
        // next request sends 20 and 30. A refresh always sends 0 and 10.
        refreshing = false;
        ((ClubPresenter) mPresenter).fetchValidCoupons(Message.a(this), refreshing, "" + (pageOffset + 10), "" + (pageOffset + 20));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.a) {
            case 0:
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                // Code 0 is the only path that sets status 11; code 1 leaves the status as it was.
                adapter.setData((List<UserCouponDto>) msg.f);
                break;
            case 1:
                refreshLayout.y();
                pageOffset = pageOffset + 10;
                adapter.addData((List<UserCouponDto>) msg.f);
                break;
            case 100:
                if (refreshing) {
                    refreshLayout.z();
                    loadDataLayout.setStatus(12);
                    loadDataLayout.setEmptyText("暂无数据");
                } else {
                    refreshLayout.y();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Both loading callbacks are empty, so progress shows only through the refresh layout.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }
}
