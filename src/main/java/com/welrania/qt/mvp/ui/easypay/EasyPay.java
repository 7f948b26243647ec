/*
 * Generic entry point that forwards the payment details and callback to the given PayPresenter; T
 * keeps each presenter paired with its own params type.
 */
package com.welrania.qt.mvp.ui.easypay;

import android.app.Activity;

import com.welrania.qt.mvp.ui.easypay.base.PayParams;
import com.welrania.qt.mvp.ui.easypay.base.PayPresenter;
import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;

public class EasyPay {

	/**
	 * 启动支付
	 */
	public static <T extends PayParams> void pay(PayPresenter<T> presenter, Activity activity, T payInfo, PayCallback callback){
		presenter.pay2(activity, payInfo, callback);
	}
}
