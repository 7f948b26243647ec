/*
 * Shows one charging pile's details taken from the Intent and lets the user book it. b() reads the
 * detail extra once into the detail field and fills the text views. The button handler reuses that
 * same object, so both depend on the extra having been present. k() only builds the presenter.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribePilesDetailPresenter;
import com.welrania.qt.mvp.temp.SubscribePilesBean;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.d_2;

/**
 * 充电桩详情, 由预约充电桩列表点击打开(extra "detail"); 预约按钮把该充电桩加入 DemoDataFactory 的预约数据集。
 */
public class SubscribePilesDetailActivity extends BaseActivity<SubscribePilesDetailPresenter> implements CommonTitleBar.OnTitleBarListener, d_2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_open_time)
    SuperTextView tvOpenTime;
    @BindView(R.id.tv_yes_num)
    SuperTextView tvYesNum;
    @BindView(R.id.tv_price)
    SuperTextView tvPrice;
    @BindView(R.id.tv_service_cost)
    SuperTextView tvServiceCost;
    @BindView(R.id.superButton)
    SuperButton superButton;

    private SubscribePilesBean detail;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_subscribe_piles_detail;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        // Without the extra, detail stays null and every view keeps its layout text.
        if (getIntent() != null) {
            detail = (SubscribePilesBean) getIntent().getSerializableExtra("detail");
        }
        if (EmptyUtils.isNotEmpty(detail)) {
            tvName.setText(detail.getTitle());
            tvAdress.setText(detail.getAddress());
            tvOpenTime.a(detail.getOpenTime());
            tvYesNum.a(detail.getFastEmptyNum());
            tvPrice.a(detail.getPrice());
            tvServiceCost.a(detail.getServicePrice());
        }
    }

    @Override
    public SubscribePilesDetailPresenter k() {
        return new SubscribePilesDetailPresenter(a_2.a(this));
    }

    //-----------------------导航栏----------------
    @Override
    public void onClicked(View v, int action, String tag) {
        // Only action 2 is handled; other title-bar actions fall through the switch unchanged.
        switch (action) {
            // 左侧返回键
            case 2:
                finish();
                break;
        }
    }

    @OnClick(R.id.superButton)
    public void onViewClicked() {
        // With no detail the tap does nothing: no booking, no toast, and the screen stays open.
        if (!EmptyUtils.isNotEmpty(detail)) {
            return;
        }
        //预约充电桩
        DemoDataFactory.addSubscribePile(detail);
        // The toast and finish follow every booking, so the screen closes right after it.
        ToastUtils.show("预约成功");
        finish();
    }
}
