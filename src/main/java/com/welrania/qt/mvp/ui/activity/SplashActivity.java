/*
 * Picks the first screen from two stored flags, starts it and finishes itself, so back navigation
 * does not return here.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welrania.qt.app.BaseActivity;

import me.jessyan.art.b.c_2;

/**
 * 启动页: 未看过引导页进入引导页, 已登录进入首页, 否则进入登录页(退出登录后也回到这里)
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void b(Bundle savedInstanceState) {
        Class<?> next;
        // guide is checked first, so until it is set login_first is never looked at.
        if (!c_2.b(getApplicationContext(), "guide")) {
            next = GuideActivity.class;
        } else if (c_2.b(getApplicationContext(), "login_first")) {
            next = MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
