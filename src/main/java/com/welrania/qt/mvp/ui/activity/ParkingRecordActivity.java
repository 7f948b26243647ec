/*
 * Shows parking records as tabbed pages. buildPresenter creates both the RecordPresenter and the
 * ParkingRecordPagerAdapter that initData then attaches to the ViewPager, and the TabLayout is
 * linked to that pager afterward. A Handler delays the status-bar styling by 500 ms, and onDestroy
 * drops that post if it is still pending.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.RecordPresenter;
import com.welrania.qt.mvp.ui.adapter.ParkingRecordPagerAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 停车记录
 */
public class ParkingRecordActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, d_2 {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ParkingRecordPagerAdapter pagerAdapter;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper.
     */
    private Handler handler = new Handler();


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_parking_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // pagerAdapter is set in buildPresenter, which the base class is expected to run through
        // obtainPresenter before initData; if that order changes, a null adapter is set here.
        viewPager.setAdapter(pagerAdapter);

        // The tabs are taken from the adapter that was set on the pager just above.
        tabLayout.setupWithViewPager(viewPager);
        // The 500 ms delay runs initStatusBar after initData has returned. The posted lambda holds
        // the activity, and onDestroy removes it if the activity closes first.
        handler.postDelayed(() -> {
            initStatusBar();
        }, 500);
        titleBar.setListener(this);
    }

    /**
     * 状态栏字体设为深色
     */
    private void initStatusBar() {
        // immersionBar is a field of BaseActivity; the dark-font setting is applied only when init
        // is called at the end of the chain.
        immersionBar.statusBarDarkFont(true).init();
    }

    @Override
    public b_2 obtainPresenter() {
        return buildPresenter();
    }

    public RecordPresenter buildPresenter() {

        // The adapter takes the support fragment manager, so its page fragments are managed by
        // this activity.
        pagerAdapter = new ParkingRecordPagerAdapter(getSupportFragmentManager());
        return new RecordPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {

    }

    @Override
    public void a(Message message) {

    }


    @Override
    public void onClicked(View view, int action, String title) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed status-bar runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }
}
