/*
 * Shows a paged list of cards fetched through ClubPresenter, driven by the two callbacks a_ and a.
 * a_ starts over at offset 0, and a asks for the range after pageOffset. Both pass the refreshing
 * flag, and the presenter's reply comes back through handleMessage. There, code 0 replaces the
 * adapter's data, code 1 appends to it and advances pageOffset, and code 100 is handled according
 * to which callback started the request. initView ends by calling a_, so the first page loads
 * without any user action.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.a_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.UserCardDto;
import com.welrania.qt.mvp.presenter.ClubPresenter;
import com.welrania.qt.mvp.ui.adapter.MonthlyCardAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class ExpiredCardActivity extends BaseActivity implements IView, c_2,
        a_2, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener{
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;
    private MonthlyCardAdapter adapter;
    /**
     * Starts true and records whether the latest request came from a_ (true) or a (false);
     * handleMessage reads it only for code 100, so it must be set before each fetch.
     */
    private boolean refreshing = true;
    /**
     * Start index of the last page loaded. Refresh resets it to 0 and each loaded next page adds 10.
     */
    private int pageOffset = 0;
    /**
     * Holds the list last received from the presenter, which is not necessarily everything the
     * adapter shows.
     */
    private List<UserCardDto> cards;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_expired_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setListener(this);
        // cards must exist before the first handleMessage, because code 0 calls clear on it.
        cards = new ArrayList<>();
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.b((c_2)this);
        refreshLayout.b((a_2)this);
        adapter.setOnItemClickListener(this);
        // Calls this activity's own a_ so the first page is requested as soon as the views are
        // ready.
        a_(refreshLayout);
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    // The adapter is created here so that it exists before initView attaches it
    public ClubPresenter buildPresenter() {
        adapter = new MonthlyCardAdapter(this, 1);
        return new ClubPresenter(me.jessyan.art.b.a_2.a(this));
    }

    @Override
    public void a_(h refreshLayout) {
        // Setting refreshing and resetting pageOffset before the fetch means a later code 100 is
        // treated as an empty first load; the range sent is "0" to "10".
        refreshing = true;
        pageOffset = 0;
        ((ClubPresenter) mPresenter).fetchInvalidCards(Message.a(this),refreshing, "0", "10");
    }

    @Override
    public void a(h refreshLayout) {
        // Trace: after a_, pageOffset is 0, so this sends "10" and "20"; once code 1 arrives
        // pageOffset becomes 10 and the next call sends "20" and "30". pageOffset only moves on
        // code 1, so if a page fails the next call repeats the same range.
        refreshing = false;
        ((ClubPresenter) mPresenter).fetchInvalidCards(Message.a(this),refreshing, "" + (pageOffset + 10),
                "" + (pageOffset + 20));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.a) {
            case 0:
                // Code 0 answers a_: the list in msg.f replaces the adapter's data wholesale
                // through setData, while code 1 uses addData.
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                cards.clear();
                cards = (List<UserCardDto>)msg.f;
                adapter.setData(cards);
                break;
            case 1:
                refreshLayout.y();
                pageOffset = pageOffset + 10;
                // From here cards refers only to the newly appended page, while pageOffset has
                // advanced by exactly one page of 10.
                cards = (List<UserCardDto>)msg.f;
                adapter.addData(cards);
                break;
            case 100:
                // refreshing tells which call this code 100 answers: for a_ the empty state and
                // its text are shown, for a only the refresh layout's y() is called and the list
                // stays as it was.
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

    @Override
    public void onItemClick(View view, Object o, int position) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only action 2 closes the screen; other title-bar actions are ignored.
     */
    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }
}
