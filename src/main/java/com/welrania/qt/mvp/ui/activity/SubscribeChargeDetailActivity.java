/*
 * A screen that supplies only its layout and a presenter made by buildPresenter; b does no setup,
 * string messages are shown as toasts, and Message objects match no case.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribeChargeDetailPresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class SubscribeChargeDetailActivity extends BaseActivity<SubscribeChargeDetailPresenter> implements IView {


    @Override
    public int a(Bundle bundle) {
        return R.layout.activity_subscribe_charge_detail;
    }

    @Override
    public void b(Bundle bundle) {

    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public SubscribeChargeDetailPresenter k() {
        return buildPresenter();
    }


    public SubscribeChargeDetailPresenter buildPresenter() {
        return new SubscribeChargeDetailPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        // The switch has no cases, so every Message is ignored.
        switch (message.a) {
        }
    }

}
