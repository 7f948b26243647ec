/*
 * Shows app information: the version name, a service telephone number fetched through MePresenter,
 * and a link to the service agreement. initView fills in the version at once and asks the
 * presenter for the phone number. The answer comes back to handleMessage as message code 0 with
 * the number in obj.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.MePresenter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;

public class IntroduceOurActivity extends BaseActivity<MePresenter> implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.llyTop)
    LinearLayout llyTop;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setListener(this);
        // The version name is read from the installed package and prefixed with "Android-".
        tvVersion.setText("Android-"+ DeviceUtils.getVersionName(this));

        // Message.obtain ties the request to this view, so the presenter can send its answer back
        // to handleMessage below.
        presenter.fetchServiceTelephone(Message.obtain(this, MePresenter.class));
    }

    @Override
    public MePresenter buildPresenter() {
        return new MePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Code 0 must carry a String in obj or the cast throws; any other code is ignored.
                String tel = (String) message.obj;
                tvPhone.setText("客服热线:" + tel);
                break;
        }
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_introduce_our;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action code 2 from the title bar closes the screen.
        if (action == 2) {
            finish();
        }
    }

    @OnClick(R.id.tvAgreement)
    public void onViewClicked() {
        // The agreement opens in WebViewActivity, which receives its page title and address
        // through the "title" and "url" extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "沧州泊车服务协议");
        intent.putExtra("url", "");
        ArtUtils.startActivity(this, intent);
    }
}
