/*
 * Shows a tab strip over a ViewPager for the club coupon screen. a(LayoutInflater, ...) inflates
 * the layout and captures both views, createPresenter builds the TabFragmentPagerAdapter as well
 * as the ClubCouponFragPresenter, and a(Bundle) joins them. Because the adapter is only created in
 * createPresenter, which c() calls, c() and the inflating method must both run before a(Bundle).
 * Text messages are shown with ToastUtils, and Message objects are not acted on.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrania.qt.R;
import com.welrania.qt.mvp.presenter.ClubCouponFragPresenter;
import com.welrania.qt.mvp.ui.adapter.TabFragmentPagerAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

public class ClubCouponFragment extends BaseFragment implements d_2 {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabFragmentPagerAdapter pagerAdapter;
    private View rootView;


    public static ClubCouponFragment newInstance() {
        ClubCouponFragment fragment = new ClubCouponFragment();
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_club_coupon_layout, container, false);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
        return rootView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // pagerAdapter is still null here unless c() has already run; setupWithViewPager then
        // builds its tabs from whatever adapter the pager holds.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public ClubCouponFragPresenter createPresenter() {
        // The child fragment manager is used because the pager's pages live inside this fragment.
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        return new ClubCouponFragPresenter(me.jessyan.art.b.a_2.a(getActivity()));
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        // No message codes are handled, so every message falls through to default.
        switch (message.a) {
            default:
                break;
        }
    }

    @Override
    public b_2 c() {
        return createPresenter();
    }
}
