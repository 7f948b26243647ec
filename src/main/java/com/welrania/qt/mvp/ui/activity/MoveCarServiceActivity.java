/*
 * Static valet parking screen: setup only wires the title bar, and its single handled action, the
 * back button, closes it.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.MoveCarServicePresenter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.d_2;

/**
 * 代泊车服务, 由首页功能格第6项打开; 它的Presenter不发请求, 页面只有标题栏。
 */
public class MoveCarServiceActivity extends BaseActivity<MoveCarServicePresenter> implements CommonTitleBar.OnTitleBarListener, d_2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_move_car_service;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // Without this listener the title bar's back button would do nothing, since onClicked is
        // the only place it is handled.
        titleBar.setListener(this);
    }

    @Override
    public MoveCarServicePresenter k() {
        return new MoveCarServicePresenter(a_2.a(this));
    }

    //-----------------------导航栏----------------
    @Override
    public void onClicked(View v, int action, String tag) {
        // Only action 2 is handled; any other title bar action is ignored.
        switch (action) {
            // 左侧返回键
            case 2:
                finish();
                break;
        }
    }
}
