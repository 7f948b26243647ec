/*
 * Lets the user change the login password: onViewClicked checks that the three password fields
 * pass EmptyUtils.isValidString and that the new entry matches its confirmation, and then calls
 * changeLoginPwd. changeLoginPwd sends the old and new passwords with the stored user id to
 * UserService.changeLoginPwd. The response comes back on the main thread. Title bar action 2
 * closes the screen with finish, and so does a successful response.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.req.ChangeLoginPwdReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SetPwdActivity extends BaseActivity<IPresenter> implements CommonTitleBar.OnTitleBarListener {

    @Override
    public int a(Bundle bundle) {
        // Layout resource for this screen; it must contain titlebar, oldPwd, newPwd, surePwd and
        // btn_sure, because SetPwdActivity_ViewBinding requires every one of them.
        return R.layout.activity_setpwd;
    }

    @Override
    public void b(Bundle bundle) {
        // appComponent is assigned only here. changeLoginPwd dereferences it, so a submit before
        // this runs would throw.
        appComponent = me.jessyan.art.b.a_2.a(this);
        // Registering here is what routes title bar taps to onClicked below; without it the back
        // action does nothing.
        titlebar.setListener(this);
    }

    @Override
    public IPresenter k() {
        // No presenter: this screen calls the service itself in changeLoginPwd instead of going
        // through an IPresenter.
        return null;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 is handled, by closing the screen; any other action code falls through and
        // is ignored.
        switch (action) {
            case 2:
                finish();
                break;
        }
    }


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.oldPwd)
    EditText oldPwd;
    @BindView(R.id.newPwd)
    EditText newPwd;
    @BindView(R.id.surePwd)
    EditText surePwd;
    @BindView(R.id.btn_sure)
    SuperButton btnSure;

    /**
     * changeLoginPwd reaches the service, the serializer for the request body and the subscriber's
     * constructor argument all through this component.
     */
    private a_2 appComponent;

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // The checks run in a fixed order and return at the first failure, so only one toast
        // shows: if all three fields are blank, only the old-password prompt appears.
        if (!EmptyUtils.isValidString(oldPwd.getText().toString())) {
            ToastUtils.show("请输入原始密码");
            return;
        }
        if (!EmptyUtils.isValidString(newPwd.getText().toString())) {
            ToastUtils.show("请输入新密码");
            return;
        }
        if (!EmptyUtils.isValidString(surePwd.getText().toString())) {
            ToastUtils.show("请输入确认新密码");
            return;
        }
        // The comparison is an exact string match made after the blank checks pass, so a trailing
        // space or a difference in case counts as a mismatch.
        if (!newPwd.getText().toString().equals(surePwd.getText().toString())) {
            ToastUtils.show("两次密码不一致");
            return;
        }
        changeLoginPwd();
    }

    private void changeLoginPwd() {
        // The request carries only the old and new passwords and the user id; surePwd is used for
        // the match check and is never sent.
        ChangeLoginPwdReq changeLoginPwdReq = new ChangeLoginPwdReq();
        changeLoginPwdReq.setUserId(c_2.a(this, "id"));
        changeLoginPwdReq.setOldPwd(oldPwd.getText().toString());
        changeLoginPwdReq.setNewPwd(newPwd.getText().toString());
        // RetryWithDelay(3, 2) resubscribes on error up to 3 times, waiting 2 seconds between
        // tries, so one submit can send the request several times. The work runs on the io
        // scheduler, and results are observed on the main thread so the toast and finish may touch
        // the UI.
        appComponent.c().b(UserService.class).changeLoginPwd(RequestUtils.buildAuthHeader(this),
                RequestUtils.createJsonBody(appComponent.g().a(changeLoginPwdReq)))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseJson<String>>(appComponent.d()) {

                    @Override
                    public void onResponse(@NonNull BaseJson<String> baseJson) {
                        // Only a success result shows the toast and closes the screen; any other
                        // result leaves the form open and shows nothing from this method.
                        if (baseJson.isSuccess()) {
                            ToastUtils.show("修改密码成功");
                            finish();
                        }
                    }
                });
    }

}
