/*
 * Hosts a record list in one container view. initData reads fromPage from the launching intent,
 * passes it to AllRecordOrderFragment, and adds that fragment only when the container holds none
 * yet, so an existing fragment is reused rather than added twice. Dark status-bar text is applied
 * 500 ms after setup through a handler whose pending callbacks are removed on destroy, and the
 * title bar's action 2 closes the activity.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.RecordPresenter;
import com.welrania.qt.mvp.ui.fragment.AllRecordOrderFragment;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class OrderRecordActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Stays 1 when there is no intent or no "fromPage" extra, and is passed unchanged to the
     * fragment.
     */
    private int fromPage = 1;
    private Handler handler = new Handler();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_record;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    private void initStatusBar() {
        immersionBar
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Deferred by 500 ms through the handler, so the call can be cancelled in onDestroy.
        handler.postDelayed(this::initStatusBar, 500);
        titleBar.setListener(this);
        if (getIntent() != null) {
            fromPage = getIntent().getIntExtra("fromPage", 1);
        }
        showRecordFragment();
    }

    private void showRecordFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.container);
        // Null on first creation; once the fragment manager already holds a fragment in the
        // container, adding another would stack a second one on top.
        if (fragment == null) {
            e.a("add new lotFragment");
            fragment = AllRecordOrderFragment.newInstance(fromPage);
            fm.beginTransaction().add(R.id.container, fragment)
                    .commit();
        } else {
            fm.beginTransaction().show(fragment);
            e.a("found existing FragmentA, no need to add it again !!");
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void handleMessage(Message message) {
    }

    public RecordPresenter buildPresenter() {
        return new RecordPresenter(a_2.a(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed status-bar call if the activity closes within 500 ms of setup.
        handler.removeCallbacksAndMessages(null);
    }
}
