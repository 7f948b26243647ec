/*
 * Shows a read-only list in a LookRangeAdapter, built by splitting the "data" intent extra on '/',
 * with one row per piece. The LoadDataLayout gets status 11 when there is at least one piece and
 * status 12 otherwise. Title bar action 2 closes the screen.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.ui.adapter.LookRangeAdapter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.b_2;

public class LookRangeActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private List<String> items;
    private LookRangeAdapter adapter;
    private String rawData;
    /**
     * No presenter is built; all of the screen's data comes from the intent extra.
     */
    @Override
    public b_2 k() {
        return null;
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_look_range;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            rawData = getIntent().getStringExtra("data");
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        a_2.b(recyclerView, new LinearLayoutManager(this));
        adapter = new LookRangeAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Starts empty so that a missing or rejected extra still reaches the status-12 branch
        // below.
        items = new ArrayList();
        if (EmptyUtils.isValidString(rawData)) {
            // String.split drops trailing empty pieces: "A/B/" gives two rows, while "/A" gives an
            // empty first row and then A. The list from Arrays.asList has a fixed size and is
            // backed by the array.
            String[] itemsArray = rawData.split("/");
            items = Arrays.asList(itemsArray);
        }
        if(EmptyUtils.hasItems(items)){
            loadDataLayout.setStatus(11);
            adapter.setData(items);
        }else{
            loadDataLayout.setStatus(12);
        }
    }

    @Override
    public void onItemClick(View itemView, Object item, int position) {

    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Any other action from the title bar is ignored.
        switch (action) {
            case 2:
                finish();
                break;
        }
    }
}
