/*
 * Runs the second step after ForgetPwdActivity. It takes the phone number and SMS code passed in,
 * reads a new password and calls CommonPresenter's register (postion 1) or resetLoginPwd2 (postion
 * 0). Replies come through handleMessage. Code 10 triggers login2 with the same phone and the
 * password field. Code 0 then binds the push alias and opens MainActivity. Codes 1 and 7 send the
 * user back to LoginActivity in a cleared task.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CommonPresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class ForgetPwdTwoActivity extends BaseActivity implements
        CommonTitleBar.OnTitleBarListener,IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.putPwd)
    EditText putPwd;
    @BindView(R.id.sure)
    Button sure;
    /**
     * The empty defaults last only when getIntent() is null; getStringExtra returns null for a
     * missing key, so both can still end up null.
     */
    private String userCode ="";
    private String msgPwd ="";
    private int position;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.forgetpwdtwoactivity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null){
            // The key "postion" matches what ForgetPwdActivity puts; a missing extra gives 0, the
            // reset path.
            position = getIntent().getIntExtra("postion",0);
            userCode = getIntent().getStringExtra("usercode");
            msgPwd = getIntent().getStringExtra("msgpwd");
        }
        if (position == 1){
            titleBar.getCenterTextView().setText("设置密码");
        }else if (position == 0){
            titleBar.getCenterTextView().setText("输入新密码");
        }

    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    public CommonPresenter buildPresenter(){return new CommonPresenter(a_2.a(this));}


    @OnClick(R.id.sure)
    public void onViewClicked() {
        // The argument order differs between the two calls: register takes the SMS code before the
        // password, resetLoginPwd2 the password before the SMS code. Positions other than 0 and 1
        // do nothing.
        if (position == 1) {
            ((CommonPresenter) mPresenter).register(Message.a(this), userCode, msgPwd, putPwd.getText().toString());
        }else if (position ==0){
            ((CommonPresenter) mPresenter).resetLoginPwd2(Message.a(this),userCode,putPwd.getText().toString(),msgPwd);
        }

    }



    @Override
    public void handleMessage(Message msg) {
        switch (msg.a) {
            case 0:
                showMessage("登录成功");
                // The push alias is bound before MainActivity starts and this screen finishes.
                bindPushAlias();
                e.a("用户登录成功了");
                a_2.a();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case 1:
                a_2.a(this, "重置密码成功");
                // NEW_TASK with CLEAR_TASK removes the existing activities in the task, so back
                // from LoginActivity does not return to these password screens.
                startActivity(new Intent(this, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case 7:
                showMessage("登录失败");
                startActivity(new Intent(this, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case 10:
                ((CommonPresenter) mPresenter).login2(Message.a(this), "1",userCode,putPwd.getText().toString(), null);
                break;
            case 100:
                a_2.a(this, "注册失败");
                break;
            case 101:
                a_2.a(this, "重置登录密码失败");
                break;
        }
    }

    private void bindPushAlias() {
        // The "id" value looked up here becomes the exclusive alias under the type "WELRANIA"; the
        // callback result is only passed to e.a.
        String id = c_2.a(getApplicationContext(), "id");
        // 这句话是在登录成功之后调用的，UID作为别名绑定到服务器
        PushAgent instance = PushAgent.getInstance(getApplicationContext());
        if (instance != null) {
            instance.addExclusiveAlias(id, "WELRANIA", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    e.a("message--------->" + s);
                }
            });
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Action 2 from the title bar closes the screen.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // This one text is shown for every loading request from this screen, on both the register
        // and reset paths.
        ResponseDialog.showLoading(this, "注册成功,自动登录中...", false);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

}
