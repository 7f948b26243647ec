/*
 * Wallet screen that shows the balance from a serialized MineDto extra, lets the user toggle auto
 * renewal and opens related wallet screens on click. Toggling sends "1" or "0" through the
 * presenter. When its reply arrives in handleMessage, autoPayState is passed under "isAuto" to
 * c_2.a, the same key initData reads to set the toggle's starting state. The tvPrice text itself
 * serves as the running balance. Event bus subscribers read it back, add or subtract the amount
 * string carried by the event, and write the result.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.MineDto;
import com.welrania.qt.mvp.model.event.MoneyEventMsg;
import com.welrania.qt.mvp.model.event.UpdateEventMsg;
import com.welrania.qt.mvp.presenter.MyWallerPresenter;
import com.welrania.qt.mvp.ui.utils.BigDecimalUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.SetPwdDialog;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IView;

import org.simple.eventbus.Subscriber;

public class MyWallerActivity extends BaseActivity<MyWallerPresenter> implements CommonTitleBar.OnTitleBarListener, IView {


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_recharge)
    SuperTextView tvRecharge;
    @BindView(R.id.tv_card)
    SuperTextView tvCard;
    @BindView(R.id.tv_mouth_ka)
    SuperTextView tvMouthKa;
    @BindView(R.id.tvDetail)
    SuperTextView tvDetail;
    @BindView(R.id.tv_pwd)
    SuperTextView tvPwd;
    @BindView(R.id.tv_auto_pay)
    SuperTextView tvAutoPay;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Last value sent to setAutoRenew, "1" for on and "0" for off. handleMessage uses whatever it
     * holds when the reply arrives, so it is set before each request goes out.
     */
    private String autoPayState;

    /**
     * Read from the "mineDto" intent extra. It stays null when the extra is missing and is
     * forwarded as is to RechargePayActivity.
     */
    private MineDto mineDto;

    @Override
    public MyWallerPresenter createPresenter() {
       return buildPresenter();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_waller;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The topView placeholder is handed to the immersion bar as the status bar view while the
        // window is set full screen.
        immersionBar.reset().statusBarView(R.id.topView).fullScreen(true).init();
        bindAutoPayListener();
        if (getIntent() != null) {
            mineDto = (MineDto) getIntent().getSerializableExtra("mineDto");
        }
        // Balance and password checks run only when a MineDto arrived. Otherwise the layout's own
        // balance text stays.
        if (EmptyUtils.isNotEmpty(mineDto)){
            if (EmptyUtils.isValidString(mineDto.getOveragePrice())){
                tvPrice.setText(mineDto.getOveragePrice());
            }
            // A valid pay password string only logs. An empty or invalid one opens SetPwdDialog.
            if (EmptyUtils.isValidString(mineDto.getPayPwd())){
                e.a("用户设置的支付密码不为空");
            }else {
                e.a("用户设置了支付密码");
                SetPwdDialog dialog = new SetPwdDialog(this,R.style.MyDialogStyle);
                dialog.show();
            }
        }
        // Same "isAuto" key that handleMessage writes. Any result other than "0", including null,
        // takes the true branch.
        String isAuto = c_2.a(this,"isAuto");
        if ("0".equals(isAuto)){
            tvAutoPay.b(false);
        }else {
            tvAutoPay.b(true);
        }
    }

    private void bindAutoPayListener() {
        tvAutoPay.a((compoundButton, b) -> onAutoPayChanged(compoundButton, b));
    }

    private void onAutoPayChanged(CompoundButton compoundButton, boolean b) {
        // Both branches record the state before sending, so handleMessage can hand the matching
        // value to c_2.a once the presenter replies.
        if (b){
            autoPayState = "1";
            mPresenter.setAutoRenew(Message.a(this),autoPayState);
        }else {
            autoPayState = "0";
            mPresenter.setAutoRenew(Message.a(this),autoPayState);
        }
    }

    public MyWallerPresenter buildPresenter() {
        return new MyWallerPresenter(a_2.a(this));
    }

    @Override
    public void handleMessage(Message msg) {
        // Only msg.a of 0 is handled. Any other value leaves "isAuto" untouched, so the next
        // initData still sees the previous state.
        switch (msg.a){
            case 0:
                c_2.a(MyWallerActivity.this,"isAuto",autoPayState);
                break;
        }
    }

    @OnClick({R.id.tvDetail,R.id.tv_card,R.id.tv_recharge,R.id.tv_mouth_ka,R.id.tv_pwd,R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvDetail:
                a_2.a(this,new Intent(this,WallerDetailActivity.class));
                break;
            case R.id.tv_card:
                a_2.a(this,new Intent(this,TicketListActivity.class));
                break;
            case R.id.tv_recharge:
                // Only the recharge screen receives mineDto, possibly null, under the same
                // "mineDto" key this activity reads.
                Intent intent = new Intent(this,RechargePayActivity.class);
                intent.putExtra("mineDto",mineDto);
                a_2.a(this,intent);
                break;
            case R.id.tv_mouth_ka:
                a_2.a(this,new Intent(this,MonthlyCardActivity.class));
                break;
            case R.id.tv_pwd:
                a_2.a(this,new Intent(this,ResetPayPwdActivity.class));
                break;
        }
    }

    /**
     * 收到金额后累加到余额
     */
    @Subscriber(tag = "user_money")
    private void updateUserMoneyTag(MoneyEventMsg eventMsg){

        // The event's amount string is added to the displayed balance via
        // BigDecimalUtils.addStrings and written back, so each later event builds on this result.
        if (eventMsg != null) {
            float money = Float.valueOf(eventMsg.getMessage());
            float ye = Float.valueOf(tvPrice.getText().toString());
            tvPrice.setText(BigDecimalUtils.addStrings(tvPrice.getText().toString(),eventMsg.getMessage()));
        }
    }

    /**
     * 收到金额后从余额中扣除
     */
    @Subscriber(tag = "update_money")
    private void updateMyWallerTag(UpdateEventMsg eventMsg){

        if (eventMsg != null) {
            e.a("收到金额----->" + eventMsg.getMessage());
            // The balance is read back from tvPrice, so the deduction applies to whatever is
            // shown, including earlier additions from updateUserMoneyTag.
            String balance = tvPrice.getText().toString();
            tvPrice.setText(BigDecimalUtils.subtractStrings(balance,eventMsg.getMessage()));
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title bar action 2 closes the screen. Other actions are ignored.
        if (action == 2){
            finish();
        }
    }

    @Override
    public void showLoading() {
        ResponseDialog.showLoading(this);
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
