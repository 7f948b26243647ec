/*
 * Shows the user's unpaid orders in a paged list. The list reloads from the start whenever the
 * fragment resumes or becomes visible, and it requests the next range on load-more. Requests go
 * through ParkRecordPresenter, and their replies come back into a(Message). That method dispatches
 * on the message code to fill the adapter, show the empty state, or remove a row after a delete or
 * cancel succeeds. buildPresenter also creates the adapter, so it must run before a(Bundle)
 * attaches that adapter to the list. The fields refreshing, offset, position and cancelPosition
 * carry state from each request to the handling of its reply.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.b.e;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

public class UnpaidFragment extends BaseFragment implements com.scwang.smartrefresh.layout.b.a_2, com.scwang.smartrefresh.layout.b.c_2, UnpaidAdapter.OrderActionListener, BaseAdapter.OnItemClickListener, d_2 {

    private UnpaidAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;

    /**
     * Holds whatever list the most recent reply carried; case 1 replaces it with just the newly
     * loaded page.
     */
    private List<OrderInfoDto> orders;
    /**
     * Row index saved by both onDeleteOrder and onCancelOrder for the reply handlers; a later
     * action overwrites it.
     */
    private int position;
    /**
     * Start of the last page that arrived. It is reset to 0 when a reload is sent and raised by 10
     * only when a load-more reply arrives.
     */
    private int offset = 0;
    /**
     * Records whether the latest request was a reload, so case 100 knows whether an empty reply
     * means no orders at all or no further page.
     */
    private boolean refreshing = true;
    /**
     * Set once the layout is inflated; setUserVisibleHint ignores visibility changes until then.
     */
    protected boolean viewCreated = false;
    private OrderInfoDto selectedOrder;
    /**
     * Only onCancelOrder writes this, so a delete started later doesn't change which row the
     * cancel reply removes.
     */
    private int cancelPosition;

    // 提供 presenter
    @Override
    public me.jessyan.art.mvp.b_2 c() {
        return buildPresenter();
    }

    public static UnpaidFragment newInstance() {
        UnpaidFragment unpaidFragment = new UnpaidFragment();
        return unpaidFragment;
    }

    // 加载布局
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the view as created before returning it, which lets later visibility changes
        // trigger a reload.
        viewCreated = true;
        return inflater.inflate(R.layout.fragment_unpaid_layout,container,false);
    }

    // 初始化列表和刷新监听
    @Override
    public void a(Bundle savedInstanceState) {
        orders = new ArrayList<>();
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(f_3));
        refreshLayout.b((com.scwang.smartrefresh.layout.b.c_2) this);
        refreshLayout.b((com.scwang.smartrefresh.layout.b.a_2) this);
        // The adapter is created in buildPresenter, so this step relies on the presenter having
        // been built already.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the list from offset 0 through a_.
        a_(refreshLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that arrive before the layout is inflated send no request.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            //可见
            e.a("显示了1");
            a_(refreshLayout);
        }
    }

    // 下拉刷新
    @Override
    public void a_(h refreshLayout) {
        // A reload asks for the range 0 to 10 and passes refreshing as true; offset stays at 0
        // until load-more replies arrive.
        refreshing = true;
        offset = 0;
        ((ParkRecordPresenter) d).loadUnpaidList(Message.a(this), refreshing, offset + "", (offset + 10) + "");
    }

    // 上拉加载更多
    @Override
    public void a(h refreshLayout) {
        // Load-more asks for the range after the last page. With offset 0 it sends 10 and 20;
        // after one successful load-more (offset 10) it sends 20 and 30.
        refreshing = false;
        // The offset advances once the page arrives, so a failed load-more asks for it again.
        ((ParkRecordPresenter) d).loadUnpaidList(Message.a(this), refreshing, (offset + 10) + "", (offset + 20) + "");
    }

    @Override
    public void onItemClick(View view, Object data, int position) {

    }

    public ParkRecordPresenter buildPresenter() {
        // The adapter is created here rather than in a(Bundle), and it registers this fragment for
        // its order actions.
        adapter = new UnpaidAdapter(f_3);
        adapter.setListener(this);
        return new ParkRecordPresenter(me.jessyan.art.b.a_2.a(f_3));
    }

    @Override
    public void onDeleteOrder(OrderInfoDto order, int position) {
        // Remembered so that case 101 can remove this row when the delete reply arrives.
        this.position = position;
        ((ParkRecordPresenter) d).deleteOrder(Message.a(this), order);
    }

    @Override
    public void onCancelOrder(OrderInfoDto order,int position) {
        this.position = position;
        this.cancelPosition = position;
        this.selectedOrder = order;
        ((ParkRecordPresenter) d).cancelBusinessOrder(Message.a(this),order);
    }

    // 处理 presenter 返回的结果
    @Override
    public void a(Message msg) {
        // Dispatches on the reply code set by the presenter; any code without a case is ignored.
        switch (msg.a) {
            // 刷新结果
            case 0:
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                if (EmptyUtils.hasItems(orders)) {
                    orders.clear();
                }
                // The page from the reply replaces the adapter's data outright.
                orders = (List<OrderInfoDto>) msg.f;
                adapter.setData(orders);
                break;
            // 加载更多结果
            case 1:
                refreshLayout.y();
                offset += 10;
                orders = (List<OrderInfoDto>) msg.f;
                // The new page is appended after the rows already shown.
                adapter.addData(orders);
                break;
            // 没有数据
            case 100:
                // An empty reply to a reload shows the empty image and text; an empty reply to a
                // load-more leaves the rows already shown unchanged.
                if (refreshing) {
                    refreshLayout.z();
                    loadDataLayout.setStatus(12);
                    loadDataLayout.setEmptyImage(R.drawable.app_order_empty, me.jessyan.art.b.a_2.a(f_3,180));
                    loadDataLayout.setEmptyText("暂无数据");
                } else {
                    refreshLayout.y();
                }
                break;
            // 删除成功
            case 101:
                a("删除成功");
                // Removes the row saved by onDeleteOrder, and shows the empty state if that was
                // the last row.
                adapter.removeItem(position);
                if (adapter.getItemCount() == 0) {
                    loadDataLayout.setStatus(12);
                    loadDataLayout.setEmptyImage(R.drawable.app_order_empty, me.jessyan.art.b.a_2.a(f_3,180));
                    loadDataLayout.setEmptyText("暂无数据");
                }
                break;
            // 取消订单成功
            case 102:
                a("取消业务订单成功");
                // Uses cancelPosition rather than position, so a delete started after the cancel
                // can't redirect this removal.
                adapter.removeItem(cancelPosition);
                if (adapter.getItemCount() == 0) {
                    loadDataLayout.setStatus(12);
                    loadDataLayout.setEmptyImage(R.drawable.app_order_empty, me.jessyan.art.b.a_2.a(f_3,180));
                    loadDataLayout.setEmptyText("暂无数据");
                }
                break;

        }
    }

    // 显示加载框
    @Override
    public void i() {
        ResponseDialog.showLoading(f_3);
    }

    // 关闭加载框
    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    // 提示信息
    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }
}
