/*
 * Starts a UnionPay payment and turns its answer into a toast. pay is called first with the
 * order's transaction number. The "pay_result" extra returned to the activity is later given to
 * handleResult. handleResult shows one of three messages and always finishes the activity.
 */
package com.welrania.qt.mvp.ui.easypay.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.UPPayAssistEx;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

/**
 * 银联支付 for UnionPayAssistActivity: starts UnionPay's payment of the order's transaction
 * number in its environment (live unless the mode says TEST); the answer ("pay_result": success,
 * fail or cancel) is shown as a toast and closes the activity.
 */
public class UnionPayPayment {

    public static void pay(Activity activity, UnionPayInfoImpli payInfo) {
        // A null mode falls back to RELEASE, so an order only reaches the test environment when
        // TEST is set explicitly.
        String mode = (payInfo.getMode() == null ? Mode.RELEASE : payInfo.getMode()).getCode();
        UPPayAssistEx.startPay(activity, null, null, payInfo.getTransactionNumber(), mode);
    }

    public static void handleResult(Activity activity, Intent data) {
        // A null Intent yields a null result, which matches neither literal and so reports
        // failure.
        String result = data == null ? null : data.getStringExtra("pay_result");
        // The comparison runs on the literal and ignores case, so a null result or one such as
        // "SUCCESS" is handled without an exception.
        if ("success".equalsIgnoreCase(result)) {
            ToastUtils.show("支付成功");
        } else if ("cancel".equalsIgnoreCase(result)) {
            ToastUtils.show("支付已取消");
        } else {
            ToastUtils.show("支付失败");
        }
        // The activity closes whatever the outcome, so the caller learns the outcome only from the
        // toast.
        activity.finish();
    }
}
