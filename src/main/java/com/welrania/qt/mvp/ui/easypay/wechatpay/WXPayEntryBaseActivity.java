/*
 * Receives WeChat's answer to a payment and forwards its error code. onCreate and onNewIntent both
 * give the incoming Intent to the SDK with this activity as handler. An Intent the SDK cannot
 * handle closes the activity at once. A response reaches onResp, which passes errCode to
 * WechatPayManager's instance for the same app id and closes.
 */
package com.welrania.qt.mvp.ui.easypay.wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welrania.qt.mvp.ui.easypay.wechatpay.core.WechatPayManager;

/**
 * 微信支付结果页: WeChat starts the app's wxapi.WXPayEntryActivity (a subclass that names the app
 * id) with the payment's answer; this hands the answer's code to WechatPayManager, whose callback
 * tells the paying screen, and closes.
 */
public abstract class WXPayEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused when a later Intent arrives through onNewIntent.
     */
    private IWXAPI api;

    /**
     * The id must be the one the app registered with WeChat, since it creates the API here and
     * selects the WechatPayManager instance in onResp.
     */
    public abstract String getAppId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getAppId());
        // When the Intent carries nothing the SDK understands, no callback will come, so the
        // activity closes instead of staying open empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the Intent that was just handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests coming from WeChat are ignored; only payment responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the error code is forwarded; the manager turns it into success, cancel or failure
        // for the paying screen.
        WechatPayManager.getInstance(this, getAppId()).handlePayResult(resp.errCode);
        finish();
    }
}
