/*
 * Contract for one payment channel: start paying with its own params type and report through the
 * callback.
 */
package com.welrania.qt.mvp.ui.easypay.base;

import android.app.Activity;

import com.welrania.qt.mvp.ui.easypay.callback.PayCallback;

public interface PayPresenter<T extends PayParams> {

	/**
	 * 支付
	 */
	void pay2(Activity activity, T payInfo, PayCallback callback);
}
