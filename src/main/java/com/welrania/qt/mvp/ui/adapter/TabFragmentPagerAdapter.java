/*
 * Supplies the two tabs of the coupon page to a ViewPager. TITLES gives both the page count and
 * the labels. Position 0 is the points-coupon list and every other position is the times-coupon
 * list.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrania.qt.mvp.ui.fragment.PointTicketFragment;
import com.welrania.qt.mvp.ui.fragment.TimeStampstFragment;

/**
 * 优惠券页 (ClubCouponFragment) 的两个标签: 积分券, 次券
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The two titles set getCount to 2 and must stay in the same order as the branches of getItem.
     */
    private static final String[] TITLES = {"积分券", "次券"};

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when the manager does not already hold that
        // page's fragment, so each tab's fragment is normally built once.
        return position == 0 ? PointTicketFragment.newInstance() : TimeStampstFragment.newInstance();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
