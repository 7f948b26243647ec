// Stand-in for the WeChat SDK's factory and for WeChat itself (billing): every payment answers "cancelled by the user".
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * The API answers a pay request the way WeChat does: it starts the app's {@code .wxapi.WXPayEntryActivity}, whose
 * {@code handleIntent} hands the response on. The response is errCode -2 (cancelled, unpaid); only a test's own
 * call of {@link #answerPaidForTests(boolean)} makes it 0 (paid).
 */
public final class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    private static volatile boolean paid;

    private WXAPIFactory() {
    }

    /** for tests only: true makes later pay requests answer paid */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always true and nothing is registered, whereas the real SDK registers the app id
                // with the installed WeChat app and can return false.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                ComponentName entry = entryActivity(context);
                if (!(req instanceof PayReq) || entry == null) {
                    return false;
                }
                Intent answer = new Intent().setComponent(entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL)
                        .putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true, whereas the real SDK checks whether the WeChat app is installed on
                // the device.
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                // A fixed value, whereas the real SDK reads the supported level from the installed
                // WeChat app.
                return 0x22000001;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_COMM);
                resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** the app's activity named *.wxapi.WXPayEntryActivity, as its manifest declares it */
    private static ComponentName entryActivity(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo a : activities == null ? new ActivityInfo[0] : activities) {
                if (a.name.endsWith(".wxapi.WXPayEntryActivity")) {
                    return new ComponentName(context.getPackageName(), a.name);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
