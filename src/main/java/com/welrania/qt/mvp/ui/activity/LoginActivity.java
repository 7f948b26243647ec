/*
 * Drives a phone login screen with a password mode, an SMS code mode and a fallback image captcha.
 * Taps in onClick check the input and hand requests to a CommonPresenter, each tagged with
 * Message.a(this). Replies come back through a(Message), whose integer code picks the next step:
 * the SMS path runs tap, permission reply 10086, requestVerifyCode, then reply 1, 2 or 3.
 * loginMode and the visibility of llyImgYz are the shared state that decides what login sends and
 * which code request goes out. Reply 0 opens MainActivity and finishes this screen.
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
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CommonPresenter;
import com.welrania.qt.mvp.ui.utils.ClickUtils;
import com.welrania.qt.mvp.ui.utils.PhoneUtils;
import com.welrania.qt.mvp.ui.utils.StringUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CountdownLoginButton;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

public class LoginActivity extends BaseActivity implements View.OnClickListener,d_2 {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.putPhone)
    EditText putPhone;
    @BindView(R.id.putPwd)
    EditText putPwd;
    @BindView(R.id.pwdLayout)
    LinearLayout pwdLayout;
    @BindView(R.id.putYzm)
    EditText putYzm;
    @BindView(R.id.getYzm)
    CountdownLoginButton getYzm;
    @BindView(R.id.yzmLayout)
    LinearLayout yzmLayout;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    @BindView(R.id.loginType)
    TextView loginType;
    @BindView(R.id.putImgYzm)
    EditText putImgYzm;
    @BindView(R.id.llyImgYz)
    LinearLayout llyImgYz;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.verifyCode)
    ImageView verifyCode;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Set in createPresenter and passed to the presenter each time the SMS code button needs
     * permissions; cleared in onDestroy.
     */
    private RxPermissions rxPermissions;
    private String loginMode = "1";//0:验证码登录，1:手机密码登录
    private a_2 appComponent;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Uses createPresenter, which also sets rxPermissions and appComponent as a side effect, so
     * those fields are filled only once it has run.
     */
    @Override
    public b_2 k() {
        return createPresenter();
    }

    public CommonPresenter createPresenter() {
        rxPermissions = new RxPermissions(this);
        appComponent = me.jessyan.art.b.a_2.a(this);
        return new CommonPresenter(me.jessyan.art.b.a_2.a(this));
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        immersionBar.reset().init();
        initViews();
    }

    /**
     * The view binding only fills fields, so click handling for the six tappable views is attached
     * here, all routed to onClick.
     */
    private void initViews() {
        loginType.setOnClickListener(this);
        getYzm.setOnClickListener(this);
        register.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
        verifyCode.setOnClickListener(this);
        login.setOnClickListener(this);
        //自动填充手机号和密码
        String u = c_2.a(appComponent.a(), "userCode");
        String p = c_2.a(appComponent.a(), "userPwd");
        // Only a non-empty value is written, so the layout's own text stays when nothing was
        // returned for a key.
        if (StringUtils.isNotEmpty(u)) {
            putPhone.setText(u);
        }
        if (StringUtils.isNotEmpty(p)) {
            putPwd.setText(p);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A valid number here only requests permissions; the code request itself waits for
            // reply 10086 in a(Message). An empty or badly formed number shows a toast and stops.
            case R.id.getYzm:
                //校验手机号
                if (StringUtils.isEmpty(putPhone.getText().toString())) {
                    a("手机号码不能为空");
                    return;
                }
                if (!PhoneUtils.isMobile(putPhone.getText().toString())) {
                    a("输入的手机号码有误");
                    return;
                }
                ((CommonPresenter) b).requestPermissions(Message.a(this), rxPermissions);
                break;
            case R.id.login:
                // isFastClick filters repeated taps so one tap sends one login request. All three
                // inputs go along with loginMode, whichever mode is active.
                if (!ClickUtils.isFastClick()) {
                    ((CommonPresenter) b).login2(Message.a(this), loginMode, putPhone.getText().toString(), putPwd.getText().toString(), putYzm.getText().toString());
                }
                break;
            case R.id.register:
                // Register and forgot-password open the same ForgetPwdActivity and are told apart
                // only by the int extra under "postion": 1 here, 0 below.
                Intent intent1 = new Intent(this, ForgetPwdActivity.class);
                intent1.putExtra("postion", 1);
                startActivity(intent1);
                break;
            case R.id.forgetPwd:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("postion", 0);
                startActivity(intent);
                break;
            case R.id.loginType:
                // The label names the mode a tap switches to, so its text picks the branch. With
                // label 验证码登录, the mode becomes "0", the label flips to 普通登录, the code row
                // replaces the password row and forgetPwd is hidden. Both branches hide llyImgYz,
                // so switching modes drops an image captcha shown after a failed code request.
                if (loginType.getText().toString().equals("验证码登录")) {
                    loginMode = "0";
                    loginType.setText("普通登录");
                    pwdLayout.setVisibility(View.GONE);
                    yzmLayout.setVisibility(View.VISIBLE);
                    forgetPwd.setVisibility(View.GONE);
                    llyImgYz.setVisibility(View.GONE);
                } else {
                    loginMode = "1";
                    loginType.setText("验证码登录");
                    pwdLayout.setVisibility(View.VISIBLE);
                    yzmLayout.setVisibility(View.GONE);
                    forgetPwd.setVisibility(View.VISIBLE);
                    llyImgYz.setVisibility(View.GONE);
                }

                break;
            case R.id.verifyCode:
                ((CommonPresenter) b).getImageCaptcha(Message.a(this), this);
                break;

        }
    }

    /**
     * Starts the countdown, then chooses the request by llyImgYz. When the row is hidden,
     * sendLoginCode gets only the phone. When it is shown, the typed image code is required and
     * verifyLoginCode gets both.
     */
    private void requestVerifyCode() {
        getYzm.start();
        if (llyImgYz.getVisibility() == View.GONE) {
            ((CommonPresenter) b).sendLoginCode(Message.a(this), putPhone.getText().toString());
        } else {
            if (StringUtils.isEmpty(putImgYzm.getText().toString())) {
                a("请输入图形验证码");
                return;
            }
            ((CommonPresenter) b).verifyLoginCode(Message.a(this), putPhone.getText().toString(), putImgYzm.getText().toString());
        }
    }

    @Override
    public void a(Message message) {
        // Dispatches on the reply code in message.a, and codes not listed fall through with no
        // effect. Code 1 resets the button, reveals the image captcha row and fetches an image, so
        // the next requestVerifyCode takes the verifyLoginCode branch.
        switch (message.a) {
            case 0:
                a("登录成功");
                //账号别名设置
                registerPushAlias();
                // The alias is requested before the screen switches; its result arrives later
                // through the callback and is only logged.
                me.jessyan.art.b.a_2.a(this, new Intent(this, MainActivity.class));
                finish();
                e.a("用户登录成功了");
                break;
            case 1:
                a("获取验证码失败，请输入图形验证码");
                getYzm.resetButton();
                llyImgYz.setVisibility(View.VISIBLE);
                ((CommonPresenter) b).getImageCaptcha(Message.a(this), this);
                break;
            case 2:
                a("获取图形验证码成功");
                // For this code message.f must be a Bitmap, or the cast throws ClassCastException.
                Bitmap bitmap = (Bitmap) message.f;
                verifyCode.setImageBitmap(bitmap);
                getYzm.resetButton();
                break;
            case 3:
                a("获取验证码成功");
                break;
            case 10086://手机号获取验证码
                requestVerifyCode();
                break;
            // 10087 repeats the permission request; 10088 opens the system Settings screen
            // instead.
            case 10087:
                ((CommonPresenter) b).requestPermissions(Message.a(this), rxPermissions);
                break;
            case 10088:
                me.jessyan.art.b.a_2.a(this, new Intent(Settings.ACTION_SETTINGS));
                break;
        }
    }

    private void registerPushAlias() {
        // The stored "id" becomes the exclusive push alias under type "WELRANIA", replacing any
        // earlier alias of that type for this device.
        String alias = c_2.a(getApplicationContext(), "id");
        // 添加独占式别名
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        // When there is no agent, alias registration is skipped and the login flow carries on.
        if (mPushAgent != null) {
            mPushAgent.addExclusiveAlias(alias, "WELRANIA", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    e.a("message--------->" + s);
                }
            });
        }
    }

    /**
     * i shows the loading dialog and j closes it, both through ResponseDialog's static methods;
     * a(String) shows its text as a toast.
     */
    @Override
    public void i() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }


    /**
     * Both references are dropped after super.onDestroy, so the finished activity no longer holds
     * them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxPermissions = null;
        if (appComponent != null) appComponent = null;
    }
}
