/*
 * Fragment showing a paged order list whose source is picked by the fromPage argument: 1 uses
 * loadAllRoadRecordList, 2 uses loadAllLotRecordList, and any other value requests nothing. a_
 * (refresh) resets to offset 0 and asks for "0","10". a (load more) asks for pageOffset+10 to
 * pageOffset+20, and pageOffset grows by 10 only when a what 1 reply arrives. Row actions from
 * UnpaidAdapter store the row position, and for cancel the order, in fields that handleMessage
 * reads when reply 101 or 102 comes back. The adapter is created in buildPresenter, which must run
 * before initData attaches it.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.OrderInfoDto;
import com.welrania.qt.mvp.presenter.ParkRecordPresenter;
import com.welrania.qt.mvp.ui.adapter.UnpaidAdapter;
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

public class AllRecordOrderFragment extends BaseFragment implements com.scwang.smartrefresh.layout.b.a_2,
        com.scwang.smartrefresh.layout.b.c_2, UnpaidAdapter.OrderActionListener, BaseAdapter.OnItemClickListener, IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;
    private UnpaidAdapter adapter;
    /**
     * Read from the arguments in initData. It stays 0 when no arguments were set, in which case
     * neither load method sends a request.
     */
    private int fromPage;
    private List<OrderInfoDto> orders;
    /**
     * Start index of the last page received, minus nothing for the first page. After the first
     * page it is 0, after one more page 10, after two more 20.
     */
    private int pageOffset = 0;
    /**
     * Tells case 100 whether an empty reply answers a refresh, which shows the empty view, or a
     * load-more, which only ends the load-more animation.
     */
    private boolean isRefresh = true;
    private boolean loaded = false;//标识属性是否加载过数据
    protected boolean viewCreated = false; //标识 Fragment视图已经初始化

    /**
     * The page kind is stored in the arguments bundle so it can be read back in initData.
     */
    public static AllRecordOrderFragment newInstance(int fromPage) {
        AllRecordOrderFragment fragment = new AllRecordOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IPresenter c() {
        return buildPresenter();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return inflater.inflate(R.layout.fragment_all_record_order_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            fromPage = getArguments().getInt("fromPage");
        }
        orders = new ArrayList<>();
        me.jessyan.art.b.a_2.b(recyclerView, new WrapContentLinearLayoutManager(f_3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // This fragment is registered with refreshLayout twice, once as each listener type; the
        // casts choose which overload of b is used.
        refreshLayout.b((com.scwang.smartrefresh.layout.b.c_2) this);
        refreshLayout.b((com.scwang.smartrefresh.layout.b.a_2) this);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume does a full refresh from offset 0 and discards pages loaded so far.
        a_(refreshLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can come before a() inflates the view; returning here avoids loading
        // before the view exists.
        if (!viewCreated) return;
        //懒加载数据
        if (isVisibleToUser) {//用户可见时加载数据
            me.jessyan.art.b.e.a("显示了2");
            a_(refreshLayout);
        }
    }

    @Override
    public void a_(h refreshLayout) {
        // Both values are reset before the request so a later load-more starts counting from the
        // first page again.
        isRefresh = true;
        pageOffset = 0;
        if (fromPage == 1) {
            ((ParkRecordPresenter) mPresenter).loadAllRoadRecordList(Message.a(this), isRefresh, "0", "10");
        } else if (fromPage == 2) {
            ((ParkRecordPresenter) mPresenter).loadAllLotRecordList(Message.a(this), isRefresh, "0", "10");
        }
    }

    @Override
    public void a(h refreshLayout) {
        isRefresh = false;
        // Trace: pageOffset 0 requests "10","20"; after its what 1 reply pageOffset is 10, so the
        // next request is "20","30".
        if (fromPage == 1) {
            ((ParkRecordPresenter) mPresenter).loadAllRoadRecordList(Message.a(this), isRefresh, (pageOffset + 10) + "", (pageOffset + 20) + "");
        } else if (fromPage == 2) {
            ((ParkRecordPresenter) mPresenter).loadAllLotRecordList(Message.a(this), isRefresh, (pageOffset + 10) + "", (pageOffset + 20) + "");
        }
    }

    /**
     * 创建Presenter
     */
    public ParkRecordPresenter buildPresenter() {
        adapter = new UnpaidAdapter(f_3);
        adapter.setListener(this);
        return new ParkRecordPresenter(me.jessyan.art.b.a_2.a(f_3));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            case 0:
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                if (EmptyUtils.hasItems(orders)) {
                    orders.clear();
                }
                // Unchecked cast: only the List type is checked, and element types fail later
                // where an OrderInfoDto is read.
                orders = (List<OrderInfoDto>) message.f;
                adapter.setData(orders);
                break;
            case 1:
                refreshLayout.y();
                // Advanced only here, on a successful page, so a failed or empty load-more repeats
                // the same range next time.
                pageOffset = pageOffset + 10;
                // After this assignment, orders refers only to the latest page, while the adapter
                // holds all appended pages.
                orders = (List<OrderInfoDto>) message.f;
                adapter.addData(orders);
                break;
            case 101:
                showMessage("删除成功");
                // Uses the position recorded by the most recent onDeleteOrder call.
                adapter.removeItem(deletePosition);
                // Removing the last remaining row switches the layout to the same empty view a
                // refresh with no data shows.
                if (adapter.getItemCount() == 0) {
                    loadDataLayout.setStatus(12);
                    loadDataLayout.setEmptyImage(R.drawable.app_order_empty, me.jessyan.art.b.a_2.a(f_3, 180));
                    loadDataLayout.setEmptyText("暂无数据");
                }
                break;
            case 102:
                showMessage("取消业务订单成功");
                // Updates the stored order in place, setting its status string to "11", and
                // redraws it at the position saved by onCancelOrder.
                pendingOrder.setOrderStatus("11");
                adapter.updateItem(cancelPosition, pendingOrder);
                break;
            case 100:
                // isRefresh was set by whichever of a_ or a ran last.
                if (isRefresh) {
                    refreshLayout.z();
                    loadDataLayout.setStatus(12);
                    loadDataLayout.setEmptyImage(R.drawable.app_order_empty, me.jessyan.art.b.a_2.a(f_3, 180));
                    loadDataLayout.setEmptyText("暂无数据");
                } else {
                    refreshLayout.y();
                }

                break;
        }
    }

    /**
     * Written by onDeleteOrder and read when the delete reply arrives in handleMessage.
     */
    private int deletePosition;

    @Override
    public void onDeleteOrder(OrderInfoDto order, int position) {
        deletePosition = position;
        ((ParkRecordPresenter) mPresenter).deleteOrder(Message.a(this), order);
    }

    private int cancelPosition;
    /**
     * The same object the adapter passed in; handleMessage changes it and pushes it back into the
     * adapter.
     */
    private OrderInfoDto pendingOrder;

    @Override
    public void onCancelOrder(OrderInfoDto order, int position) {
        // Both fields are overwritten by each cancel, so the reply always updates the row of the
        // latest cancel request.
        cancelPosition = position;
        pendingOrder = order;
        ((ParkRecordPresenter) mPresenter).cancelBusinessOrder(Message.a(this), order);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {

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
}
