/*
 * Lets the user search by keyword and returns the picked result string to the calling screen.
 * initData wires the title bar, search box and list, and puts the LoadDataLayout in status 12 with
 * an empty image and "暂无数据" text. A search click sends the box's text to
 * ClubPresenter.fetchCardSearchRanges. handleMessage shows the returned list when msg.a is 0 and
 * restores the empty state when it is 100. Tapping a row ends the activity with result code 100
 * and the row's string under "item".
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.ClubPresenter;
import com.welrania.qt.mvp.ui.adapter.BuyCardSearchAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.SearchEditText;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

public class BuyCardSearchActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener,
                                                                   SearchEditText.OnSearchClickListener , IView {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.llyTop)
    LinearLayout llyTop;
    @BindView(R.id.searchEditText)
    SearchEditText searchEditText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private BuyCardSearchAdapter adapter;
    /**
     * Starts as an empty list so that the first clear in handleMessage has a list to work on;
     * after each reply it refers to the list taken from msg.f.
     */
    private List<String> searchResults;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_card_search;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    public ClubPresenter buildPresenter() {
        adapter = new BuyCardSearchAdapter(this);
        return new ClubPresenter(a_2.a(this));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        searchEditText.setOnSearchClickListener(this);
        searchResults=new ArrayList<>();
        a_2.a(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // This is the same state that handleMessage restores for msg.a 100, so the list area
        // begins in it until a search returns.
        loadDataLayout.setStatus(12);
        loadDataLayout.setEmptyImage(R.drawable.me_card_empty,a_2.a(this,80));
        loadDataLayout.setEmptyText("暂无数据");

    }

    @Override
    public void onSearchClick(View view, String keyWord) {
        // The keyWord parameter is not used; the box's current text is read instead, and an empty
        // box sends no request.
        String locationName = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(locationName)) {
            ((ClubPresenter) mPresenter).fetchCardSearchRanges(Message.a(this),locationName);
        }

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.a) {
            case 0: {
                loadDataLayout.setStatus(11);
                // The old list is cleared before the reference is replaced; msg.f is cast without
                // a check to a list of strings.
                searchResults.clear();
                searchResults= (List<String>) msg.f;
                adapter.setData(searchResults);
                break;
            }
            // Any msg.a other than 0 or 100 is ignored.
            case 100: {
                loadDataLayout.setStatus(12);
                loadDataLayout.setEmptyImage(R.drawable.me_card_empty,a_2.a(this,80));
                loadDataLayout.setEmptyText("暂无数据");
                break;
            }
        }
    }

    @Override
    public void onItemClick(View itemView, Object item, int position) {
        // Rows are cast to String, matching the List<String> given to the adapter.
        String s = (String) item;
        Intent intent = new Intent();
        intent.putExtra("item",s);
        // Result code 100 is used instead of RESULT_OK, so the caller must check for 100 to read
        // "item".
        setResult(100,intent);
        finish();

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
