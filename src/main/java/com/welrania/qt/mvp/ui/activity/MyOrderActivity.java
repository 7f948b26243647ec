/*
 * Two-tab order screen: a pager adapter built in initData supplies the unpaid page at position 0
 * and the all-records page otherwise, and the tab bar takes its labels from the same titles array.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.ui.fragment.AllRecordFragment;
import com.welrania.qt.mvp.ui.fragment.UnpaidFragment;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

/**
 * 订单管理: 待支付订单和全部订单两页
 */
public class MyOrderActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    /**
     * Its length sets the page count, so adding a title also needs a matching branch in getItem,
     * which returns AllRecordFragment for every position but 0.
     */
    private final String[] titles = {"待支付", "全部"};

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is made each time the adapter asks; FragmentPagerAdapter keeps
                // created pages in the fragment manager, so this normally runs once per position.
                return position == 0 ? UnpaidFragment.newInstance() : AllRecordFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tabs are built from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClicked(View view, int action, String title) {
        if (action == 2) {
            finish();
        }
    }
}
