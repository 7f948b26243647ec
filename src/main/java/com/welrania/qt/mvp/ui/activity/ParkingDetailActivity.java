/*
 * Shows the details of one parking berth reached from one of two flows, chosen by the boolean
 * "flag" extra. initData reads the extras and then takes one of two paths. It either fills the
 * rows from a ShareParkCarBean under "detail" and hides the idle section, or fills them from a
 * BerthManageBean under "manageBean", shows the idle section and hides the call icon and bottom
 * bar. initData uses the bound views directly, so they must already be set when it runs. Clicks go
 * through onViewClicked, which builds intents for other activities, and title-bar action 2 closes
 * the screen.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.ParkingDetailPresenter;
import com.welrania.qt.mvp.temp.BerthManageBean;
import com.welrania.qt.mvp.temp.ShareParkCarBean;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 泊位详情
 */
public class ParkingDetailActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, d_2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.tv_adress)
    SuperTextView tvAdress;
    @BindView(R.id.tv_num)
    SuperTextView tvNum;
    @BindView(R.id.tv_start_time)
    SuperTextView tvStartTime;
    @BindView(R.id.tv_end_time)
    SuperTextView tvEndTime;
    @BindView(R.id.tv_cicle)
    SuperTextView tvCicle;
    @BindView(R.id.tv_mouth)
    SuperTextView tvMouth;
    @BindView(R.id.tv_weeks)
    SuperTextView tvWeeks;
    @BindView(R.id.tv_day)
    SuperTextView tvDay;
    @BindView(R.id.superbtn)
    SuperButton superbtn;
    @BindView(R.id.temp_lly)
    LinearLayout tempLly;
    @BindView(R.id.temp_img)
    ImageView tempImg;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.btn_report_forms)
    SuperButton btnReportForms;
    @BindView(R.id.tv_adress_b)
    TextView tvAdressB;
    @BindView(R.id.rly_info)
    RelativeLayout rlyInfo;
    @BindView(R.id.lly_info2)
    LinearLayout llyInfo2;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;
    @BindView(R.id.tvHireNum)
    TextView tvHireNum;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    /**
     * Becomes true when the intent has no "flag" extra. It stays false only if the caller passes
     * false or getIntent() returns null.
     */
    private boolean flag;//true 共享停车模块  false 智能管理模块

    /**
     * Only one of the two beans is read, depending on flag, so the other may be null.
     */
    private BerthManageBean manageBean;
    private ShareParkCarBean shareBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_parking_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            flag = getIntent().getBooleanExtra("flag", true);
            // Both beans are read whatever flag holds. A missing extra gives null, and an extra
            // holding some other Serializable type makes the cast throw.
            shareBean = (ShareParkCarBean) getIntent().getSerializableExtra("detail");

            manageBean = (BerthManageBean) getIntent().getSerializableExtra("manageBean");
        }
        // If the bean for the chosen branch fails EmptyUtils.isNotEmpty, nothing is written and
        // the rows keep whatever the layout gave them.
        if (flag) {
            //如果是共享停车模块跳转过来
            if (EmptyUtils.isNotEmpty(shareBean)) {
                //隐藏闲置搁置 未使用部分
                tempLly.setVisibility(View.GONE);

                // The share flow fills the rows in the same order as the management flow below:
                // car number, start and end time, cycle, then monthly, weekly and daily price.
                tvNum.a(shareBean.getCarNumber());

                tvStartTime.a(shareBean.getStartTime());
                tvEndTime.a(shareBean.getEndTime());

                tvCicle.a(shareBean.getCycle());

                tvMouth.a(shareBean.getMouthPrice());
                tvWeeks.a(shareBean.getWeekPrice());
                tvDay.a(shareBean.getDayPrice());
            }

        } else {
            //显示闲置搁置部分
            if (EmptyUtils.isNotEmpty(manageBean)) {
                // Visibility is set in both branches because one layout serves both flows: the
                // share branch makes tempLly GONE, and this one makes it VISIBLE.
                tempLly.setVisibility(View.VISIBLE);
                imgCall.setVisibility(View.GONE);
                llyBottom.setVisibility(View.GONE);//隐藏底部预约按钮
                carName.setText(manageBean.getTitle());

                tvAdressB.setText(manageBean.getAdress());

                // Values are joined to unit suffixes, so a hire count of 3 and a total of 120 show
                // "3人" and "120元".
                tvHireNum.setText(manageBean.getHireNum() + "人");
                tvTotal.setText(manageBean.getTotlePrice() + "元");

                // The berth code goes into the same tvNum row that shows the car number in the
                // share flow.
                tvNum.a(manageBean.getBerthCode());
                tvStartTime.a(manageBean.getStartTime());
                tvEndTime.a(manageBean.getEndTime());

                tvCicle.a(manageBean.getCicle());

                tvMouth.a(manageBean.getMouthHire());
                tvWeeks.a(manageBean.getWeekHire());
                tvDay.a(manageBean.getDayHire());
            }
        }
    }

    @Override
    public b_2 obtainPresenter() {
        // The presenter is built through buildPresenter so the concrete ParkingDetailPresenter
        // type stays available to callers.
        return buildPresenter();
    }

    /**
     * Creates a new presenter on every call; obtainPresenter delegates here.
     */
    public ParkingDetailPresenter buildPresenter() {
        return new ParkingDetailPresenter(a_2.a(this));
    }

    /**
     * Any message string passed here is shown through ToastUtils.show.
     */
    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        switch (message.a) {

        }
    }


    /**
     * One handler serves the three clickable views wired in the binding, and the case is picked by
     * view id. The report and booking buttons each build an intent with no extras and pass it,
     * together with this activity, to a_2.a.
     */
    @OnClick({R.id.img_call, R.id.btn_report_forms, R.id.superbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_call:
                break;
            case R.id.btn_report_forms:
                a_2.a(ParkingDetailActivity.this, new Intent(ParkingDetailActivity.this, ReportFormsActivity.class));
                break;
            case R.id.superbtn://预约按钮
                a_2.a(this, new Intent(this, HireParkCarActivity.class));
                break;

        }
    }

    /**
     * Only action 2 is handled, by finishing this activity; every other title-bar action is
     * ignored.
     */
    @Override
    public void onClicked(View view, int action, String title) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }
}
