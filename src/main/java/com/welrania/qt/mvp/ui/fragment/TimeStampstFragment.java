/*
 * Matches PointTicketFragment, except that it inflates fragment_time_stampst_layout and opens
 * TicketListActivity with flag false. c() creates the TicketAdapter and ClubPresenter, and
 * a(Bundle) sets up the search bar as a button, hooks swipeRefreshLayout to this fragment and
 * attaches the adapter. The handler a_ and the callbacks a(String) and a(Message) are empty, so no
 * ticket data is requested or shown by the code here.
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
import com.welrania.qt.mvp.presenter.ClubPresenter;
import com.welrania.qt.mvp.ui.activity.TicketListActivity;
import com.welrania.qt.mvp.ui.adapter.TicketAdapter;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

public class TimeStampstFragment extends BaseFragment implements com.scwang.smartrefresh.layout.b.c_2, d_2 {
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * Assigned only in buildPresenter. a(Bundle) passes it to the RecyclerView, so c() has to have
     * run earlier for the list to get an adapter.
     */
    private TicketAdapter adapter;


    @Override
    public me.jessyan.art.mvp.b_2 c() {
        return buildPresenter();
    }

    public static TimeStampstFragment newInstance() {
        TimeStampstFragment fragment = new TimeStampstFragment();
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_stampst_layout, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {

        tvSearch.setText("领取优惠券");
        // A tap anywhere on searchLayout opens the ticket list, and the text set above becomes the
        // bar's label.
        searchLayout.setOnClickListener(v -> onSearchClick(v));
        tvSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.chocolate));
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.a(this);
        swipeRefreshLayout.a(false);
        recyclerView.setAdapter(adapter);

    }

    private void onSearchClick(View v) {
        openTicketList();
    }

    private void openTicketList() {
        Intent intent = new Intent(getActivity(), TicketListActivity.class);
        // false distinguishes this screen's request from PointTicketFragment's, which passes true
        // to the same activity.
        intent.putExtra("flag", false);
        me.jessyan.art.b.a_2.a(getActivity(), intent);
    }

    public ClubPresenter buildPresenter() {
        // Built with the child fragment manager and true, exactly as in PointTicketFragment, so
        // adapter creation happens together with presenter creation.
        adapter = new TicketAdapter(getActivity(), getChildFragmentManager(), true);
        return new ClubPresenter(me.jessyan.art.b.a_2.a(getActivity()));
    }


    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void a_(h refreshlayout) {

    }

    @Override
    public void a(String message) {

    }

    @Override
    public void a(Message message) {

    }

}
