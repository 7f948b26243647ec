/*
 * Fragment that shows the user's complete order list in one unpaged RecyclerView with
 * pull-to-refresh. ParkRecordPresenter.loadUserAllRecordList is asked for data on every onResume,
 * each time the fragment becomes visible after its view exists, and on refresh through a_. Replies
 * arrive in handleMessage: what 0 replaces the list and 100 shows the empty view. The adapter is
 * created in buildPresenter, reached through c(), and initData attaches it, so that step must come
 * first. Tapping a row opens OrderRecordActivity with a fromPage extra derived from the order
 * type.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.OrderDto;
import com.welrania.qt.mvp.presenter.ParkRecordPresenter;
import com.welrania.qt.mvp.ui.activity.OrderRecordActivity;
import com.welrania.qt.mvp.ui.adapter.AllOrderRecordAdapter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.WrapContentLinearLayoutManager;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 全部
 */
public class AllRecordFragment extends BaseFragment implements com.scwang.smartrefresh.layout.b.c_2,
        BaseAdapter.OnItemClickListener, IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;
    private AllOrderRecordAdapter adapter;
    private List<OrderDto> orders;
    private boolean loaded = false;//标识属性是否加载过数据
    /**
     * Set when a() inflates the view. setUserVisibleHint uses it to ignore visibility changes that
     * arrive before the view exists.
     */
    protected boolean viewCreated = false; //标识 Fragment视图已经初始化

    public static AllRecordFragment newInstance() {
        return new AllRecordFragment();
    }

    @Override
    public IPresenter c() {
        return buildPresenter();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before inflating so any visibility hint from this point on may trigger a load.
        viewCreated = true;
        return inflater.inflate(R.layout.fragment_all_record_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orders = new ArrayList<>();
        // The vertical, non-reversed WrapContentLinearLayoutManager gives one row per order.
        me.jessyan.art.b.a_2.b(recyclerView, new WrapContentLinearLayoutManager(f_3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Registers this fragment with refreshLayout as a c_2. The cast selects which overload of
        // b is used.
        refreshLayout.b((com.scwang.smartrefresh.layout.b.c_2) this);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from OrderRecordActivity shows fresh data.
        a_(refreshLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be delivered before a() has run; returning here avoids requesting data
        // before the view and bindings exist.
        if (!viewCreated) return;
        //懒加载数据
        if (isVisibleToUser) {//用户可见时加载数据
            me.jessyan.art.b.e.a("显示了2");
            // A fragment that is resumed and shown at about the same time can send this request
            // twice.
            a_(refreshLayout);
        }
    }

    @Override
    public void a_(h refreshLayout) {
        ((ParkRecordPresenter) mPresenter).loadUserAllRecordList(Message.a(this));
    }

    /**
     * 创建Presenter
     */
    public ParkRecordPresenter buildPresenter() {
        // The adapter is built here rather than in initData because initData needs it already
        // present to attach it and set the click listener.
        adapter = new AllOrderRecordAdapter(f_3);
        return new ParkRecordPresenter(me.jessyan.art.b.a_2.a(f_3));
    }

    @Override
    public void handleMessage(Message message) {
        // Only two result codes are handled; anything else leaves the list and the layout
        // unchanged.
        switch (message.a) {
            case 0:
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                // The old list is emptied before the field is pointed at the new list from
                // message.f.
                if (EmptyUtils.hasItems(orders)) {
                    orders.clear();
                }
                // An unchecked cast: only the List type is verified here, and a wrong element type
                // fails later wherever an OrderDto is read.
                orders = (List<OrderDto>) message.f;
                adapter.setData(orders);
                break;
            // An empty reply switches the layout to its empty state but leaves the adapter's
            // current rows and the orders field as they are.
            case 100:
                refreshLayout.z();
                loadDataLayout.setStatus(12);
                loadDataLayout.setEmptyImage(R.drawable.app_order_empty, me.jessyan.art.b.a_2.a(f_3, 180));
                loadDataLayout.setEmptyText("暂无数据");
                break;
        }
    }

    @Override
    public void showLoading() {
        ResponseDialog.showLoading(f_3);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        OrderDto order = (OrderDto) data;
        Intent intent = new Intent(f_3, OrderRecordActivity.class);
        // Maps order type to fromPage: 1 gives 1, 2 gives 2, and any other value, for example 5,
        // gives 3. Only this number is passed, not the order itself.
        if (order.getOrderType() == 1) {
            intent.putExtra("fromPage", 1);
        } else if (order.getOrderType() == 2) {
            intent.putExtra("fromPage", 2);
        } else {
            intent.putExtra("fromPage", 3);
        }
        me.jessyan.art.b.a_2.a(intent);
    }
}
