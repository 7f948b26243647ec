/*
 * Shows the payment records for one plate passed in by the previous screen. b() reads the plate
 * and plateColor extras and wires the list and the refresh layout. The refresh callback a_ sends
 * those two values to BindCarPresenter.loadPaymentOthers, and replies come back through
 * a(Message). Code 0 fills the adapter, while code 100 hides the list and shows an empty panel
 * labelled with the plate. The title bar's back action and the arrears-pay button both just close
 * the screen.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.BindCarPresenter;
import com.welrania.qt.mvp.ui.adapter.PaymentOthersAdapter;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class PaymentOthers1Activity extends BaseActivity<BindCarPresenter> implements c_2, CommonTitleBar.OnTitleBarListener, IView {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    @BindView(R.id.btArrearsPay)
    SuperButton btArrearsPay;
    @BindView(R.id.llySearch)
    ConstraintLayout llySearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyEmpty)
    LinearLayout llyEmpty;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.tvPlate)
    TextView tvPlate;

    /**
     * Plate number and plate colour code from the intent extras; they stay null when the extras
     * are absent and are then passed on unchanged to the presenter and the empty panel.
     */
    private String plate;
    private String plateColor;

    /**
     * Receives each list delivered with message code 0.
     */
    private PaymentOthersAdapter adapter;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_payment_others1;
    }

    @Override
    public BindCarPresenter k() {
        return buildPresenter();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        a_2.b(recyclerView, new LinearLayoutManager(this));
        refreshLayout.a(this);
        // The adapter was built in buildPresenter, which k() calls before this method; keep that
        // order if the setup moves.
        recyclerView.setAdapter(adapter);

        if (getIntent() != null) {
            // These key names must match the putExtra calls in PaymentOthersActivity, which stores
            // plateColor as the decimal string of the selected plate-type code.
            plate = getIntent().getStringExtra("plate");
            plateColor = getIntent().getStringExtra("plateColor");
        }

    }

    public BindCarPresenter buildPresenter() {
        adapter = new PaymentOthersAdapter(this);
        return new BindCarPresenter(a_2.a(this));
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {
    }

    @Override
    public void a(String message) {
    }

    @Override
    public void a_(h refreshLayout) {
        // Each refresh repeats the same query, because plate and plateColor never change after
        // b().
        presenter.loadPaymentOthers(Message.a(this), plate, plateColor);
    }

    @Override
    public void a(Message msg) {
        // msg.a selects the outcome: 0 carries a List in msg.f, 100 means there is nothing to
        // show, and any other code is ignored.
        switch (msg.a) {
            case 0:
                refreshLayout.m();
                // Raw List cast: the element type is whatever the presenter put in msg.f and is
                // not checked here.
                List list = (List) msg.f;
                adapter.a(list);
                break;
            case 100://显示空页面
                // Nothing in this class makes the refresh layout visible again, so the empty panel
                // stays until the screen closes.
                refreshLayout.setVisibility(View.GONE);
                llyEmpty.setVisibility(View.VISIBLE);
                tvPlate.setText(plate);
                // The plate image comes from the same plateColor string that was sent to the
                // presenter.
                PlateUtils.setPlateImage(plateColor, imageView4);
                break;
        }
    }


    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title bar action 2 is handled; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    @OnClick(R.id.btArrearsPay)
    public void onViewClicked() {
        finish();
    }


}
