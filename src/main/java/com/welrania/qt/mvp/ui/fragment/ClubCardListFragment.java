/*
 * Fragment listing club cards with pull-to-refresh. The search bar is relabelled as a button that
 * opens BuyClubCardActivity. On refresh, a_ posts a Runnable that, after 1.5 seconds, fills the
 * adapter from DemoDataFactory.getClubCards, ends the refresh and shows a toast. The Runnable is
 * kept in a field so onDestroyView can remove it. The presenter is built, but handleMessage
 * handles no code, so every card shown comes from the demo factory. The adapter is created in
 * buildPresenter, which initData relies on when it attaches the adapter.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.presenter.ClubCardFragPresenter;
import com.welrania.qt.mvp.ui.activity.BuyClubCardActivity;
import com.welrania.qt.mvp.ui.adapter.ClubCardListAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 会员卡
 */
public class ClubCardListFragment extends BaseFragment implements
        com.scwang.smartrefresh.layout.b.c_2, IView {

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    private ClubCardListAdapter adapter;
    /** The pending delayed load; dropped when the view goes. */
    private Runnable clubCardsLoad;

    public static ClubCardListFragment newInstance() {
        return new ClubCardListFragment();
    }

    @Override
    public IPresenter c() {
        return buildPresenter();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_card_layout, container, false);
    }

    /**
     * Uses getActivity(), so this runs only while the fragment is attached.
     */
    private void startBuyCardActivity() {
        Intent intent = new Intent(getActivity(), BuyClubCardActivity.class);
        me.jessyan.art.b.a_2.a(getActivity(), intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reuses the search row as a purchase button: its text, colour and click action are
        // replaced.
        tvSearch.setText("购买会员卡");
        tvSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.chocolate));
        tvSearch.setOnClickListener(view -> {
            onSearchClick(view);
        });
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(getActivity()));
        // Only refreshLayout reaches a_; no lifecycle method in this class calls it, so nothing
        // loads until a refresh happens.
        refreshLayout.a(this);
        refreshLayout.a(false);
        recyclerView.setAdapter(adapter);
    }

    private void onSearchClick(View view) {
        startBuyCardActivity();
    }

    public ClubCardFragPresenter buildPresenter() {
        // Created here because initData attaches this adapter and needs it to exist already.
        adapter = new ClubCardListAdapter(getActivity(), true);
        return new ClubCardFragPresenter(me.jessyan.art.b.a_2.a(getActivity()));
    }

    /**
     * Left empty, so presenter calls to show or hide loading have no visible effect.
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
    public void handleMessage(Message message) {
        // Has no cases, so every presenter message is ignored.
        switch (message.a) {

        }
    }

    @Override
    public void a_(h refreshlayout) {
        // Each call replaces the field with its new Runnable before posting it with a 1500 ms
        // delay.
        refreshlayout.getLayout().postDelayed(clubCardsLoad = new Runnable() {
            @Override
            public void run() {
                // Replaces all rows with the demo list each time rather than appending to them.
                adapter.setData(DemoDataFactory.getClubCards());
                refreshlayout.z();
                loadDataLayout.setStatus(11);
                ToastUtils.show(getString(R.string.load_ok));
            }
        }, 1500L);
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView, ahead of the base class's own teardown of the view.
        refreshLayout.removeCallbacks(clubCardsLoad);
        super.onDestroyView();
    }
}
