/*
 * Settings page: a two-choice dialog switches the "isAuto" setting on the server, and the other
 * rows open other activities or log out. initView takes the starting choice from the value c_2.a
 * gives for "isAuto". Picking an option updates the label, sets autoIndex and autoValue, and calls
 * setAutoPay at once. The "isAuto" value is written back through c_2.a only after the server
 * reports success, and then the page closes.
 */
package com.welrania.qt.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.req.OverageAutoReq;
import com.welrania.qt.mvp.ui.utils.RequestUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ConfigActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_info)
    SuperTextView tvInfo;
    @BindView(R.id.tv_name)
    SuperTextView tvName;
    @BindView(R.id.tv_our)
    SuperTextView tvOur;
    @BindView(R.id.tv_exit)
    SuperTextView tvExit;
    @BindView(R.id.lly_car_num)
    LinearLayout llyCarNum;
    @BindView(R.id.tv_auto_info)
    SuperTextView tvAutoInfo;

    /**
     * Row checked in the dialog, either 0 or 1: it comes from the stored setting at start and from
     * the user's pick after that.
     */
    private int autoIndex;
    /**
     * Null until the user picks an option; setAutoPay sends it as it is, so call setAutoPay only
     * after onAutoSelected has set it.
     */
    private String autoValue;
    private a_2 appComponent;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_config;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        appComponent = me.jessyan.art.b.a_2.a(this);

        titlebar.setListener(this);
        // Only the exact string "0" selects index 0; any other value, a missing one included,
        // selects 1.
        if ("0".equals(c_2.a(ConfigActivity.this, "isAuto"))) {
            autoIndex = 0;
            tvInfo.getRightTextView().setText("");
        } else {
            autoIndex = 1;
            tvInfo.getRightTextView().setText("");
        }
    }

    @OnClick({R.id.tv_info, R.id.tv_name, R.id.tv_our, R.id.tv_exit, R.id.tv_auto_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info:
                showAutoDialog(new String[]{
                        "",
                        ""
                });
                break;
            case R.id.tv_name:
                me.jessyan.art.b.a_2.a(ConfigActivity.this, new Intent(this, SetPwdActivity.class));
                break;
            case R.id.tv_our:
                me.jessyan.art.b.a_2.a(ConfigActivity.this, new Intent(this, IntroduceOurActivity.class));
                break;
            case R.id.tv_exit:
                // These steps run in this order: false is written under "login_first", the
                // no-argument a_2.a is called, then SplashActivity is started.
                c_2.a(getApplicationContext(), "login_first", false);
                me.jessyan.art.b.a_2.a();
                me.jessyan.art.b.a_2.a(ConfigActivity.this, new Intent(this, SplashActivity.class));
                break;
            case R.id.tv_auto_info:
                me.jessyan.art.b.a_2.a(ConfigActivity.this, new Intent(this, AutoInfoActivity.class));
                break;
            default:
                break;
        }
    }

    private void showAutoDialog(String[] mStrs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        // Tapping the row again opens the dialog with the current setting pre-checked.
        builder.setSingleChoiceItems(mStrs, autoIndex, (dialog, which) -> onAutoSelected(mStrs, dialog, which));
        AlertDialog dialog = builder.create();   //创建AlertDialog对象
        dialog.show();
    }

    private void onAutoSelected(String[] mStrs, DialogInterface dialog, int which) {
        tvInfo.getRightTextView().setText(mStrs[which]);

        // With the two-row array, which is 0 or 1; e.g. the second row gives autoIndex 1 and
        // autoValue "1".
        if (which == 0) {
            autoIndex = 0;
            autoValue = "0";
        } else if (which == 1) {
            autoIndex = 1;
            autoValue = "1";
        }
        // The request goes out on every pick, even when the user taps the option that is already
        // checked.
        setAutoPay();
        dialog.dismiss();
    }


    public void setAutoPay() {
        OverageAutoReq bean = new OverageAutoReq();
        bean.setUserId(c_2.a(appComponent.a(), "id"));
        bean.setIsAuto(autoValue);

        // On a success response the toast shows, "isAuto" is stored and the page closes; any other
        // response does nothing and leaves the stored value as it was.
        appComponent.c().b(UserService.class).isAuto(
                RequestUtils.buildAuthHeader(ConfigActivity.this),
                RequestUtils.createJsonBody(appComponent.g().a(bean)))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber(appComponent.d()) {
                    @Override
                    public void onResponse(@NonNull Object data) {
                        handleResponse((BaseJson<String>) data);
                    }

                    public void handleResponse(@NonNull BaseJson<String> response) {
                        if (response.isSuccess()) {
                            Toast.makeText(ConfigActivity.this, "", Toast.LENGTH_SHORT).show();
                            c_2.a(ConfigActivity.this, "isAuto", autoValue);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // title bar action 2 closes the page
        switch (action) {
            case 2:
                finish();
                break;
        }
    }


    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
