/*
 * Collects a phone number and an SMS verification code, then hands both to ForgetPwdTwoActivity.
 * The "postion" extra picks the path: 1 uses the register-named presenter calls and shows
 * agreement text, while 0 uses the reset-named ones. A tap asking for a code first validates the
 * phone, then asks CommonPresenter to request permissions with the RxPermissions instance. The
 * presenter answers through handleMessage, where code 10086 calls sendVerifyCode. After code 1,
 * the image captcha row is shown and a captcha image is fetched. While that row is visible, a code
 * request needs the captcha text.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CommonPresenter;
import com.welrania.qt.mvp.ui.utils.PhoneUtils;
import com.welrania.qt.mvp.ui.utils.StringUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.CountdownButton;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener,
        CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.putPhone)
    EditText putPhone;
    @BindView(R.id.putYzm)
    EditText putYzm;
    @BindView(R.id.getYzm)
    CountdownButton getYzm;
    @BindView(R.id.getYzmAgain)
    TextView getYzmAgain;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.tv_show01)
    TextView tvShow01;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.putImgYzm)
    EditText putImgYzm;
    @BindView(R.id.llyImgYz)
    LinearLayout llyImgYz;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.yzmLayout)
    RelativeLayout yzmLayout;
    @BindView(R.id.verifyCode)
    ImageView verifyCode;
    /**
     * Read from the "postion" extra in initView, defaulting to 0. Values other than 0 and 1 leave
     * the title and hints unchanged and are sent on as 0 by the confirm button. When the captcha
     * row is gone, they call neither send method in sendVerifyCode.
     */
    private int position;
    /**
     * Created in buildPresenter, which createPresenter calls, so it is ready before any click can
     * pass it to requestPermissions; onDestroy drops it.
     */
    private RxPermissions permissions;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.forgetpwdactivity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            position = getIntent().getIntExtra("postion", 0);
        }
        initViews();

    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    public CommonPresenter buildPresenter() {
        permissions = new RxPermissions(this);
        return new CommonPresenter(a_2.a(this));
    }

    private void initViews() {
        getYzm.setOnClickListener(this);
        sure.setOnClickListener(this);
        verifyCode.setOnClickListener(this);
        getYzmAgain.setOnClickListener(this);
        // Position 1 swaps in the registration hint, the agreement line and the agreement link
        // text; position 0 only retitles the bar.
        if (position == 1) {
            putPhone.setHint("请输入手机号");
            tvShow01.setText("注册即视为同意并阅读");
            getYzmAgain.setText("《示例停车服务协议》");
        } else if (position == 0) {
            titleBar.getCenterTextView().setText("忘记密码");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getYzm:
                // validatePhone returns true when the number is bad, after it has already shown a
                // message, so a true result just stops here.
                if (validatePhone()) return;
                ((CommonPresenter) mPresenter).requestPermissions(Message.a(this), permissions);
                break;
            case R.id.getYzmAgain:
                // For position 1 this view is the agreement link and builds a WebViewActivity
                // intent with a title and an empty url; otherwise it behaves like getYzm and
                // requests a new code.
                if (position == 1) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", "示例停车服务协议");
                    intent.putExtra("url", "");
                    a_2.a(this, intent);
                } else {
                    if (validatePhone()) return;
                    ((CommonPresenter) mPresenter).requestPermissions(Message.a(this), permissions);
                }
                break;
            case R.id.sure:
                if (validatePhone()) return;
                // The image captcha is only demanded when its row is visible, the same test
                // sendVerifyCode uses.
                if (llyImgYz.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isEmpty(putImgYzm.getText().toString())) {
                        ToastUtils.show("请输入图形验证码");
                        return;
                    }
                }
                if (StringUtils.isEmpty(putYzm.getText().toString())) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // Both branches start ForgetPwdTwoActivity with the same phone and code extras and
                // differ only in the "postion" value, so any position other than 1 is sent as 0.
                if (position == 1) {
                    Intent intent = new Intent(this, ForgetPwdTwoActivity.class);
                    intent.putExtra("usercode", putPhone.getText().toString());
                    intent.putExtra("msgpwd", putYzm.getText().toString());
                    intent.putExtra("postion", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ForgetPwdTwoActivity.class);
                    intent.putExtra("usercode", putPhone.getText().toString());
                    intent.putExtra("msgpwd", putYzm.getText().toString());
                    intent.putExtra("postion", 0);
                    startActivity(intent);
                }
                break;
            // Tapping the captcha image asks for a fresh one; the reply arrives as code 2.
            case R.id.verifyCode:
                ((CommonPresenter) mPresenter).getImageCaptcha(Message.a(this), this);
                break;
        }
    }


    /**
     * Called only from handleMessage code 10086. With the captcha row gone it starts the countdown
     * and sends the plain code request. With the row shown it needs non-empty captcha text, and
     * returns before the countdown starts if there is none.
     */
    private void sendVerifyCode() {
        if (llyImgYz.getVisibility() == View.GONE) {
            // The countdown starts before the request finishes; a captcha image arriving as code 2
            // calls resetButton on it.
            getYzm.start();
            if (position == 1) {
                ((CommonPresenter) mPresenter).sendRegisterCode(Message.a(this), putPhone.getText().toString());
            } else if (position == 0) {
                ((CommonPresenter) mPresenter).sendResetCode(Message.a(this), putPhone.getText().toString());
            }
        } else {
            if (StringUtils.isEmpty(putImgYzm.getText().toString())) {
                ToastUtils.show("请输入图形验证码");
                return;
            } else {
                getYzm.start();
                if (position == 1) {
                    ((CommonPresenter) mPresenter).verifyRegisterCode(Message.a(this),
                            putPhone.getText().toString(), putImgYzm.getText().toString());
                } else {
                    ((CommonPresenter) mPresenter).verifyResetCode(Message.a(this),
                            putPhone.getText().toString(), putImgYzm.getText().toString());
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.a) {
            // Code 1 switches to the captcha path: the row becomes visible and an image is
            // requested, so the next code request goes through the verify branch of
            // sendVerifyCode.
            case 1:
                ToastUtils.show("获取验证码失败，请输入图形验证码");
                llyImgYz.setVisibility(View.VISIBLE);
                ((CommonPresenter) mPresenter).getImageCaptcha(Message.a(this), this);
                break;
            case 2:
                ToastUtils.show("获取图形验证码成功");
                // For code 2, msg.f carries the captcha image as a Bitmap.
                Bitmap bitmap = (Bitmap) msg.f;
                verifyCode.setImageBitmap(bitmap);
                getYzm.resetButton();
                break;
            case 3:
                ToastUtils.show("获取验证码成功");
                break;
            // Codes 10086 to 10088 each start a different next step after requestPermissions:
            // 10086 sends the code, 10087 asks again, and 10088 opens the system settings screen.
            case 10086:
                sendVerifyCode();
                break;
            case 10087:
                ((CommonPresenter) mPresenter).requestPermissions(Message.a(this), permissions);
                break;
            case 10088:
                a_2.a(this, new Intent(Settings.ACTION_SETTINGS));
                break;
            case 10089:
                String result = (String) msg.f;
                // Only this one result string ends the screen with a toast; any other result in
                // code 10089 is ignored.
                if ("100104".equals(result)){
                    ToastUtils.show("该手机号码已经注册,请登录！");
                    finish();
                }
                break;
        }
    }

    /**
     * Inverted sense: true means the number is empty or fails PhoneUtils.isPhoneNumber, and the
     * message has already been shown; false means callers may continue.
     */
    private boolean validatePhone() {
        if (StringUtils.isEmpty(putPhone.getText().toString())) {
            ToastUtils.show("手机号码不能为空");
            return true;
        }
        if (!PhoneUtils.isPhoneNumber(putPhone.getText().toString())) {
            showMessage("输入的手机号码有误");
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped so the activity no longer holds it after destruction.
        this.permissions = null;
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
    public void showMessage(String message) {
        ToastUtils.show(message);
    }


    @Override
    public void onClicked(View v, int action, String extra) {
        // Action 2 from the title bar closes the screen.
        if (action == 2) {
            finish();
        }
    }
}
