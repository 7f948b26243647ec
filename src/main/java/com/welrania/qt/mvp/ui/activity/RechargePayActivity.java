/*
 * Lets the user top up a wallet balance through one of two payment channels. initData shows the
 * balance passed in, wires the two channel rows and defaults to channel 1; selectPayType keeps
 * payType and the two row icons in step. A tap on the pay button validates the amount, asks the
 * server for a payment order on the chosen channel, and hands the returned data to the matching
 * pay client. The amount stays in payMoney so the shared payCallback can report it once the pay
 * client finishes.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.PayService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.MineDto;
import com.welrania.qt.mvp.model.entity.payreq.AliPayResponse;
import com.welrania.qt.mvp.model.entity.payreq.WeChatResponse;
import com.welrania.qt.mvp.model.event.MoneyEventMsg;
import com.welrania.qt.mvp.ui.easypay.AliPayOrderBuilder;
import com.welrania.qt.mvp.ui.easypay.EasyPay;
import com.welrania.qt.mvp.ui.easypay.alipay.AliPayClient;
import com.welrania.qt.mvp.ui.easypay.alipay.AliPayOrder;
import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;
import com.welrania.qt.mvp.ui.easypay.wechatpay.core.PayOrderInfo;
import com.welrania.qt.mvp.ui.easypay.wechatpay.core.WechatPayManager;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.IPresenter;

import org.simple.eventbus.EventBus;

/**
 * 钱包充值: 金额经支付宝或微信支付, 支付结果为成功时才发出 "user_money" 事件 (MoneyEventMsg)
 */
public class RechargePayActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_aplay)
    SuperTextView tvAplay;
    @BindView(R.id.tv_wechat)
    SuperTextView tvWechat;
    @BindView(R.id.bt_play)
    SuperButton btPlay;

    //1支付宝 2微信
    private int payType = 1;
    /**
     * Set on every pay tap and read later by payCallback.onSuccess, so it always holds the amount
     * of the latest attempt.
     */
    private String payMoney;
    /**
     * Assigned in initData; onViewClicked uses it for the service, the request body and the
     * subscriber argument.
     */
    private a_2 appComponent;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recharge_pay;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        appComponent = me.jessyan.art.b.a_2.a(this);
        titleBar.setListener(this);
        MineDto mineDto = (MineDto) getIntent().getSerializableExtra("mineDto");
        // Both checks must pass before the text changes; otherwise tv_price keeps the text the
        // layout gives it.
        if (EmptyUtils.isNotEmpty(mineDto) && EmptyUtils.isValidString(mineDto.getOveragePrice())) {
            tvPrice.setText(mineDto.getOveragePrice());
        }
        tvAplay.a(v -> selectPayType(1));
        tvWechat.a(v -> selectPayType(2));
        // Called once so the icons agree with payType's initial value of 1 before any tap.
        selectPayType(1);
    }

    /**
     * Passes img_xz to the row matching type and img_wxz to the other; a type other than 1 or 2
     * gives both rows img_wxz while payType still takes the value.
     */
    private void selectPayType(int type) {
        payType = type;
        tvAplay.a(type == 1 ? R.drawable.img_xz : R.drawable.img_wxz);
        tvWechat.a(type == 2 ? R.drawable.img_xz : R.drawable.img_wxz);
    }

    @OnClick(R.id.bt_play)
    public void onViewClicked(View view) {
        payMoney = etMoney.getText().toString().trim();
        // Accepts digits with at most two decimals: "12.5" passes, while "12.345" and "" fail the
        // pattern. "0" and "0.00" match the pattern but are rejected by the greater-than-zero
        // test.
        if (!payMoney.matches("\\d+(\\.\\d{1,2})?") || Float.parseFloat(payMoney) <= 0) {
            ToastUtils.show("请输入充值金额");
            return;
        }
        //充值单: 无订单号, 只有金额
        Map<String, String> req = new HashMap<>();
        req.put("userId", c_2.a(this, "id"));
        req.put("payMoney", payMoney);
        PayService service = appComponent.c().b(PayService.class);
        Map<String, String> header = RequestUtils.buildAuthHeader(this);
        // payType picks the endpoint: 1 calls the AliPay request API and any other value calls the
        // WeChat one. Both receive the same header and the same body built from req.
        Observable<? extends BaseJson<?>> order = payType == 1
                ? service.goAliPayRequestApi(header, RequestUtils.createJsonBody(appComponent.g().a(req)))
                : service.goWeChatPayRequestApi(header, RequestUtils.createJsonBody(appComponent.g().a(req)));
        // The request runs on the io scheduler and the reply arrives on the main thread, because
        // onResponse shows toasts and starts payment UI.
        order.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseJson<?>>(appComponent.d()) {
                    @Override
                    public void onResponse(BaseJson<?> json) {
                        if (!json.isSuccess()) {
                            ToastUtils.show(json.getMsg());
                        } else if (json.getData() instanceof AliPayResponse) {
                            payWithAliPay((AliPayResponse) json.getData());
                        } else {
                            payWithWeChat((WeChatResponse) json.getData());
                        }
                    }
                });
    }

    /**
     * Shared by both pay clients; failure and cancel only show a toast and keep the screen open
     * for another attempt.
     */
    private final PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess() {
            ToastUtils.show("充值成功");
            EventBus.getDefault().post(new MoneyEventMsg(payMoney), "user_money");
            finish();
        }

        @Override
        public void onFailed() {
            ToastUtils.show("充值失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.show("已取消支付");
        }
    };

    private void payWithAliPay(AliPayResponse aliPayResponse) {
        AliPayOrder aliPayOrder = new AliPayOrder();
        // The builder output is followed by sign and sign_type, each wrapped in double quotes:
        // builder text a=1 with sign X and type Y becomes a=1&sign="X"&sign_type="Y".
        aliPayOrder.setOrderInfo(AliPayOrderBuilder.build(aliPayResponse) + "&sign=\"" + aliPayResponse.getSign()
                + "\"&sign_type=\"" + aliPayResponse.getSign_type() + "\"");
        EasyPay.pay(new AliPayClient(), this, aliPayOrder, payCallback);
    }

    private void payWithWeChat(WeChatResponse weChatResponse) {
        // Copies the server's WeChat fields one by one; the getter names differ from the setters,
        // for example getPackages feeds setPackageValue and getPrepayid feeds setPrepayId.
        PayOrderInfo wxOrderInfo = new PayOrderInfo();
        wxOrderInfo.setTimeStamp(weChatResponse.getTimestamp());
        wxOrderInfo.setSign(weChatResponse.getSign());
        wxOrderInfo.setPrepayId(weChatResponse.getPrepayid());
        wxOrderInfo.setPartnerId(weChatResponse.getPartnerid());
        wxOrderInfo.setAppId("");
        wxOrderInfo.setNonceStr(weChatResponse.getNoncestr());
        wxOrderInfo.setPackageValue(weChatResponse.getPackages());
        EasyPay.pay(WechatPayManager.getInstance(this, ""), this, wxOrderInfo, payCallback);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 is handled; it closes the screen without paying.
        if (action == 2) {
            finish();
        }
    }
}
