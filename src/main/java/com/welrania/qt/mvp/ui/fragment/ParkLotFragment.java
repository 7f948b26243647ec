/*
 * Shows a paged list of parking-lot records in a RecyclerView and opens a detail screen when a row
 * is tapped. c() builds both the adapter and the ParkRecordPresenter. a(Bundle) then wires the
 * list and refreshLayout to this fragment. a_ and a(h) ask the presenter for a window of records,
 * and a(Message) applies the reply to the adapter. The fields offset and refreshing are shared
 * between the request methods and the reply handler, so each reply is read according to whichever
 * request last set refreshing.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ParklotRecordHisPageDto;
import com.welrania.qt.mvp.presenter.ParkRecordPresenter;
import com.welrania.qt.mvp.ui.activity.ParkRecordDetailActivity;
import com.welrania.qt.mvp.ui.adapter.ParkLotAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

public class ParkLotFragment extends BaseFragment implements com.scwang.smartrefresh.layout.b.a_2,
        com.scwang.smartrefresh.layout.b.c_2, BaseAdapter.OnItemClickListener, d_2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private ParkLotAdapter adapter;

    private List<ParklotRecordHisPageDto> records;
    /**
     * Start of the window already shown. It only advances after a reply with code 1, so an empty
     * or missing follow-up reply leaves it unchanged.
     */
    private int offset = 0;

    /**
     * Set by whichever request ran last. a(Message) reads it only for code 100, to tell an empty
     * first page from an empty follow-up page.
     */
    private boolean refreshing = true;

    @Override
    public me.jessyan.art.mvp.b_2 c() {
        return buildPresenter();
    }

    public static ParkLotFragment newInstance() {
        ParkLotFragment fragment = new ParkLotFragment();
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_road_park_layout, container, false);
    }

    /**
     * Relies on adapter having been created by buildPresenter through c(). If that has not run
     * first, adapter.setOnItemClickListener throws a NullPointerException.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        records = new ArrayList<>();
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(f_3));
        recyclerView.setAdapter(adapter);
        refreshLayout.b((com.scwang.smartrefresh.layout.b.c_2) this);
        refreshLayout.b((com.scwang.smartrefresh.layout.b.a_2) this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Restarts from the top: offset goes back to 0 and the window sent is "0" to "10" as strings.
     */
    @Override
    public void a_(h refreshlayout) {
        refreshing = true;
        offset = 0;
        ((ParkRecordPresenter) d).loadParkLotRecords(Message.a(this), refreshing, "" + 0, "" + 10);
    }

    /**
     * Asks for the window after the current one without moving offset yet. With offset 20 it sends
     * "30" and "40", and offset only becomes 30 once a code-1 reply arrives.
     */
    @Override
    public void a(h refreshlayout) {
        refreshing = false;
        ((ParkRecordPresenter) d).loadParkLotRecords(Message.a(this), refreshing, "" + (offset + 10), "" + (offset + 20));
    }

    /**
     * Creates the adapter as a side effect before returning the presenter, which is why c() must
     * precede a(Bundle).
     */
    public ParkRecordPresenter buildPresenter() {
        adapter = new ParkLotAdapter(f_3);
        return new ParkRecordPresenter(me.jessyan.art.b.a_2.a(f_3));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        // 0: first page loaded, 1: next page loaded, 100: no data
        int what = message.a;
        if (what != 100) {
            switch (what) {
                case 0:
                    refreshLayout.z();
                    loadDataLayout.setStatus(11);
                    // Code 0 replaces the whole list with the payload in message.f. The offset is
                    // not touched here because a_ already reset it.
                    records.clear();
                    records = (List<ParklotRecordHisPageDto>) message.f;
                    adapter.setData(records);
                    break;
                case 1:
                    refreshLayout.y();
                    // Moves by 10 to stay in step with the 10-record step in a(h). For example,
                    // offset 0 becomes 10, so the next a(h) sends "20" and "30".
                    offset += 10;
                    records = (List<ParklotRecordHisPageDto>) message.f;
                    adapter.addData(records);
                    break;
                default:
                    break;
            }
        } else if (refreshing) {
            refreshLayout.z();
            loadDataLayout.setStatus(12);
            loadDataLayout.setEmptyText("暂无数据");
        } else {
            refreshLayout.y();
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // The clicked object is cast to ParklotRecordHisPageDto. putExtra accepts it only because
        // that type is Serializable or Parcelable. The key "parkHisPageDto" and fromPage 1 differ
        // from RoadParkFragment's "hisPageDto" and 0, which it sends to the same activity.
        ParklotRecordHisPageDto dto = (ParklotRecordHisPageDto) data;
        Intent intent = new Intent(f_3, ParkRecordDetailActivity.class);
        intent.putExtra("parkHisPageDto", dto);
        intent.putExtra("fromPage", 1);
        me.jessyan.art.b.a_2.a(f_3, intent);
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

}
