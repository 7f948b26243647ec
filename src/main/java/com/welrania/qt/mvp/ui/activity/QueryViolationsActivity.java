/*
 * Violation-query screen that loads a car list and lets the user pick which plate to show.
 * buildPresenter creates a CarManagerPresenter next to the QueryViolationsPresenter returned from
 * k(). b() asks that presenter for the car list and sets loadDataLayout to status 12 with an
 * empty-state text. The reply, code 0 matched to CarManagerPresenter, shows the first plate and
 * fills plates for the chooser dialog that opens when the plate is tapped. onDestroy releases the
 * extra presenter.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.presenter.CarManagerPresenter;
import com.welrania.qt.mvp.presenter.QueryViolationsPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.dialog.DialogFragmentHelper;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * ================================================
 * 违章查询
 * ================================================
 */
public class QueryViolationsActivity extends BaseActivity<QueryViolationsPresenter> implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.rly_top)
    RelativeLayout rlyTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.temp_img)
    ImageView tempImg;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Second presenter owned by this activity alone; it is created in buildPresenter and released
     * in onDestroy.
     */
    private CarManagerPresenter carManagerPresenter;

    /**
     * Null until the car list arrives; the click handler treats null and empty the same way.
     */
    private String[] plates;

    @Override
    public QueryViolationsPresenter k() {
        return buildPresenter();
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_query_violations;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titlebar.setListener(this);
        // The reply is matched in a(Message) with msg.a(CarManagerPresenter.class), the same class
        // given here.
        carManagerPresenter.getCarList(Message.a(this, CarManagerPresenter.class));
        loadDataLayout.setStatus(12);
        loadDataLayout.setEmptyText("暂无违章记录");
    }

    public QueryViolationsPresenter buildPresenter() {
        // Must be built inside buildPresenter, because b() calls it straight away.
        carManagerPresenter = new CarManagerPresenter(a_2.a(this));
        return new QueryViolationsPresenter(a_2.a(this));
    }


    @Override
    public void a(Message msg) {
        switch (msg.a) {
            case 0:
                // Only a code 0 that passes this check is handled; any other code-0 message is
                // ignored.
                if (msg.a(CarManagerPresenter.class)) {
                    List<MebVehicleDto> carList = (List<MebVehicleDto>) msg.f;
                    // The first car's plate is shown only when the list is non-empty and that
                    // plate is valid; otherwise tvPlate keeps its current text.
                    if (!carList.isEmpty() && EmptyUtils.isValidString(carList.get(0).getPlate())) {
                        tvPlate.setText(carList.get(0).getPlate());
                    }

                    // plates has one slot per car even when a plate is invalid, and such slots
                    // stay null: cars [A, invalid, B] give {A, null, B}, so indices still match
                    // carList.
                    plates = new String[carList.size()];
                    for (int i = 0; i < carList.size(); i++) {
                        if (EmptyUtils.isValidString(carList.get(i).getPlate())) {
                            plates[i] = carList.get(i).getPlate();
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void i() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }


    @OnClick(R.id.tv_plate)
    public void onViewClicked() {
        // An empty list from the reply gives length 0 and the same toast as before any reply
        // arrived.
        if (plates == null || plates.length == 0) {
            ToastUtils.show("您还没有绑定车辆");
            return;
        } else {
            // The dialog callback receives an Integer that is used directly as an index into
            // plates.
            DialogFragmentHelper.showListDialog(getSupportFragmentManager(), "请选择车辆", plates, integer -> showSelectedPlate(integer), true);
        }
    }


    private void showSelectedPlate(Integer integer) {
        // A null slot, from a car with an invalid plate, clears the text.
        tvPlate.setText(plates[integer]);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled right after the call, so carManagerPresenter.a() runs only once even
        // if this check is reached again.
        if (carManagerPresenter != null) {
            carManagerPresenter.a();
            carManagerPresenter = null;
        }
    }

}
