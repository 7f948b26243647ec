// Stand-in for the Alipay SDK's PayTask (billing): every payment answers resultStatus 6001, cancelled by the user.
package com.alipay.sdk.app;

import android.app.Activity;

/** Only a test's own call of {@link #answerPaidForTests(boolean)} makes a payment answer 9000 (paid). */
public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** for tests only: true makes later payments answer paid */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    /** the answer as "resultStatus={..};result={..};memo={..}" */
    public String pay(String orderInfo, boolean showPayLoading) {
        // Unlike the Alipay SDK, no payment screen opens and nothing is sent; the answer is fixed,
        // 6001 unless answerPaidForTests(true) was called.
        return "resultStatus={" + (paid ? "9000" : "6001") + "};result={" + (paid ? orderInfo : "") + "};memo={"
                + (paid ? "" : "用户取消") + "}";
    }
}
