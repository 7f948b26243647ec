// Stand-in for the UnionPay SDK's pay screen: it answers at once with the result the stand-in chose, and closes.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    public static final String EXTRA_RESULT = "pay_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, getIntent().getStringExtra(EXTRA_RESULT)));
        finish();
    }
}
