/*
 * Paged list of cards for purchase, filled by ClubPresenter.searchCards and shown through
 * BuyCardAdapter. a_ requests the first page, and a(h) requests the next page from offset. The
 * replies come back to a(Message), which replaces the data (code 0), appends it (code 1), or
 * handles an empty page (code 100). keyword comes from BuyCardSearchActivity through
 * onActivityResult and is sent with every request, while refreshing tells code 100 whether the
 * empty reply answered a first-page request. buildPresenter also creates the adapter that b
 * attaches to recyclerView.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.a_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.presenter.ClubPresenter;
import com.welrania.qt.mvp.ui.adapter.BuyCardAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 购买卡
 */
public class BuyCardActivity extends BaseActivity implements a_2, c_2, BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener, d_2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.llyTop)
    LinearLayout llyTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    private BuyCardAdapter adapter;
    private List<CardDto> cardList;
    /**
     * Start of the page last appended. It is reset to 0 on a first-page request and grows by 10
     * only when a code 1 page arrives.
     */
    private int offset = 0;
    /**
     * Set before each request, so the code 100 branch knows which kind of request came back empty.
     */
    private boolean refreshing = true;
    /**
     * Empty until a search result returns; it is sent unchanged with every request, including
     * load-more requests.
     */
    private String keyword = "";

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_buy_card;
    }

    @Override
    public b_2 k() {
        return buildPresenter();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);

        cardList = new ArrayList<>();
        // A null adapter here would leave the list empty, so buildPresenter has to have run before
        // this method.
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(this));
        // The adapter is already set because k(), which runs buildPresenter, creates it before
        // this method runs.
        recyclerView.setAdapter(adapter);
        // The activity implements both listener types, so each cast picks one overload of b;
        // without the casts the call would be ambiguous.
        refreshLayout.b((c_2) this);
        refreshLayout.b((a_2) this);
        adapter.setOnItemClickListener(this); //设置点击事件
        tvSearch.setText("请输入停车场的名字");
    }


    public ClubPresenter buildPresenter() {
        adapter = new BuyCardAdapter(this);
        //用于创建Presentet和注入View
        return new ClubPresenter(me.jessyan.art.b.a_2.a(this));
    }

    @Override
    public void a_(h refreshLayout) {
        // Both fields are reset before the call, so a later empty reply is treated as an empty
        // first page.
        refreshing = true;
        offset = 0;
        ((ClubPresenter) mPresenter).searchCards(Message.a(this), refreshing, keyword, "0", "10");
    }

    @Override
    public void a(h refreshLayout) {
        refreshing = false;
        ((ClubPresenter) mPresenter).searchCards(Message.a(this), refreshing, keyword, offset + 10 + "", offset + 20 + "");
    }

    @Override
    public void onItemClick(View view, Object model, int position) {

    }

    @Override
    public void a(Message message) {
        switch (message.a) {
            case 0:
                refreshLayout.z();
                loadDataLayout.setStatus(11);//成功
                // The old list is emptied, and then the field is pointed at the payload list,
                // which the adapter takes as its whole data.
                cardList.clear();
                cardList = (List<CardDto>) message.f;
                adapter.setData(cardList);
                break;
            case 1:
                refreshLayout.y();
                // offset moves only when a page actually arrives, so a failed or empty load-more
                // asks for the same range next time.
                offset += 10;
                // After this, cardList holds only the newest page, not the whole list shown by the
                // adapter.
                cardList = (List<CardDto>) message.f;
                adapter.addData(cardList);
                break;
            case 100: //返回空数据
                // An empty result on a refresh shows the empty page; on load-more it only ends the
                // loading state, and the offset stays.
                if (refreshing) {
                    refreshLayout.z();
                    loadDataLayout.setStatus(12);//空数据
                    loadDataLayout.setEmptyImage(R.drawable.me_card_empty, me.jessyan.art.b.a_2.a(this, 80));
                    loadDataLayout.setEmptyText("暂无数据");
                } else {
                    refreshLayout.y();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.llyTop)
    public void onViewClicked() {
        Intent intent = new Intent(this, BuyCardSearchActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both be 100, with non-null data. If the "item"
        // extra is absent, getStringExtra returns null and null becomes the keyword.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            keyword = data.getStringExtra("item");
            refreshing = true;
            offset = 0;
            ((ClubPresenter) mPresenter).searchCards(Message.a(this), refreshing, keyword, "0", "10");
        }
    }

    @Override
    public void onClicked(View v, int position, String text) {
        // Only title bar position 2 is handled; it closes the screen.
        if (position == 2) {
            finish();
        }
    }

    @Override
    public void i() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }
}
