/*
 * Shows two pages, the card list and the coupons, in a ViewPager whose position stays in step with
 * two radio buttons. Swiping calls onPageSelected, which checks the matching button and swaps the
 * selected and unselected backgrounds. Tapping a button calls onCheckedChanged, which moves the
 * pager and sets the same backgrounds. initData builds the pages and uses a Handler to set a dark
 * status-bar font one second later; onDestroy removes that pending callback and destroys the
 * ImmersionBar.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.ClubCardListPresenter;
import com.welrania.qt.mvp.ui.fragment.ClubCardListFragment;
import com.welrania.qt.mvp.ui.fragment.ClubCouponFragment;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 会籍卡列表
 */
public class ClubCardListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, IView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rlyTop)
    RelativeLayout rlyTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn01)
    RadioButton btn01;
    @BindView(R.id.btn02)
    RadioButton btn02;

    /**
     * Holds the two pages in tab order: index 0 matches btn01 and index 1 matches btn02.
     */
    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;
    private Fragment cardListFragment;
    private Fragment couponFragment;
    private ImmersionBar immersionBar2;
    /**
     * Main-thread handler for the delayed status-bar call; onDestroy clears it.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_club_card_list;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        immersionBar2 = ImmersionBar.with(this);
        // Runs 1000 ms after initData; if the activity is destroyed first, onDestroy drops the
        // pending call.
        handler.postDelayed(() -> setStatusBarFont(), 1000);
    }

    private void setStatusBarFont() {
        immersionBar2
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Gives the base class a ClubCardListPresenter; handleMessage acts on none of its message
     * codes.
     */
    public ClubCardListPresenter buildPresenter() {
        return new ClubCardListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initViews() {
        radioGroup.setOnCheckedChangeListener(this);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // rebuilds either one.
        viewpager.setOffscreenPageLimit(2);  //缓存2个页面
        //设置页面滑动的监听，通过CheckRadioButton来处理页面切换
        viewpager.addOnPageChangeListener(ClubCardListActivity.this);

        //将fragment加入的fragmentList里
        fragments = new ArrayList<>();
        cardListFragment = ClubCardListFragment.newInstance();
        couponFragment = ClubCouponFragment.newInstance();

        // The add order sets the page index: the card list is page 0 and the coupons are page 1.
        fragments.add(cardListFragment);
        fragments.add(couponFragment);
        //适配器
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewpager.setAdapter(pagerAdapter);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 页面选中事件
        switch (position) {
            case 0:
                // check() fires onCheckedChanged, which calls setCurrentItem on the page already
                // shown. The pager does not report that as a new selection, so the two listeners
                // do not loop.
                radioGroup.check(R.id.btn01);
                btn02.setBackgroundResource(R.drawable.shape_unselect_btn);
                btn01.setBackgroundResource(R.drawable.shape_select_btn);
                break;
            case 1:
                radioGroup.check(R.id.btn02);
                btn02.setBackgroundResource(R.drawable.shape_select_btn);
                btn01.setBackgroundResource(R.drawable.shape_unselect_btn);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //RadioGroup选中变化的监听
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Sets both checked states and both backgrounds, the same as onPageSelected, so a tap and
        // a swipe leave the same look.
        switch (checkedId) {// 根据页面点击事件来处理页面的变化
            case R.id.btn01:
                viewpager.setCurrentItem(0);
                btn02.setChecked(false);
                btn01.setChecked(true);
                btn02.setBackgroundResource(R.drawable.shape_unselect_btn);
                btn01.setBackgroundResource(R.drawable.shape_select_btn);
                break;
            case R.id.btn02:
                viewpager.setCurrentItem(1);
                btn02.setChecked(true);
                btn01.setChecked(false);
                btn02.setBackgroundResource(R.drawable.shape_select_btn);
                btn01.setBackgroundResource(R.drawable.shape_unselect_btn);
                break;

        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
        }

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initData never ran.
        if (immersionBar2 != null) {
            immersionBar2.destroy();
        }
        // A null token removes every pending callback, including the delayed status-bar update.
        handler.removeCallbacksAndMessages(null);
    }

}
