/*
 * Runs the reset-payment-password screen: it shows a stored phone value, collects an SMS code, an
 * optional image captcha and the new password twice, and passes them to a CommonPresenter. Clicks
 * go to the presenter, and results come back through handleMessage, which switches on message.a.
 * The visibility of the captcha row llyImgYz is shared state: once case 1 makes it visible, both
 * the submit checks and requestVerifyCode require captcha text. A code is never requested straight
 * from the click; getYzm starts the presenter's permission flow, and only case 10086 calls
 * requestVerifyCode.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CommonPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.StringUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.CountdownButton;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IView;

public class ResetPayPwdActivity extends BaseActivity<CommonPresenter> implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.putYzm)
    EditText putYzm;
    @BindView(R.id.getYzm)
    CountdownButton getYzm;
    @BindView(R.id.putPayPwdOne)
    EditText putPayPwdOne;
    @BindView(R.id.putPayPwdTwo)
    EditText putPayPwdTwo;
    @BindView(R.id.sure)
    SuperButton sure;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.putImgYzm)
    EditText putImgYzm;
    @BindView(R.id.verifyCode)
    ImageView verifyCode;
    /**
     * Visibility of this row decides whether a captcha is required, both on submit and when a code
     * is requested.
     */
    @BindView(R.id.llyImgYz)
    RelativeLayout llyImgYz;

    /**
     * Lives from buildPresenter until onDestroy and is handed to the presenter on every permission
     * request, including the 10087 retry.
     */
    private RxPermissions rxPermissions;

    @Override
    public CommonPresenter buildPresenter() {
        // Created together with the presenter so that both the getYzm click and the 10087 case
        // have an instance to pass.
        rxPermissions = new RxPermissions(this);
        return new CommonPresenter(a_2.a(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titlebar.setListener(this);
        // The text shown here is later sent as the phone number in requestVerifyCode, so it
        // decides which number the code is requested for.
        phone.setText(c_2.a(this, "userCode"));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.resetpaypwdactivity;
    }

    @OnClick({R.id.getYzm,R.id.sure,R.id.verifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // The captcha is checked only while its row is visible; a GONE or INVISIBLE row
                // skips this check.
                if (llyImgYz.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(putImgYzm.getText().toString())) {
                        showMessage("请输入图形验证码");
                        return;
                    }
                }
                // Each check returns on its first failure, so the user sees one toast at a time,
                // in this order.
                if (!EmptyUtils.isValidString(putYzm.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                if (!EmptyUtils.isValidString(putPayPwdOne.getText().toString())) {
                    showMessage("请输入支付密码");
                    return;
                }
                if (!EmptyUtils.isValidString(putPayPwdTwo.getText().toString())) {
                    showMessage("请输入确认支付密码");
                    return;
                }
                // Exact comparison with no trimming: "123456" and "123456 " count as different and
                // are rejected.
                if (!putPayPwdOne.getText().toString().equals(putPayPwdTwo.getText().toString())) {
                    showMessage("两次密码不一致");
                    return;
                }
                // The second password field is sent, which is equal to the first after the check
                // above.
                mPresenter.resetPayPwd2(Message.a(this),putYzm.getText().toString(),putPayPwdTwo.getText().toString());
                break;
            case R.id.getYzm:
                // Only the permission flow starts here; the code request follows when
                // handleMessage receives 10086.
                mPresenter.requestPermissions(Message.a(this), rxPermissions);
                break;
            case R.id.verifyCode:
                // Tapping the captcha image loads a new one, which arrives through case 2.
                mPresenter.getImageCaptcha(Message.a(this),this);
                break;
        }
    }

    /**
     * 请求获取验证码
     */
    private void requestVerifyCode() {
        getYzm.start();
        // Only GONE means no captcha has been demanded; INVISIBLE falls to the else branch and
        // needs captcha text.
        if (llyImgYz.getVisibility() == View.GONE){
            mPresenter.sendResetCode(Message.a(this), phone.getText().toString());
        }else {
            // The countdown has already started when this check returns early.
            if (StringUtils.isEmpty(putImgYzm.getText().toString())){
                showMessage("请输入图形验证码");
                return;
            }
            mPresenter.verifyResetCode(Message.a(this), phone.getText().toString(),putImgYzm.getText().toString());
        }
    }

    @Override
    public void onClicked(View v, int action, String msg) {
        // Only action 2 closes the screen; every other title-bar action is ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Cases 10086 to 10088 drive the permission flow, and cases 0 to 3 carry request results;
        // any other value does nothing.
        switch (message.a) {
            // 发送验证码
            case 10086:
                requestVerifyCode();
                break;
            // 重新请求权限
            case 10087:
                mPresenter.requestPermissions(Message.a(this), rxPermissions);
                break;
            // 打开系统设置
            case 10088:
                // Passes an intent for the system settings screen to a_2.a.
                a_2.a(this, new Intent(Settings.ACTION_SETTINGS));
                break;
            case 0:
                showMessage("支付密码设置成功");
                finish();
                break;
            case 1:
                showMessage("获取验证码失败，请输入图形验证码");
                // Reveals the captcha row and loads a captcha at once, so the next code request
                // goes through verifyResetCode.
                llyImgYz.setVisibility(View.VISIBLE);
                mPresenter.getImageCaptcha(Message.a(this), this);
                break;
            case 2:
                showMessage("获取图形验证码成功");
                // The cast assumes case 2 always carries a Bitmap in message.f; any other type
                // throws ClassCastException.
                Bitmap imgs = (Bitmap) message.f;
                verifyCode.setImageBitmap(imgs);
                // Runs on every captcha load, including one started by tapping the image.
                getYzm.resetButton();
                break;
            case 3:
                showMessage("获取验证码成功");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy; a new instance is created only in buildPresenter.
        rxPermissions = null;
    }

    @Override
    public void showLoading() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void showMessage(String toastMsg) {
        ToastUtils.show(toastMsg);
    }
}
