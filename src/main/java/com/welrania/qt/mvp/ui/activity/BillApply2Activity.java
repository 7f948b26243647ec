/*
 * Sets up a screen from activity_bill_apply2 with a title bar, three LinearLayouts and a
 * SuperButton. b() only registers the activity as the title bar's listener. k() supplies a fresh
 * BillApplyPresenter, a(String) shows text as a toast, and a(Message) ignores every message
 * because its switch has only a default branch.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.BillApplyPresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class BillApply2Activity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.lly_bill)
    LinearLayout llyBill;
    @BindView(R.id.lly_pay_items)
    LinearLayout llyPayItems;
    @BindView(R.id.lly_price)
    LinearLayout llyPrice;
    @BindView(R.id.superButton)
    SuperButton superButton;
    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public IPresenter k() {
        return createPresenter();
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_bill_apply2;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titlebar.setListener(this);
    }

    public BillApplyPresenter createPresenter() {
        // Each call creates a new BillApplyPresenter.
        return new BillApplyPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        int what = message.a;
        switch (what) {
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 closes the screen; any other action is ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * The binding class calls this method for taps on superButton.
     */
    @OnClick(R.id.superButton)
    public void onViewClicked() {
    }
}
