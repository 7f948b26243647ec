/*
 * Shows a vehicle's unpaid parking arrears as expandable groups, lets the user tick whole groups
 * or single orders, and sends the chosen order codes and total to a payment screen. Lists are
 * requested through the presenter on first open, through a_, and on restart: by plate and plate
 * colour when both came in the intent, otherwise as a general arrears list. Replies return through
 * handleMessage, where case 2 rebuilds the groups and case 4 fills one group's children after it
 * is expanded. The groups list is shared with ExpandableAdapter, which reports selection changes
 * back through onDataChanged. updateTotal turns the summed count and amount into the footer text
 * and into payAmount, which the pay click reads.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.ChildEntity;
import com.welrania.qt.mvp.model.entity.ExpandableGroupEntity;
import com.welrania.qt.mvp.model.entity.ParkingArrearRecordDto;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.ArrearsPayPresenter;
import com.welrania.qt.mvp.ui.adapter.ExpandableAdapter;
import com.welrania.qt.mvp.ui.utils.AmountFormatUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.WrapContentLinearLayoutManager;
import com.welrania.qt.mvp.ui.widget.groupadapter.adapter.GroupedRecyclerViewAdapter;
import com.welrania.qt.mvp.ui.widget.groupadapter.holder.BaseViewHolder;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IView;

import org.simple.eventbus.Subscriber;

/**
 * The activity passes itself to the title bar, to refreshLayout.b and to the adapter as its change
 * listener.
 */
public class ArrearsPayActivity extends BaseActivity<ArrearsPayPresenter>
        implements c_2, ExpandableAdapter.OnChangeListener, BaseAdapter.OnItemClickListener,
        CommonTitleBar.OnTitleBarListener, IView {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.llySearch)
    RelativeLayout llySearch;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.llyPay)
    LinearLayout llyPay;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.btArrearsPay)
    SuperButton btArrearsPay;


    /**
     * Set from the intent in initData and onNewIntent, and null when that extra is missing; loads
     * go by plate only when both are valid strings.
     */
    private String plate, plateColor;


    private Map<String, ArrayList<ChildEntity>> childrenByGroup = new LinkedHashMap<>();
    /**
     * Holds one entry per arrears record from the last list load, in list order. The same list
     * object is handed to ExpandableAdapter, so it is cleared and refilled in place rather than
     * replaced, and group indexes in detail replies index into it.
     */
    private java.util.ArrayList<ExpandableGroupEntity> groups = new ArrayList<ExpandableGroupEntity>();
    private ExpandableAdapter expandableAdapter;
    /**
     * Raw records from the last list load, stored by message case 2.
     */
    private List<ParkingArrearRecordDto> arrearRecords;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_arrears_pay;
    }

    @Override
    public ArrearsPayPresenter createPresenter() {
        return new ArrearsPayPresenter(a_2.a(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            plate = getIntent().getStringExtra("plate");
            plateColor = getIntent().getStringExtra("plateColor");

        }

        a_2.b(recyclerView, new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        refreshLayout.b(this);
        refreshLayout.g(false);
        // The footer starts at a zero total before any selection; updateTotal later rewrites it in
        // the same layout.
        price.setText(new SpanUtils().a("共计:").a(Color.parseColor("#555555")).a("0.0").a(ContextCompat.getColor(this, R.color.price_color)).a("元").a(Color.parseColor("#555555")).a());

        loadDataLayout.setStatus(11);
        // 初始化recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the first load starts, since the reply handler calls
        // notifyDataSetChanged on it.
        setupAdapter();
        // Runs the same load that a_ always performs, so the list appears on first open.
        a_(refreshLayout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            plate = intent.getStringExtra("plate");
            plateColor = intent.getStringExtra("plateColor");
        }
        // A new intent reloads only when it carries both plate values; otherwise the list on
        // screen stays as it was.
        if (EmptyUtils.isValidString(plate) && EmptyUtils.isValidString(plateColor)) {
            mPresenter.loadArrearsByPlate(Message.a(this), plate, plateColor);
        }
    }



    private void setupAdapter() {
        expandableAdapter = new ExpandableAdapter(this, groups);
        // Selection changes inside the adapter call back onDataChanged, which recomputes the
        // footer.
        expandableAdapter.setChangeListener(this);
        expandableAdapter.setOnHeaderClickListener((adapter, holder, position) -> {
            toggleGroupExpand(adapter, holder, position);

        });
        expandableAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

            }
        });
        recyclerView.setAdapter(expandableAdapter);
    }


    /**
     * Group last expanded; each detail request carries its own group index to handleMessage case 4.
     */
    int groupPosition;

    /**
     * Collapsing only hides the rows, while every expand re-requests the group's detail orders.
     * The adapter's expanded state changes at once, but the rows arrive later in handleMessage
     * case 4.
     */
    private void toggleGroupExpand(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {

        ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
        if (expandableAdapter.isGroupExpanded(groupPosition)) {
            expandableAdapter.collapseGroup(groupPosition);
        } else {
            expandableAdapter.expandGroup(groupPosition);

            this.groupPosition = groupPosition;
            ExpandableGroupEntity expandableGroup = groups.get(this.groupPosition);
            ArrayList<ChildEntity> goods = expandableGroup.getChildren();
            // Old children are dropped first, so the reply in case 4 replaces them instead of
            // adding to a stale list.
            if (EmptyUtils.hasItems(goods)) {
                goods.clear();
            }

            /**
             * 加载补缴订单详情
             */
            mPresenter.loadArrearsDetail(Message.a(this, new Object[]{groupPosition}), expandableGroup.getArrearsCode());
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return to this screen, which rebuilds the groups and resets the totals
        // through case 2.
        if (EmptyUtils.isValidString(plate) && EmptyUtils.isValidString(plateColor)) {
            mPresenter.loadArrearsByPlate(Message.a(this), plate, plateColor);
        } else {
            mPresenter.loadArrearsList(Message.a(this));
        }
    }

    @Override
    public void a_(h refreshlayout) {
        if (EmptyUtils.isValidString(plate) && EmptyUtils.isValidString(plateColor)) {
            mPresenter.loadArrearsByPlate(Message.a(this), plate, plateColor);
        } else {
            mPresenter.loadArrearsList(Message.a(this));
        }
    }

    /**
     * 接收返回消息
     */
    @Override
    public void handleMessage(Message message) {
        // Dispatches on the message code set by the presenter; any code not listed is ignored.
        switch (message.a) {
            case 100:     //加载失败的无数据
                refreshLayout.z();
                loadDataLayout.setStatus(12);
                loadDataLayout.setEmptyText("暂无数据");
                break;
            case 2:
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                arrearRecords = (java.util.List<ParkingArrearRecordDto>) message.f;
                // Groups are rebuilt from scratch, so earlier ticks and loaded children are
                // discarded.
                groups.clear();
                for (ParkingArrearRecordDto arrearRecord : arrearRecords) {
                    ExpandableGroupEntity group = new ExpandableGroupEntity();
                    group.setPlate(arrearRecord.getPlate());
                    group.setPlateColor(arrearRecord.getPlateColor());
                    if (EmptyUtils.isValidString(arrearRecord.getArrearageSum())) {
                        group.setArrearageSum(Integer.parseInt(arrearRecord.getArrearageSum()));
                    }
                    // Children start empty and are filled only when the group is expanded.
                    ArrayList<ChildEntity> children = new ArrayList<>();
                    group.setChildren(children);
                    group.setArrearsCode(arrearRecord.getArrearsCode());
                    group.setRecordNum(arrearRecord.getRecordNum());
                    groups.add(group);
                }
                expandableAdapter.notifyDataSetChanged();
                // Resets the footer to 0 records and a zero amount and unticks select-all,
                // matching the fresh, unselected groups.
                updateTotal(0, 0);

                break;
            // Detail orders for the group the request was sent for; if the whole group was ticked,
            // every new child is checked too so the row state matches the group.
            case 4:
                java.util.ArrayList<ChildEntity> goods = (java.util.ArrayList<ChildEntity>) message.f;
                int groupPosition = (int) message.g[0];
                if (EmptyUtils.hasItems(groups)) {
                    ExpandableGroupEntity expandableGroup = groups.get(groupPosition);

                    if (expandableGroup.isClickAll()) {
                        for (ChildEntity childEntity : goods) {
                            childEntity.setCheck(true);
                        }
                    }
                    // The new list replaces the one cleared in toggleGroupExpand, and
                    // insertChildren then shows its rows under that group.
                    expandableGroup.setChildren(goods);
                    expandableAdapter.insertChildren(groupPosition);
                }



                break;


            default:
                break;
        }


    }

    @Override
    public void onItemClick(View view, Object data, int position) {

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btArrearsPay, R.id.checkAll, R.id.llyPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btArrearsPay:
                // Starts PaymentOthersActivity with fromPage set to 1.
                a_2.a(new Intent(this, PaymentOthersActivity.class).putExtra("fromPage", 1));
                break;
            case R.id.checkAll:
                int totalCount = 0;
                int totalAcount = 0;
                if (EmptyUtils.hasItems(groups)) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already gives the new state.
                    if (checkAll.isChecked()) {
                        for (ExpandableGroupEntity group : groups) {
                            group.setClickAll(true);
                            // Totals come from each group's recordNum and arrearageSum rather than
                            // from its children, because children exist only for expanded groups.
                            // Example: groups with recordNum 2 and 3 and sums 400 and 600 give 5
                            // records and 1000.
                            totalCount = totalCount + Integer.valueOf(group.getRecordNum());
                            totalAcount = totalAcount + group.getArrearageSum();
                            ArrayList<ChildEntity> children = group.getChildren();
                            for (ChildEntity child : children) {
                                child.setCheck(true);
                            }
                        }
                    } else {
                        // Unticking leaves both totals at 0, so updateTotal also leaves select-all
                        // unticked.
                        for (ExpandableGroupEntity group : groups) {
                            group.setClickAll(false);
                            ArrayList<ChildEntity> children = group.getChildren();
                            for (ChildEntity child : children) {
                                child.setCheck(false);
                            }
                        }
                    }
                    expandableAdapter.notifyDataSetChanged();
                    updateTotal(totalCount, totalAcount);
                }

                break;
            case R.id.llyPay:
                // Builds a comma-separated code list in which a fully ticked group sends its
                // arrearsCode and any other group sends each ticked child's code. Example: group A
                // fully ticked with code A1, and group B with children c1 and c2 ticked, give
                // A1,c1,c2, with a trailing comma.
                if (EmptyUtils.hasItems(groups)) {

                    StringBuilder records = new StringBuilder();
                    for (ExpandableGroupEntity group : groups) {
                        if(group.isClickAll()){
                            records.append(group.getArrearsCode());
                            records.append(",");
                        }else {
                            for (ChildEntity child : group.getChildren()) {
                                if (child.isCheck()) {
                                    records.append(child.getCode());
                                    records.append(",");
                                }
                            }
                        }


                    }
                    e.a("补缴订单号----------->" + records.toString());
                    String arrearsIds = records.toString();
                    // payAmount is the formatted total from the last updateTotal, so this proceeds
                    // only when the summed selection is above zero. The amount and type 4 travel
                    // to UserPayActivity in a BoPostpaidDto, alongside the code list.
                    if (Float.parseFloat(payAmount) > 0) {
                        Intent intent = new Intent(this, UserPayActivity.class);
                        intent.putExtra("arrearsIds", arrearsIds);
                        BoPostpaidDto postpaidDto = new BoPostpaidDto();
                        postpaidDto.setPayMoney(payAmount);
                        postpaidDto.setType(4);
                        intent.putExtra("boPostpaidDto", postpaidDto);
                        a_2.a(this, intent);

                    } else {
                        // Shown when the total is zero, which includes the case where nothing is
                        // selected.
                        showMessage("补缴金额不能为0元");

                    }
                }

                break;
        }
    }


    /**
     * Recomputes the footer after the adapter reports a change, and does nothing when there are no
     * groups. A fully ticked group counts by its group totals, while in any other group each
     * ticked child adds 1 record and its arrearMoney. Example: one full group with recordNum 3 and
     * sum 1500, plus two ticked children of 200 and 300 elsewhere, give 5 records and 2000.
     */
    @Override
    public void onDataChanged() {
        if (EmptyUtils.hasItems(groups)) {
            int totalCount = 0;
            int totalAcount = 0;
            for (ExpandableGroupEntity group : groups) {
                if (group.isClickAll()) {
                    totalCount = totalCount + Integer.valueOf(group.getRecordNum());
                    totalAcount = totalAcount + group.getArrearageSum();
                } else {
                    for (ChildEntity child : group.getChildren()) {
                        if (child.isCheck()) {
                            totalCount = totalCount + 1;
                            totalAcount = totalAcount + child.getArrearMoney();
                        }
                    }
                }


            }
            updateTotal(totalCount, totalAcount);
        }
    }

    /**
     * Last formatted total shown in the footer; starts at 0.0 and keeps its previous value if
     * formatting throws.
     */
    String payAmount = "0.0";

    /**
     * The count is written into the footer as is, while the amount first goes through
     * AmountFormatUtils.formatAmount and is also stored in payAmount. Select-all is ticked
     * whenever at least one record is counted and unticked at zero.
     */
    private void updateTotal(int totalCount, int totalAmount) {
        SpannableStringBuilder totalNum = new SpanUtils().a("共").a(Color.parseColor("#555555")).a(String.valueOf(totalCount)).a(ContextCompat.getColor(ArrearsPayActivity.this, R.color.price_color)).a("条").a(Color.parseColor("#555555")).a();
        tvTotalNum.setText(totalNum);
        try {
            payAmount = AmountFormatUtils.formatAmount(String.valueOf(totalAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder totalMoney = new SpanUtils().a("共计:").a(Color.parseColor("#555555")).a(payAmount).a(ContextCompat.getColor(ArrearsPayActivity.this, R.color.price_color)).a("元").a(Color.parseColor("#555555")).a();
        price.setText(totalMoney);

        if (totalCount > 0) {
            checkAll.setChecked(true);
        } else {
            checkAll.setChecked(false);
        }
    }

    /**
     * Called through the event bus for events posted with the pay_finish tag; a null message is
     * ignored.
     */
    @Subscriber(tag = "pay_finish")
    private void finishAct(FinishActMsg msg) {
        if (msg != null) {
            finish();
        }
    }

    /**
     * Only action code 2 from the title bar closes the screen; other codes are ignored.
     */
    @Override
    public void onClicked(View v, int what, String message) {
        if (what == 2) {
            finish();
        }
    }

    /**
     * IView hooks that show a loading dialog while the presenter works and toasts for messages,
     * such as the zero-amount warning.
     */
    @Override
    public void showLoading() {
        ResponseDialog.showLoading(this, "获取数据中...", false);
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
