/*
 * Shows one share-parking lot passed in the intent under "item", lists its berths, and lets the
 * user pick a berth and a vehicle and then submit a subscription through the presenter. initData
 * reads the ShareParkBean and fills the adapter. Each resume asks the presenter for already-shared
 * berths, and a(Message) uses that list to set each berth's isSub flag before re-rendering. The
 * vehicle comes back from CarManagerActivity as plate and plateColor, and submit needs both of
 * those plus a selected berth before it shows a confirmation dialog. On message 10 the screen
 * opens ShareSubSuccActivity with the selected berth and closes.
 */
package com.welrania.qt.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.welrania.cangzhou.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.ui.adapter.BerthAdapter;
import com.welrania.qt.mvp.model.entity.AlreadyShareBean;
import com.welrania.qt.mvp.model.entity.BerthList;
import com.welrania.qt.mvp.model.entity.ShareParkBean;
import com.welrania.qt.mvp.model.entity.req.SubShareParkReq;
import com.welrania.qt.mvp.presenter.ShareParkCarActivityPresenter;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

import java.util.Date;
import java.util.List;

import me.jessyan.art.c.c_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

/**
 * 分时停车 停车场详情界面
 */
public class ShareCarDetailActivity extends BaseActivity<ShareParkCarActivityPresenter> implements d_2, CommonTitleBar.OnTitleBarListener, BerthAdapter.OnBerthItemListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.tvEmptyNum)
    TextView tvEmptyNum;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.btCancel)
    SuperButton btCancel;
    @BindView(R.id.btSub)
    SuperButton btSub;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;


    private BerthAdapter adapter;
    private ShareParkBean parkBean;
    /**
     * Set by the adapter's onBerthSelected callback; the cancel button clears the berth's isCheck
     * flag but does not reset this field.
     */
    private BerthList selectedBerth;
    /**
     * Both stay null until the vehicle picker returns a result; submit stops with a prompt while
     * either one is empty.
     */
    private String plate, plateColor;


    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            // If the extra is missing, parkBean stays null and the lines below throw, so callers
            // must pass a ShareParkBean under "item".
            parkBean = (ShareParkBean) getIntent().getSerializableExtra("item");
        }
        adapter = new BerthAdapter(this, parkBean);
        adapter.setOnBerthItemListener(this);
        me.jessyan.art.c.a.b(recyclerView,new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tv1.setText(parkBean.getName());
        // The empty-berth count gets the suffix 余位 appended, so 5 shows as "5余位".
        tvEmptyNum.setText(parkBean.getBerthEmptyNum()+"余位");
        if (EmptyUtils.isNotEmpty(parkBean.getBerthList())) {
            // Status 11 is used when the lot has berths and 12 otherwise; the adapter is only
            // given data in the first case.
            loadDataLayout.setStatus(11);
            adapter.setData(parkBean.getBerthList());
        } else
            loadDataLayout.setStatus(12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reply to the vehicle picker started with request code 100 is accepted, and only
        // when that screen also set result code 100; any other result leaves plate and plateColor
        // unchanged.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            plate = data.getStringExtra("plate");
            plateColor = data.getStringExtra("plateColor");
            tvCardNum.setText(plate);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share_car_detail;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Title-bar action 2 closes the screen; other actions are ignored.
        if (action == 2)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after initData and after the
        // vehicle picker closes, so berth availability is re-queried each time; parkBean must be
        // non-null here.
        mPresenter.queryAlreadyShare(Message.a(this), parkBean.getCode());
    }

    @Override
    public void b(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.tvCardNum, R.id.btCancel, R.id.btSub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSub:
                // Checks run in order: a berth must be chosen first, then plate and plateColor
                // must both be set, and only then does the confirmation dialog appear.
                if (EmptyUtils.isNotEmpty(selectedBerth)) {
                    if (!EmptyUtils.isNotEmpty((Object) plate) || !EmptyUtils.isNotEmpty((Object) plateColor)) {
                        b("请选择您的预约车辆");
                        return;
                    }
                    showSubscribeDialog(selectedBerth);
                } else
                    b("请选择你要预约的车位");
                break;
            case R.id.btCancel:
                if (EmptyUtils.isNotEmpty(selectedBerth)) {
                    // Only unchecks the berth in the list; selectedBerth still points at it
                    // afterwards.
                    selectedBerth.isCheck=false;
                    adapter.notifyDataSetChanged();
                } else
                    b("您未选择车位");
                break;
            case R.id.tvCardNum:
                Intent intent = new Intent(this, CarManagerActivity.class);
                // The picked vehicle comes back through onActivityResult under request code 100.
                intent.putExtra("buyCardFlag",1);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onBerthSelected(BerthList berth, int pos) {
        // Each call replaces any earlier choice; the adapter decides which row is shown as
        // checked.
        this.selectedBerth = berth;
    }

    private void showSubscribeDialog(BerthList berth) {
        final AlertDialogCustom alertDialogCustom = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();
        alertDialogCustom.setText(R.id.tv_title, "温馨提示");
        alertDialogCustom.setText(R.id.textView4, "您确定预约此停车点吗？");
        alertDialogCustom.setText(R.id.tv_sure, "确定");
        // The request is built only when the user confirms, so it uses plate, plateColor and the
        // berth as they are at that moment; the submit time has the form yyyyMMddHHmmss, so
        // 09:05:07 ends in "090507".
        alertDialogCustom.setOnClickListener(R.id.tv_sure, v -> {
            alertDialogCustom.dismiss();
            SubShareParkReq req = new SubShareParkReq();
            req.setUserId(c_2.b(getApplicationContext(),"id"));
            req.setUserCode(c_2.b(getApplicationContext(),"userCode"));
            req.setPlate(plate);
            req.setPlateColor(plateColor);
            req.setBerthCode(berth.getBerthCode());
            req.setParklotCode(berth.getParklotCode());
            req.setParklotName(parkBean.getName());
            req.setSubTime(DateUtils.format(new Date(), "yyyyMMddHHmmss"));
            mPresenter.subShareParking(Message.a(this),req);
        });
        // Cancelling only closes the dialog, and nothing is sent.
        alertDialogCustom.setOnClickListener(R.id.tv_cancel, v -> alertDialogCustom.dismiss());
    }

    @Override
    public void a(Message message) {
        switch (message.a) {
            // 刷新底下泊位列表
            case 0:
                // Berth codes are joined with commas, e.g. ",A1,A2,", and each park berth is
                // matched with its surrounding commas, so "A1" does not match inside "A12".
                List<AlreadyShareBean> list = (List<AlreadyShareBean>) message.f;
                StringBuilder builder=new StringBuilder(",");
                for (int i = 0; i < list.size(); i++) {
                    builder.append(list.get(i).getBerthCode()).append(",");
                }
                // Flags are written into parkBean's own berth objects; both message.f and
                // getBerthList() must be non-null here.
                List<BerthList> berthList = parkBean.getBerthList();
                for (int i = 0; i < berthList.size(); i++) {
                    BerthList bean = berthList.get(i);
                    // For example, with shared codes A1 and A2, berth A2 gets isSub false and
                    // berth A3 gets isSub true.
                    if (builder.toString().contains("," + bean.getBerthCode() + ","))
                        bean.isSub = false;
                    else
                        bean.isSub = true;
                }
                adapter.setData(berthList);
                break;
            //预约成功
            case 10:
                b("您已预约成功");
                // The screen only navigates while a berth is selected, and it passes that berth
                // under "item", the key ShareSubSuccActivity reads; otherwise it stays open after
                // the toast.
                if (EmptyUtils.isNotEmpty(selectedBerth)){
                    startActivity(new Intent(this,ShareSubSuccActivity.class).putExtra("item",selectedBerth));
                    finish();
                }
                break;
            //预约失败
            case 101:
                b("预约失败");
                break;
            // message.f must be a String in this case, and it is shown as-is.
            case 11:
                b((String) message.f);
                break;
        }

    }

    @Override
    public ShareParkCarActivityPresenter createPresenter() {
        return new ShareParkCarActivityPresenter(me.jessyan.art.c.a.a(this));
    }

    @Override
    public void e() {

    }

    @Override
    public void g() {

    }
}
