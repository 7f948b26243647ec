/*
 * Mirrors ParkLotFragment for road-section records, with the same layout, paging window and reply
 * handling. It differs in three ways: it calls loadSectionRecords, fills a RoadParkAdapter with
 * SectionRecordHisPageDto items, and sends a different extra to the detail screen. c() creates the
 * adapter and presenter, a(Bundle) wires the list and refreshLayout, a_ and a(h) request records,
 * and a(Message) applies the reply.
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
import com.welrania.qt.mvp.model.entity.SectionRecordHisPageDto;
import com.welrania.qt.mvp.presenter.ParkRecordPresenter;
import com.welrania.qt.mvp.ui.activity.ParkRecordDetailActivity;
import com.welrania.qt.mvp.ui.adapter.RoadParkAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

public class RoadParkFragment extends BaseFragment implements com.scwang.smartrefresh.layout.b.a_2,
		com.scwang.smartrefresh.layout.b.c_2, BaseAdapter.OnItemClickListener, d_2 {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.swipeRefreshLayout)
	h refreshLayout;
	@BindView(R.id.loadDataLayout)
	LoadDataLayout loadDataLayout;
	
	private RoadParkAdapter adapter;

	private List<SectionRecordHisPageDto> records;
	/**
	 * Marks the first record of the page last appended. a_ zeroes it, and only code-1 replies move
	 * it.
	 */
	private int offset = 0;

	/**
	 * Remembers the kind of the latest request, so an empty reply (code 100) can be told apart.
	 */
	private boolean refreshing = true;

	@Override
	public me.jessyan.art.mvp.b_2 c() {
		return buildPresenter();
	}

	public static RoadParkFragment newInstance() {
		RoadParkFragment fragment = new RoadParkFragment();
		return fragment;
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_road_park_layout, container, false);
	}

	/**
	 * adapter must already exist from buildPresenter, or setOnItemClickListener throws.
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
	 * Requests records "0" to "10" after zeroing offset, so this path always restarts the list
	 * from the top.
	 */
	@Override
	public void a_(h refreshlayout) {
		refreshing = true;
		offset = 0;
		((ParkRecordPresenter) d).loadSectionRecords(Message.a(this), refreshing, "" + 0, "" + 10);
	}

	/**
	 * Requests the next window from the current offset; for example, offset 0 sends "10" and "20".
	 * offset is moved later in a(Message), not here, so repeating this before a reply sends the
	 * same window again.
	 */
	@Override
	public void a(h refreshlayout) {
		refreshing = false;
		((ParkRecordPresenter) d).loadSectionRecords(Message.a(this), refreshing, "" + (offset + 10), "" + (offset + 20));
	}

	public ParkRecordPresenter buildPresenter() {
		adapter = new RoadParkAdapter(f_3);
		return new ParkRecordPresenter(me.jessyan.art.b.a_2.a(f_3));
	}

	@Override
	public void a(Message message) {
		// 0: first page loaded, 1: next page loaded, 100: no data
		int what = message.a;
		if (what != 100) {
			switch (what) {
				// Code 0 swaps in the new page with setData. Code 1 appends with addData and moves
				// offset by 10 to stay in step with a(h).
				case 0:
					refreshLayout.z();
					loadDataLayout.setStatus(11);
					records.clear();
					records = (List<SectionRecordHisPageDto>) message.f;
					adapter.setData(records);
					break;
				case 1:
					refreshLayout.y();
					offset += 10;
					records = (List<SectionRecordHisPageDto>) message.f;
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
		SectionRecordHisPageDto dto = (SectionRecordHisPageDto) data;
		Intent intent = new Intent(f_3, ParkRecordDetailActivity.class);
		// Uses the "hisPageDto" key and fromPage 0, where ParkLotFragment uses "parkHisPageDto"
		// and 1 for the same activity.
		intent.putExtra("hisPageDto", dto);
		intent.putExtra("fromPage", 0);
		me.jessyan.art.b.a_2.a(f_3, intent);
	}

	@Override
	public void a(String message) {
		ToastUtils.show(message);
	}

	@Override
	public void i() {

	}

	@Override
	public void j() {

	}
}
