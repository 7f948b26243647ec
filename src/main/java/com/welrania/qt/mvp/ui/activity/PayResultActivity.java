/*
 * Shows the outcome of a payment and lets the user leave the screen. initData reads "result" and
 * "userNeedPayMoney" from the intent, and showPayInfo formats the amount and a coloured notice.
 * Both the sure button and title-bar action 2 post a FinishActMsg tagged "pay_finish" on EventBus
 * and then finish, so subscribers registered for that tag receive it before this screen closes.
 */
package com.welrania.qt.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.QueryViolationsPresenter;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

import org.simple.eventbus.EventBus;

/**
 * 支付结果界面
 */
public class PayResultActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, d_2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    private boolean result;

    private float payMoney;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);

        if (getIntent() != null) {
            result = getIntent().getBooleanExtra("result", false);
            // A missing amount extra gives 0, which is shown as "(支付0.0元)".
            payMoney = getIntent().getFloatExtra("userNeedPayMoney", 0000);
        }

        showPayInfo();

    }

    private void showPayInfo() {
        //支付金额
        tvPrice.setText("("+"支付"+String.valueOf(payMoney)+"元"+")");
        // The notice is built from three appended pieces, and the middle piece, the time limit,
        // gets a different colour from the grey around it.
        tvInfo.setText(new SpanUtils()
                .append("请于")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("15分钟")
                .setForegroundColor(Color.parseColor("#469FD8"))
                .append("内离开,避免产生更多停车费")
                .setForegroundColor(Color.parseColor("#999999"))
                .create());
    }

    @Override
    public b_2 obtainPresenter() {
        return buildPresenter();
    }

    /**
     * Returns a new QueryViolationsPresenter, which obtainPresenter hands back typed as b_2.
     */
    public QueryViolationsPresenter buildPresenter() {
        return new QueryViolationsPresenter(a_2.a(this));
    }



    @Override
    public void a(String message) {

    }

    @Override
    public void a(Message message) {

    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // The post uses the "pay_finish" tag, so it reaches only subscribers registered under that
        // tag. It is sent before finish is called, while this activity is still open.
        EventBus.getDefault().post(new FinishActMsg(), "pay_finish");
        e.a("**************00");
        finish();
    }

    @Override
    public void onClicked(View view, int action, String title) {
        if (action == 2) {
            // Repeats the steps of onViewClicked, so leaving through the title bar has the same
            // effect as pressing the sure button.
            EventBus.getDefault().post(new FinishActMsg(), "pay_finish");
            e.a("**************00");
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
