/*
 * Shows a list of ParkingRecordCacheDto entries taken from the "dataList" intent extra and returns
 * the index of the one tapped. No presenter is built, and the activity makes no requests. The list
 * goes to SelectCarAdapter when it has items; otherwise the layout is set to status 12. A tap sets
 * result code 100 with the position under "clickPostion" and closes the screen, and title-bar
 * action 2 closes it without a result.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.ParkingRecordCacheDto;
import com.welrania.qt.mvp.ui.adapter.SelectCarAdapter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;

public class SelectCarActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private List<ParkingRecordCacheDto> dataList;
    private SelectCarAdapter adapter;

    @Override
    public IPresenter buildPresenter() {
        // Returns no presenter; the screen works only from intent data.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            // An unchecked cast; dataList stays null when there is no intent, and it is null when
            // the extra is missing.
            dataList = (List<ParkingRecordCacheDto>) getIntent().getSerializableExtra("dataList");
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        a_2.b(recyclerView, new LinearLayoutManager(this));
        adapter = new SelectCarAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The adapter gets data only in the first branch.
        if (EmptyUtils.hasItems(dataList)){
            loadDataLayout.setStatus(11);
            adapter.setData(dataList);
        }else {
            loadDataLayout.setStatus(12);
        }

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_car;
    }

    @Override
    public void onClicked(View v, int action, String msg) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        ParkingRecordCacheDto model = (ParkingRecordCacheDto) data;
        Intent intent = new Intent(this, MainActivity.class);
        // Only the index goes back, under the key spelled "clickPostion".
        intent.putExtra("clickPostion", position);
        // The result code is 100, not RESULT_OK.
        setResult(100, intent);
        finish();
    }
}
