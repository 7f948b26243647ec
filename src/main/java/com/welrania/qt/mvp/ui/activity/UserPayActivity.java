/*
 * Shows the amount owed on a postpaid bill, lets the user mark wallet, Alipay or WeChat as the
 * payment choice, and passes order data from the presenter to the EasyPay wrapper. initData reads
 * the BoPostpaidDto and arrears ids from the launching Intent, shows the amount and asks
 * MePresenter for the wallet balance. Replies come back through handleMessage, which dispatches on
 * msg.a to the balance display, one of the two SDK starters, or the result screen. initData
 * depends on mePresenter, which only buildPresenter sets, and every success path ends in
 * jumpToPayResult, which forwards payMoney.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.OverageDto;
import com.welrania.qt.mvp.model.entity.payreq.AliPayResponse;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.model.entity.payreq.WeChatResponse;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.MePresenter;
import com.welrania.qt.mvp.presenter.SubscribePayPresenter;
import com.welrania.qt.mvp.ui.easypay.AliPayOrderBuilder;
import com.welrania.qt.mvp.ui.easypay.EasyPay;
import com.welrania.qt.mvp.ui.easypay.alipay.AliPayClient;
import com.welrania.qt.mvp.ui.easypay.alipay.AliPayOrder;
import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;
import com.welrania.qt.mvp.ui.easypay.wechatpay.core.PayOrderInfo;
import com.welrania.qt.mvp.ui.easypay.wechatpay.core.WechatPayManager;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.Arrays;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.Subscriber;

public class UserPayActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_aplay)
    SuperTextView tvAplay;
    @BindView(R.id.tv_wechat)
    SuperTextView tvWechat;
    @BindView(R.id.bt_play)
    SuperButton btPlay;
    @BindView(R.id.lly_topay)
    LinearLayout llyTopay;
    @BindView(R.id.tv_wallet)
    SuperTextView tvWallet;
    @BindView(R.id.tvParkLot)
    TextView tvParkLot;
    @BindView(R.id.tvParkLotXs)
    TextView tvParkLotXs;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.rlyTop)
    RelativeLayout rlyTop;

    private a_2 appComponent;
    private int fromPage = 0;
    private int payType = 0;//支付的具体类型
    private String payHint = "";
    /**
     * Set only from a balance reply in handleMessage, by parsing the balance string.
     */
    private float walletBalance;
    /**
     * Parsed from the dto's pay amount in showPayMoney, and 0 if that amount is absent; this is
     * the value handed to the result screen.
     */
    private float payMoney;

    private BoPostpaidDto postpaidDto;
    private int extraValue;
    private List<String> arrearsIds;//欠费记录id集合

    private MePresenter mePresenter;
    private int selectedPayType = 0;//0：钱包 1：支付宝 2：微信

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        //绑定选择监听
        bindPayTypeClicks();
        if (getIntent() != null) {
            postpaidDto = (BoPostpaidDto) getIntent().getSerializableExtra("boPostpaidDto");
            fromPage = getIntent().getIntExtra("fromPage", 0);
            extraValue = getIntent().getIntExtra("", 0);
            // The launching Intent must carry a BoPostpaidDto under "boPostpaidDto", because its
            // type is read here with no null check.
            setPayType(postpaidDto.getType());
            //欠费id集合
            String ids = getIntent().getStringExtra("arrearsIds");
            if (EmptyUtils.isValidString(ids)) {
                // Splitting on commas turns "12,34" into ["12","34"]; Arrays.asList gives a
                // fixed-size list, and arrearsIds stays null when the extra is missing or not a
                // valid string.
                arrearsIds = Arrays.asList(ids.split(","));
            }
        }
        showPayMoney(postpaidDto);
        //查询钱包余额
        mePresenter.fetchOverage(Message.a(this, MePresenter.class));
    }

    /**
     * Only acts when both the dto and its amount string are present; it keeps the parsed float for
     * later and shows the raw string, so "12.50" displays as "12.50" while payMoney becomes 12.5.
     * A non-numeric amount makes Float.parseFloat throw.
     */
    private void showPayMoney(BoPostpaidDto postpaidDto) {
        if (EmptyUtils.isNotEmpty(postpaidDto) && EmptyUtils.isValidString(postpaidDto.getPayMoney())) {
            payMoney = Float.parseFloat(postpaidDto.getPayMoney());
            tvPayPrice.setText(postpaidDto.getPayMoney());
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_pay;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }


    /**
     * Both presenters share one appComponent, but only SubscribePayPresenter is returned as the
     * activity's presenter; MePresenter is kept in a field and has to be released separately in
     * onDestroy.
     */
    public SubscribePayPresenter buildPresenter() {
        appComponent = me.jessyan.art.b.a_2.a(this);
        mePresenter = new MePresenter(appComponent);
        return new SubscribePayPresenter(appComponent);
    }

    @Override
    public void handleMessage(Message msg) {
        // 20 and 40 go straight to the result screen; 50 and 30 cast msg.f to the Alipay or WeChat
        // response only after msg.a(SubscribePayPresenter.class) passes; 2 carries the wallet
        // balance from MePresenter.
        switch (msg.a) {
            case 20:
            case 40:
                jumpToPayResult();
                break;
            case 50: //获取支付宝 --付款订单数据
                if (msg.a(SubscribePayPresenter.class))
                    startAliPay((AliPayResponse) msg.f);
                break;
            case 30: //获取 微信 --付款订单数据
                if (msg.a(SubscribePayPresenter.class))
                    startWeChatPay((WeChatResponse) msg.f);
                break;
            case 2:
                if (msg.a(MePresenter.class)) {
                    OverageDto overageDto = (OverageDto) msg.f;
                    if (EmptyUtils.isNotEmpty(overageDto)) {
                        if (EmptyUtils.isValidString(overageDto.getOveragePrice())) {
                            // A balance string that is not numeric makes parseFloat throw here, so
                            // the text after it is not updated.
                            walletBalance = Float.parseFloat(overageDto.getOveragePrice());
                            // The shown text is the raw balance string followed by ")", so "8.00"
                            // shows as "8.00)".
                            tvWallet.a("" + overageDto.getOveragePrice() + ")");
                        }
                    } else {
                        e.a("获取钱包数据为空");
                    }
                }
                break;
        }
    }

    /**
     * The button only shows a message; selectedPayType is not read here, so a click starts no
     * payment.
     */
    @OnClick({R.id.bt_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_play:
                showMessage("暂时无法继续支付操作");
                break;
        }
    }

    /**
     * 开始微信支付
     */
    private void startWeChatPay(WeChatResponse resp) {
        // Each field of PayOrderInfo is copied from the same-named field of the server reply, with
        // the prepay id coming from getPrepayid and the package value from getPackages.
        WechatPayManager wechatPayManager = WechatPayManager.getInstance(this, "");
        PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setTimeStamp(resp.getTimestamp());
        orderInfo.setSign(resp.getSign());
        orderInfo.setPrepayId(resp.getPrepayid());
        orderInfo.setPartnerId(resp.getPartnerid());
        orderInfo.setAppId("");
        orderInfo.setNonceStr(resp.getNoncestr());
        orderInfo.setPackageValue(resp.getPackages());
        // Only onSuccess leaves this screen; failure and cancel show a message and keep the user
        // here so they can try again.
        EasyPay.pay(wechatPayManager, this, orderInfo, new PayCallback() {
            @Override
            public void onSuccess() {
                showMessage("");
                jumpToPayResult();
            }

            @Override
            public void onFailure() {
                showMessage("");
            }

            @Override
            public void onCancel() {
                showMessage("");
            }
        });
    }

    /**
     * 开始支付宝支付
     */
    private void startAliPay(AliPayResponse strs) {
        AliPayClient aliPayClient = new AliPayClient();
        AliPayOrder aliPayOrder = new AliPayOrder();
        // The order string is the builder output with the signature fields appended in quoted
        // form, so sign S and type RSA add &sign="S"&sign_type="RSA"; the values are put in as
        // received, with no encoding.
        String orderInfo = AliPayOrderBuilder.build(strs) + "&sign=\"" + strs.getSign() + "\"&sign_type=\"" + strs.getSign_type() + "\"";
        aliPayOrder.setOrderInfo(orderInfo);
        EasyPay.pay(aliPayClient, this, aliPayOrder, new PayCallback() {
            @Override
            public void onSuccess() {
                showMessage("");
                jumpToPayResult();
            }

            @Override
            public void onFailure() {
                showMessage("");
            }

            @Override
            public void onCancel() {
                showMessage("");
            }
        });
    }

    /**
     * 跳转到支付结果
     */
    private void jumpToPayResult() {
        // This screen stays on the back stack; it closes only when a "pay_finish" event reaches
        // finishAct.
        Intent intent = new Intent(this, PayResultActivity.class);
        // payMoney is sent as a float, so it is 0 when the dto carried no valid amount.
        intent.putExtra("userNeedPayMoney", payMoney);
        startActivity(intent);
    }


    @Override
    public void onClicked(View v, int position, String tag) {
        // Only title-bar position 2 is handled, and it closes the screen; any other position does
        // nothing.
        switch (position) {
            case 2:
                finish();
                break;
        }
    }

    /**
     * Closes the screen when a non-null FinishActMsg is posted under the "pay_finish" tag.
     */
    @Subscriber(tag = "pay_finish")
    private void finishAct(FinishActMsg p) {
        if (p != null) {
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
    public void showMessage(String msg) {
        me.jessyan.art.b.a_2.a(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MePresenter is not the presenter returned by createPresenter, so it is destroyed here by
        // hand and the field is cleared so it cannot be used again.
        if (mePresenter != null) {
            mePresenter.onDestroy();
            mePresenter = null;
        }
        if (appComponent != null) {
            appComponent = null;
        }
    }


    ////////////////////////////////////////交易内容//////////////////////////////////////////
    //绑定支付选择监听
    private void bindPayTypeClicks() {
        // Each row gets a listener that calls its own select method; all three have to be bound
        // for the choice to stay consistent.
        tvWallet.a(View -> selectWallet(View));
        tvAplay.a(View -> selectAliPay(View));
        tvWechat.a(View -> selectWeChat(View));
    }

    //选择我的钱包时
    private void selectWallet(SuperTextView suv) {
        // Each select method gives its own row img_xz and the other two img_wxz, so only one row
        // ever shows img_xz, and selectedPayType is set to match.
        tvWallet.a(R.drawable.img_xz);
        tvAplay.a(R.drawable.img_wxz);
        tvWechat.a(R.drawable.img_wxz);
        selectedPayType = 0;
    }

    //选择支付宝支付
    private void selectAliPay(SuperTextView suv) {
        tvAplay.a(R.drawable.img_xz);
        tvWallet.a(R.drawable.img_wxz);
        tvWechat.a(R.drawable.img_wxz);
        selectedPayType = 1;
    }

    //选择微信支付
    private void selectWeChat(SuperTextView suv) {
        tvWechat.a(R.drawable.img_xz);
        tvWallet.a(R.drawable.img_wxz);
        tvAplay.a(R.drawable.img_wxz);
        selectedPayType = 2;
    }

    /**
     * 设置交易类型
     *
     * @param type
     */
    private void setPayType(int type) {
        // Stores the type from the incoming dto; the three pay choices set selectedPayType and
        // leave this value alone.
        payType = type;
    }
}
