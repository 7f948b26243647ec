/*
 * Pays for a card with one of three methods the user picks (wallet balance, Alipay or WeChat),
 * then swaps the selection panel for a result panel. The card arrives as the serializable
 * "boCardDto" extra. initData fills the price and validity text and asks MePresenter for the
 * wallet balance, which comes back as message code 2 and sets balance. pay() branches on payType:
 * the wallet path opens a password dialog that calls payByWallet, while the Alipay and WeChat
 * paths ask QueryViolationsPresenter for an order that returns as code 50 or 30 and is handed to
 * EasyPay. Success and failure, whether from codes 20 and 21 or from the payment callbacks, end in
 * updatePayResult, which records paySuccess for the close buttons to read.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.BoCardDto;
import com.welrania.qt.mvp.model.entity.OverageDto;
import com.welrania.qt.mvp.model.entity.payreq.AliPayResponse;
import com.welrania.qt.mvp.model.entity.payreq.WeChatResponse;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.model.event.UpdateEventMsg;
import com.welrania.qt.mvp.presenter.MePresenter;
import com.welrania.qt.mvp.presenter.QueryViolationsPresenter;
import com.welrania.qt.mvp.ui.easypay.EasyPay;
import com.welrania.qt.mvp.ui.easypay.alipay.AliPayClient;
import com.welrania.qt.mvp.ui.easypay.alipay.AliPayOrder;
import com.welrania.qt.mvp.ui.easypay.AliPayOrderBuilder;
import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;
import com.welrania.qt.mvp.ui.easypay.wechatpay.core.PayOrderInfo;
import com.welrania.qt.mvp.ui.easypay.wechatpay.core.WechatPayManager;
import com.welrania.qt.mvp.ui.utils.ClickUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.PayPsdInputView;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.EventBus;

/**
 * Acts as its own IView, so replies from both presenters arrive in handleMessage, and as the title
 * bar's listener through onClicked.
 */
public class CardPayActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_wallet)
    SuperTextView tvWallet;
    @BindView(R.id.tv_aplay)
    SuperTextView tvAplay;
    @BindView(R.id.tv_wechat)
    SuperTextView tvWechat;
    @BindView(R.id.bt_play)
    SuperButton btPlay;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.lly_top)
    LinearLayout llyTop;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;

    //0 钱包 1支付宝 2微信
    private int payType = 0;
    /**
     * The card being bought, read from the intent; it stays null if the extra is absent, and pay()
     * and updatePayResult both read its payMoney.
     */
    private BoCardDto boCardDto;
    //钱包余额
    private float balance;
    /**
     * A second presenter kept beside the one returned from createPresenter; because the base class
     * never receives it, onDestroy destroys it here.
     */
    private MePresenter mePresenter;
    private AppComponent appComponent;
    //是否支付成功
    private boolean paySuccess;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_card_pay;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        bindTabListeners();
        // The card is only read when an intent exists; every later use depends on this field being
        // set.
        if (getIntent() != null) {
            boCardDto = (BoCardDto) getIntent().getSerializableExtra("boCardDto");
        }
        // Price and validity text are filled only for a present card with non-empty strings, so
        // missing values leave the layout defaults.
        if (EmptyUtils.isNotEmpty(boCardDto)) {
            if (EmptyUtils.isValidString(boCardDto.getPayMoney())) {
                // Shows the raw payMoney string on the pay button, for example "30.00".
                btPlay.setText(boCardDto.getPayMoney() + "");
            }

            if (EmptyUtils.isValidString(boCardDto.getInvalidTime())) {
                tvValidTime.setText(new SpanUtils().append("月卡有效期至").setForegroundColor(Color.parseColor("")).append(boCardDto.getInvalidTime()).setForegroundColor(Color.parseColor("")).create());
            }
        }

        // balance stays 0 until this request is answered with code 2, so a wallet payment tried
        // before then is refused as insufficient.
        mePresenter.fetchOverage(Message.a(this, MePresenter.class));
    }

    /**
     * Runs through createPresenter, which has to happen before initData because initData calls
     * mePresenter; the returned presenter is later cast back to QueryViolationsPresenter wherever
     * presenter is used.
     */
    public QueryViolationsPresenter buildPresenter() {
        appComponent = ArtUtils.obtainAppComponentFromContext(CardPayActivity.this);
        mePresenter = new MePresenter(appComponent);
        return new QueryViolationsPresenter(appComponent);
    }

    /**
     * The sure button sits on the result panel: after a success it closes the screen, and after a
     * failure it retries pay() with the same payType.
     */
    @OnClick({R.id.bt_play, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_play:
                pay();
                break;
            case R.id.sure:
                if (paySuccess) {
                    // "pay_finish" is posted only after a successful payment, just before this
                    // screen finishes.
                    EventBus.getDefault().post(new FinishActMsg(), "pay_finish");
                    finish();
                } else {
                    pay();
                }
                break;
        }
    }

    private void pay() {
        // Taps that ClickUtils reports as too fast are ignored, which stops a second request from
        // starting.
        if (!ClickUtils.isFastClick()) {
            //根据用户选择的是什么类型的支付方式 ，调用对应的支付方式
            //0 钱包 1支付宝 2微信
            if (payType == 0) {
                // Needs a non-null card with a numeric payMoney. Example: payMoney "30" with
                // balance 25.5 gives 30 > 25.5, so the balance toast shows and no dialog opens.
                float payMoney = Float.parseFloat(boCardDto.getPayMoney());
                if (payMoney > balance) {
                    showMessage("余额不足,请充值");
                    return;
                }
                //钱包余额支付
                showPasswordDialog(String.valueOf(payMoney));
            } else if (payType == 1) {
                //支付宝支付
                if (EmptyUtils.isNotEmpty(boCardDto)) {
                    ((QueryViolationsPresenter) presenter).payByAlipay(Message.a(CardPayActivity.this, QueryViolationsPresenter.class), boCardDto);
                }
            } else if (payType == 2) {
                //微信支付
                if (EmptyUtils.isNotEmpty(boCardDto)) {
                    ((QueryViolationsPresenter) presenter).payByWeChat(Message.a(CardPayActivity.this, QueryViolationsPresenter.class), boCardDto);
                }
            } else {
                showMessage("请选择支付方式");
            }
        }

    }

    @Override
    public void handleMessage(Message message) {
        // Replies from both presenters arrive here keyed by code; codes 2, 30 and 50 also check
        // which presenter sent them before casting the payload.
        switch (message.a) {
            case 2:
                if (message.a(MePresenter.class)) {
                    OverageDto overageDto = (OverageDto) message.f;
                    if (EmptyUtils.isNotEmpty(overageDto)) {
                        if (EmptyUtils.isValidString(overageDto.getOveragePrice())) {
                            // Kept as a float for the comparison in pay(), while the wallet label
                            // shows the original string.
                            balance = Float.parseFloat(overageDto.getOveragePrice());
                            tvWallet.a("" + overageDto.getOveragePrice() + ")");
                        }
                    } else {
                        e.a("获取钱包数据为空");
                    }
                }
                break;
            //支付成功
            case 20:
                // Codes 20 and 21 carry no payload and go straight to the result panel.
                updatePayResult(true);
                break;
            //支付失败
            case 21:
                updatePayResult(false);
                break;
            //微信支付
            case 30:
                if (message.a(QueryViolationsPresenter.class)) {
                    WeChatResponse weChatResponse = (WeChatResponse) message.f;
                    // Hands the presenter's order fields to payWithWeChat, which starts the WeChat
                    // payment.
                    payWithWeChat(weChatResponse);
                }
                break;


            //支付宝支付
            case 50:
                if (message.a(QueryViolationsPresenter.class)) {
                    AliPayResponse aliPayResponse = (AliPayResponse) message.f;
                    // Hands the Alipay order data to payWithAliPay to launch the payment.
                    payWithAliPay(aliPayResponse);
                }
                break;
            default:
                break;
        }

    }

    //显示密码键盘
    private void showPasswordDialog(String payMoney) {
        final AlertDialogCustom dialog = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_input_pwd_layout)
                .show();
        ImageView imgDelete = (ImageView) dialog.getView(R.id.img_delete);
        // The bus is registered only while the password dialog is open. The dismiss listener below
        // unregisters it, and onDestroy unregisters again in case the activity is destroyed first.
        registerEventBus();
        imgDelete.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        // Every dismissal, from the delete icon or from inputFinished, goes through
        // onDialogDismiss.
        dialog.setOnDismissListener((dialogInterface) -> onDialogDismiss((DialogInterface) dialogInterface));

        TextView tvPrice = (TextView) dialog.getView(R.id.tv_price);
        tvPrice.setText("" + payMoney);
        final PayPsdInputView password = (PayPsdInputView) dialog.getView(R.id.password);
        // The input view can compare two entries; these callbacks clear it on a mismatch and reset
        // the comparison on a match.
        password.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                ToastUtils.show("两次密码输入不同,请重新输入");
                password.cleanPsd();
            }

            @Override
            public void onEqual(String psd) {
                ToastUtils.show("两次密码输入密码相同");
                // Clearing the stored comparison makes the next entry count as a fresh password.
                password.setComparePassword("");
                password.cleanPsd();
            }

            @Override
            public void inputFinished(String inputPsd) {
                //用户输入完密码后，执行支付后续操作。
                password.setComparePassword(inputPsd);
                // The dialog is dismissed, which also unregisters the bus, before the wallet
                // request goes out; the outcome returns through handleMessage.
                if (EmptyUtils.isNotEmpty(boCardDto)) {
                    dialog.dismiss();
                    ((QueryViolationsPresenter) presenter).payByWallet(Message.a(CardPayActivity.this, QueryViolationsPresenter.class), boCardDto, inputPsd);
                } else {
                    e.a("boCardDto为null");
                }
            }
        });
    }

    /**
     * Closes the dialog, which in turn triggers onDialogDismiss.
     */
    private static void dismissDialog(AlertDialogCustom dialog, View view1) {
        dialog.dismiss();
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        unregisterEventBus();
    }

    //微信支付
    private void payWithWeChat(WeChatResponse weChatResponse) {
        // Copies each field of the WeChat response into the SDK order one to one, for example
        // getPackages into setPackageValue.
        WechatPayManager payManager = WechatPayManager.getInstance(this, "");
        PayOrderInfo wxOrderInfo = new PayOrderInfo();
        wxOrderInfo.setTimeStamp(weChatResponse.getTimestamp());
        wxOrderInfo.setSign(weChatResponse.getSign());
        wxOrderInfo.setPrepayId(weChatResponse.getPrepayid());
        wxOrderInfo.setPartnerId(weChatResponse.getPartnerid());
        wxOrderInfo.setAppId("");
        wxOrderInfo.setNonceStr(weChatResponse.getNoncestr());
        wxOrderInfo.setPackageValue(weChatResponse.getPackages());
        PayCallback wxCallback = new PayCallback() {
            @Override
            public void onSuccess() {
                showMessage("");
                updatePayResult(true);
            }

            @Override
            public void onFailed() {
                showMessage("");
                updatePayResult(false);
            }

            @Override
            public void onCancel() {
                // Cancel only shows a message and keeps the selection panel visible, so the user
                // can choose again.
                showMessage("");
            }
        };
        EasyPay.pay(payManager, this, wxOrderInfo, wxCallback);

    }

    //支付宝支付
    private void payWithAliPay(AliPayResponse aliPayResponse) {
        AliPayClient aliPayClient = new AliPayClient();
        AliPayOrder aliPayOrder = new AliPayOrder();
        // Adds the signature to the builder's order string in quoted form: with builder output O,
        // sign S and type T the result is O&sign="S"&sign_type="T".
        aliPayOrder.setOrderInfo(AliPayOrderBuilder.build(aliPayResponse) + "&sign=\"" + aliPayResponse.getSign()
                + "\"&sign_type=\"" + aliPayResponse.getSign_type() + "\"");
        EasyPay.pay(aliPayClient, this, aliPayOrder, new PayCallback() {
            @Override
            public void onSuccess() {
                showMessage("");
                updatePayResult(true);
            }

            @Override
            public void onFailed() {
                showMessage("");
                updatePayResult(false);
            }

            @Override
            public void onCancel() {
                showMessage("");
            }
        });
    }

    /**
     * Shows the result panel for either outcome. true sets paySuccess and broadcasts the amount,
     * and false clears paySuccess so the sure button retries pay(); both read boCardDto, so the
     * card must be set.
     */
    private void updatePayResult(boolean b) {

        llyTop.setVisibility(View.GONE);
        llyBottom.setVisibility(View.VISIBLE);
        if (b) {
            paySuccess = true;
            imgStatus.setImageResource(R.drawable.me_true);
            if (EmptyUtils.isValidString(boCardDto.getPayMoney())) {
                tvPrice.setText("" + boCardDto.getPayMoney() + "");
                // Only a success with a valid amount posts it under "update_money", for example
                // UpdateEventMsg("30").
                EventBus.getDefault().post(new UpdateEventMsg(boCardDto.getPayMoney()), "update_money");
            } else {
                tvPrice.setText("");
            }
            tvResult.setText("");
            sure.setText("");
        } else {
            paySuccess = false;
            sure.setText("");
            imgStatus.setImageResource(R.drawable.me_false);
            tvResult.setText("");
            if (EmptyUtils.isValidString(boCardDto.getPayMoney())) {
                tvPrice.setText("" + boCardDto.getPayMoney() + "");
            } else {
                tvPrice.setText("");
            }
        }

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 from the title bar is handled. It always closes the screen, and posts
        // "pay_finish" first when the payment succeeded.
        if (action == 2) {
            if (paySuccess) {
                EventBus.getDefault().post(new FinishActMsg(), "pay_finish");
                finish();
            } else {
                finish();
            }

        }
    }

    //需要绑定的3个支付方式
    private void bindTabListeners() {
        // Each row click goes to a select method that marks that row and sets payType.
        tvWallet.a(v -> selectWallet(v));
        tvAplay.a(v -> selectAliPay(v));
        tvWechat.a(v -> selectWeChat(v));
    }

    //钱包支付
    private void selectWallet(SuperTextView v) {
        // The chosen row gets img_xz and the other two get img_wxz, so exactly one row is marked;
        // payType 0 then sends pay() down the wallet path.
        tvWallet.a(R.drawable.img_xz);
        tvAplay.a(R.drawable.img_wxz);
        tvWechat.a(R.drawable.img_wxz);
        payType = 0;
    }

    //支付宝支付
    private void selectAliPay(SuperTextView v) {
        // Marks the Alipay row alone and sets payType 1, so pay() requests an Alipay order.
        tvAplay.a(R.drawable.img_xz);
        tvWallet.a(R.drawable.img_wxz);
        tvWechat.a(R.drawable.img_wxz);
        payType = 1;
    }

    //微信支付
    private void selectWeChat(SuperTextView v) {
        // Marks the WeChat row alone and sets payType 2, so pay() requests a WeChat order.
        tvWechat.a(R.drawable.img_xz);
        tvWallet.a(R.drawable.img_wxz);
        tvAplay.a(R.drawable.img_wxz);
        payType = 2;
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

    @Override
    protected void onDestroy() {
        // Unregisters first in case the password dialog is still showing, then releases
        // mePresenter and the component reference.
        unregisterEventBus();
        super.onDestroy();
        if (mePresenter != null) {
            mePresenter.onDestroy();
            mePresenter = null;
        }
        this.appComponent = null;
    }
}
