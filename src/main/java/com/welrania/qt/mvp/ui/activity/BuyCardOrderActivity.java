/*
 * Shows a summary of the chosen card purchase and submits it as a business order. initData reads
 * the card, plate number, valid time, plate colour and owner name from the launching Intent and
 * fills the summary views through showCardInfo. Pressing the button sends these values to
 * QueryViolationsPresenter.createBusinessOrder. When handleMessage gets a reply whose msg.a is 0,
 * its msg.f is passed as a BoCardDto to CardPayActivity. A "pay_finish" event or title-bar action
 * 2 closes the screen.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.BoCardDto;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.QueryViolationsPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

import org.simple.eventbus.Subscriber;

/**
 * @Title: BuyCardOrderActivity
 * @Description:  办卡下单
 */
public class BuyCardOrderActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener,
                                                                  IView {
    
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_card_num)
    SuperTextView tvCardNum;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_car_num)
    SuperTextView tvCarNum;
    @BindView(R.id.tv_valid_time)
    SuperTextView tvValidTime;
    @BindView(R.id.tv_card_money)
    SuperTextView tvCardMoney;
    @BindView(R.id.tv_pay_money)
    SuperTextView tvPayMoney;
    @BindView(R.id.superButton)
    SuperButton superButton;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;

    /**
     * Set only from Intent extras in initData; an absent extra leaves the field null.
     */
    private CardDto cardDto;
    private String  plateNumber;
    private String validTime;
    private String plateColor;
    private String ownerName;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_card_order;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            // The extra keys must match exactly those written in BuyCardSelectActivity.goToOrder,
            // including "owenerName".
            cardDto= (CardDto) getIntent().getSerializableExtra("item");
            plateNumber=getIntent().getStringExtra("car");
            validTime=getIntent().getStringExtra("time");
            plateColor=getIntent().getStringExtra("plateColor");
            ownerName=getIntent().getStringExtra("owenerName");
            e.a("选择time---->"+validTime);
        }
        // Runs after the extras are read, so the summary shows the values just taken from the
        // Intent.
        showCardInfo();
    }

    /**
     * 生成交易下单
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // Only msg.a equal to 0 is handled; any other value is ignored.
        switch (msg.a) {
            case 0: {
                // msg.f is cast without a check, so this branch needs a BoCardDto there.
                BoCardDto boCardDto = (BoCardDto) msg.f;
                Intent intent = new Intent(BuyCardOrderActivity.this, CardPayActivity.class);
                intent.putExtra("boCardDto",boCardDto);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @OnClick(R.id.superButton)
    public void onViewClicked() {
        // Dashes are stripped from the date before sending. For example, "2024-01-05" becomes
        // "20240105", the yyyyMMdd form that BuyCardSelectActivity parses its picked date with.
        String s = validTime.replaceAll("-", "");
        ((QueryViolationsPresenter) mPresenter).createBusinessOrder(Message.a(this),plateNumber,plateColor,s,cardDto,ownerName);
    }
    /**
     * onViewClicked casts mPresenter to QueryViolationsPresenter, so this must stay the presenter
     * type returned here.
     */
    public QueryViolationsPresenter buildPresenter() {
        return new QueryViolationsPresenter(a_2.a(this));
    }

    /**
     * 展示卡信息
     */
    private void showCardInfo(){
        // Each value is written only when it passes the EmptyUtils check; a blank one leaves its
        // view as the layout defines it.
        if (EmptyUtils.isNotEmpty(cardDto)) {
            if (EmptyUtils.isValidString(cardDto.getCode())) {
                tvCardNum.b(cardDto.getCode());
            }
            if (EmptyUtils.isValidString(cardDto.getRange())) {
                tvParkName.setText(cardDto.getRange());
            }
            if (EmptyUtils.isValidString(plateNumber)) {
                tvCarNum.b(plateNumber);
            }
            if (EmptyUtils.isValidString(validTime)) {
                tvValidTime.b(validTime);
            }
            // The card price and the amount to pay both come from getPrice with a "￥" prefix, so a
            // price of "300" shows as "￥300" in both rows.
            if (EmptyUtils.isValidString(cardDto.getPrice())) {
                tvCardMoney.b("￥"+cardDto.getPrice());
            }
            if (EmptyUtils.isValidString(cardDto.getPrice())) {
                tvPayMoney.b("￥"+cardDto.getPrice());
            }
        }
    }
    /**
     * 支付完成  关闭所有 购卡界面
     * @param msg
     */
    @Subscriber(tag = "pay_finish")
    private void finishAct(FinishActMsg msg){
        // Any non-null event with this tag closes the screen, as it does in BuyCardSelectActivity,
        // so both purchase screens end together.
        if (msg!=null) {
            finish();
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 is acted on; other actions do nothing.
        if (action == 2) {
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
