/*
 * Shows the parking-lot detail screen. It supplies the layout, builds a CarBerthDetilPresenter
 * from a_2.a(this) and shows string messages as toasts. Setup and the two no-argument hooks have
 * empty bodies, so the screen shows only what the layout itself contains.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CarBerthDetilPresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 停车场详情类
 */
public class CarBerthDetilActivity extends BaseActivity<CarBerthDetilPresenter> implements d_2  {


    @Override
    public int a(Bundle bundle) {
        return R.layout.activity_parking_detail;
    }

    @Override
    public void b(Bundle bundle) {


    }

    /**
     * Hands the framework its presenter; buildPresenter() builds it from the application
     * component.
     */
    @Override
    public b_2 k() {
        return buildPresenter();
    }
    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    public CarBerthDetilPresenter buildPresenter() {
        return new CarBerthDetilPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        // The switch has no cases, so every Message sent to this screen is dropped without effect.
        switch (message.a) {


        }
    }




}
