/*
 * Shows the subscription screen and, each time b runs, opens a dialog built from the
 * cancel-subscribe layout. The presenter comes from buildPresenter, messages from it match no
 * case, and string messages are shown as toasts.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribePresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CircleProgressView;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class SubscribeActivity extends BaseActivity<SubscribePresenter> implements IView {
    @Override
    public int a(Bundle bundle) {
        return R.layout.activity_subscribe;
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public SubscribePresenter k() {
        return buildPresenter();
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.circle_progress_normal)
    CircleProgressView circleProgressNormal;

    @Override
    public void b(Bundle bundle) {
        // The dialog opens unconditionally, so it appears on every setup of this screen.
        showCancelDialog();
    }

    public SubscribePresenter buildPresenter() {
        return new SubscribePresenter(a_2.a(this));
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

    private void showCancelDialog() {
        // Only a content view is set on the builder; no button handlers are registered here.
        new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();
    }
}
