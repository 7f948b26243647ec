/*
 * Starts a UnionPay payment from the params in its launching intent and passes the returned
 * activity result to UnionPayPayment.
 */
package com.welrania.qt.mvp.ui.easypay.unionpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class UnionPayAssistActivity extends AppCompatActivity{

    UnionPayInfoImpli payInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_NOT_TOUCHABLE makes this window ignore touches while the payment runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        payInfo = getIntent().getParcelableExtra("unionpay_info");
        // Without an unionpay_info extra there is nothing to pay, so the activity closes at once.
        if(payInfo == null)
            finish();
        else
            UnionPayPayment.pay(this, payInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UnionPayPayment.handleResult(this, data);
    }
}
