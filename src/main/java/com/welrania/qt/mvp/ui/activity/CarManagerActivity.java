/*
 * Shows the member's bound vehicles in a refreshable list and lets the user add, open, pick or
 * unbind one. The presenter loads the list on refresh and on every restart, and answers through
 * a(Message), whose code selects between filling the list, showing the empty state, or reporting
 * an unbind result. Tapping an item either opens a detail screen chosen by the vehicle's approval
 * status or, when the screen was started with buyCardFlag 1, returns the plate and plate colour to
 * the caller. A long press offers to unbind the vehicle, and i() and j() show and close a shared
 * loading dialog.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.presenter.CarManagerPresenter;
import com.welrania.qt.mvp.ui.adapter.CarManagerAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 车辆管理
 */
public class CarManagerActivity extends BaseActivity<CarManagerPresenter> implements c_2, BaseAdapter.OnItemClickListener, BaseAdapter.OnItemLongClickListener, CommonTitleBar.OnTitleBarListener, d_2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.swipeRefreshLayout)
    h refreshLayout;
    @BindView(R.id.lly_bottom_btn)
    LinearLayout llyBottomBtn;
    private CarManagerAdapter carAdapter;
    /**
     * Read from the starting intent in b; it is 0 when the extra is absent, and only 0 and 1
     * change what an item tap does.
     */
    private int buyCardFlag;

    @Override
    public int a(Bundle savedInstanceState) {
        // Layout inflated for this screen; the bound fields above come from it.
        return R.layout.activity_car_manager;
    }

    @Override
    public b_2 k() {
        // Goes through buildPresenter, so creating the presenter also creates the adapter that b
        // later installs.
        return buildPresenter();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // The activity itself handles title bar clicks in onClicked, and item taps and long
        // presses in onItemClick and onItemLongClick.
        titleBar.setListener(this);
        a_2.b(recyclerView,new LinearLayoutManager(this));
        refreshLayout.b(this);
        // carAdapter is set in buildPresenter. If that has not run yet, the listener calls below
        // fail on null.
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(this);
        carAdapter.setOnItemLongClickListener(this);
        if (getIntent() != null) {
            buyCardFlag = getIntent().getIntExtra("buyCardFlag", 0);
        }
    }

    /**
     * Called with the refresh layout; requests the vehicle list again, and the answer arrives in
     * a(Message).
     */
    @Override
    public void a_(h refreshlayout) {
        mPresenter.getCarList(Message.a(this));
    }


    public CarManagerPresenter buildPresenter() {
        carAdapter = new CarManagerAdapter(this);
        return new CarManagerPresenter(a_2.a(this));
    }

    /**
     * Reloads on restart so the list reflects changes made while another activity was in front.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getCarList(Message.a(this));
    }

    @Override
    public void a(Message message) {
        // Codes 0 and 100 answer a list request, and codes 1 and 101 answer an unbind request; any
        // other code is ignored.
        switch (message.a) {
            case 0:
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                // For code 0, message.f holds the vehicle list; it is read here for the size check
                // and cast again for the adapter. For example, with 3 vehicles the size is 3,
                // which is at least 3, so the add button is hidden.
                List<MebVehicleDto> data = (List<MebVehicleDto>) message.f;
                carAdapter.setData((List<MebVehicleDto>) message.f);
                // at most three vehicles can be bound, so hide the add button
                if (data.size() >= 3) {
                    llyBottomBtn.setVisibility(View.GONE);
                }
                break;
            case 1:
                // After a successful unbind the activity closes instead of reloading.
                ToastUtils.show("车辆解绑成功");
                finish();
                break;
            case 100:
                refreshLayout.z();
                loadDataLayout.setStatus(12);
                loadDataLayout.setEmptyImage(R.drawable.app_car_empty);
                loadDataLayout.setEmptyText("您还未添加常用车辆,请添加车辆");
                break;
            case 101:
                // a(String) shows the text as a toast.
                a("车辆解绑失败");
                break;
        }
    }

    @OnClick(R.id.lly_bottom_btn)
    public void onViewClicked() {
        // Opens the binding screen; the list reloads through onRestart when this activity is
        // restarted.
        a_2.a(this, new Intent(this, BindCarActivity.class));
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 from the title bar is handled, and it closes the screen.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onItemLongClick(View view, Object data, int pos) {
        MebVehicleDto item = (MebVehicleDto) data;
        // The long-pressed item is cast to MebVehicleDto, so the adapter must supply vehicle
        // objects.
        showUnbindDialog(item);
    }

    private void showUnbindDialog(MebVehicleDto item) {
        AlertDialogCustom alertDialogCustom = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_unbind_car_layout)
                .show();
        // Confirming sends the item's plate and plate colour to the presenter, and the result
        // comes back as code 1 or 101.
        alertDialogCustom.setOnClickListener(R.id.tv_sure, view -> {
            unbindCar(item, view);
        });
        // Cancel only dismisses the dialog.
        alertDialogCustom.setOnClickListener(R.id.tv_cancel, view -> {
            dismissDialog(alertDialogCustom, view);
        });
    }

    private void unbindCar(MebVehicleDto item, View view) {
        mPresenter.unbindCar(Message.a(this), item.getPlate(), item.getPlateColor());
    }

    private static void dismissDialog(AlertDialogCustom alertDialogCustom, View view) {
        alertDialogCustom.dismiss();
    }

    @Override
    public void onItemClick(View view, Object data, int pos) {
        MebVehicleDto carInfos = (MebVehicleDto) data;
        // With buyCardFlag 0 and approval status "0", the tap opens CarAuthenticationActivity; any
        // other status, including null, opens CarBindDetailActivity. A flag other than 0 or 1
        // makes the tap do nothing.
        if (buyCardFlag == 0) {
            if ("0".equals(carInfos.getApprovalStatus())) {
                Intent intent = new Intent(this, CarAuthenticationActivity.class);
                intent.putExtra("MebVehicleDto", carInfos);
                a_2.a(this, intent);
            } else {
                Intent intent = new Intent(this, CarBindDetailActivity.class);
                intent.putExtra("MebVehicleDto", carInfos);
                a_2.a(this, intent);
            }
        } else if (buyCardFlag == 1) {
            // picking a vehicle for a card purchase: hand the plate back to the caller
            Intent intent = new Intent();
            intent.putExtra("plate", carInfos.getPlate());
            intent.putExtra("plateColor", carInfos.getPlateColor());
            // Result code 100 carries the plate and plate colour extras back to the activity that
            // started this one.
            setResult(100, intent);
            finish();
        }

    }

    @Override
    public void i() {
        // Shows the shared loading dialog; j closes it.
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String errorMsg) {
        ToastUtils.show(errorMsg);
    }
}
