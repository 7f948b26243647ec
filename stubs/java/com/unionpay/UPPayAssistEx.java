// Stand-in for the UnionPay SDK's UPPayAssistEx (billing, plain): every payment answers "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * The answer reaches the paying activity's onActivityResult under {@link #REQUEST_CODE} with the extra "pay_result":
 * "cancel" (unpaid); only a test's own call of {@link #answerPaidForTests(boolean)} makes it "success".
 */
public final class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    public static final int PLUGIN_VALID = 0;

    static volatile boolean paid;

    private UPPayAssistEx() {
    }

    /** for tests only: true makes later payments answer paid */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    /** mode "00" is the live environment, "01" the test one */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class)
                .putExtra(PayActivity.EXTRA_RESULT, paid ? "success" : "cancel"), REQUEST_CODE);
        // Always reports the plugin as valid, whereas the real call reports whether the UnionPay
        // plugin is present and can answer that it is missing.
        return PLUGIN_VALID;
    }
}
