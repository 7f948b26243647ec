/*
 * Confirmation screen shown after a berth subscription succeeds: initData reads the BerthList
 * passed under "item" and shows its berth code in tvInfo. Both title-bar action 2 and the btPlay
 * button close the screen, and only the title-bar path shows a reminder toast first. b(String),
 * a(Message), e() and g() have empty bodies here.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.welrania.cangzhou.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.BerthList;
import com.welrania.qt.mvp.presenter.UserInfoPresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

public class ShareSubSuccActivity extends BaseActivity<UserInfoPresenter> implements d_2, CommonTitleBar.OnTitleBarListener {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.btPlay)
    SuperButton btPlay;
    private BerthList berth;


    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null)
            berth = (BerthList) getIntent().getSerializableExtra("item");
        // berth stays null when the intent lacks the extra, and this line then throws, so callers
        // must pass a BerthList under "item".
        tvInfo.setText(berth.getBerthCode());

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share_sub_succ;
    }


    @Override
    public void b(String message) {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Other title-bar actions are ignored.
        if (action == 2) {
            ToastUtils.show("您已成功预约,请按时到达");
            finish();
        }
    }

    @OnClick(R.id.btPlay)
    public void onViewClicked() {
        finish();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(me.jessyan.art.c.a.a(this));
    }

    @Override
    public void a(Message message) {

    }

    @Override
    public void e() {

    }

    @Override
    public void g() {

    }
}
