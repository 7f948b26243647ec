/*
 * Runs the blocking Alipay PayTask on a new thread, then posts the raw result to a static Handler
 * that parses the status and reports to the PayCallback. The callback sits in a static field so
 * that handler can reach it; each pay2 call replaces it.
 */
package com.welrania.qt.mvp.ui.easypay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.welrania.qt.mvp.ui.easypay.base.PayPresenter;
import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;

import me.jessyan.art.b.e;

public class AliPayClient implements PayPresenter<AliPayOrder> {

	private Activity activity;
	private AliPayOrder payInfo;
	private static PayCallback callback;

	@Override
	public void pay2(Activity activity, AliPayOrder payInfo, PayCallback callback) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.callback = callback;
		Runnable payRunnable = () -> {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(activity);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(payInfo.getOrderInfo(), true);
			Message msg = new Message();
			// The handler acts only on this code, so the sender and the handler must use the same
			// value.
			msg.what = 6406;
			msg.obj = result;
			handler.sendMessage(msg);
		};
		// 在子线程中调用支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@SuppressLint("HandlerLeak")
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 6406: {
					PayResult payResult = new PayResult((String) msg.obj);
					String resultStatus = payResult.getResultStatus();

					// 判断resultStatus 为“9000”则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						if (null != callback) {
							callback.onPaySuccess();
						}
					} else if (TextUtils.equals(resultStatus, "8000")) {
						e.a( "支付宝支付失败，错误码-------->8000");
					} else if (TextUtils.equals(resultStatus, "6001")) {
						e.a("支付宝支付失败，错误码-------->6001");
						if (null != callback) {
							callback.onPayCancel();
						}
					}  else {
						// 其他值判断为支付失败
						e.a("支付宝支付失败，错误码(其他错误)-------->" + resultStatus);
						if (null != callback) {
							callback.onPayOtherError();
						}
					}
					break;
				}
			}
		}
	};

}
