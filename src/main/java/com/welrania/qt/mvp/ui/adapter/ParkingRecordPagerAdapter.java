/*
 * Serves the two pages of the parking-record screen to a ViewPager. The titles array fixes both
 * the page count and the tab labels. Page 0 is road parking and every other index is the car-park
 * list.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrania.qt.mvp.ui.fragment.ParkLotFragment;
import com.welrania.qt.mvp.ui.fragment.RoadParkFragment;

/**
 * 停车记录的两页: 路段停车和停车场停车
 */
public class ParkingRecordPagerAdapter extends FragmentPagerAdapter {
    /**
     * Two entries, so getCount is 2; a third title would add a page that getItem also answers with
     * ParkLotFragment.
     */
    private final String[] titles = {"路段停车", "停车场停车"};

    public ParkingRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when its fragment is not already held by the
        // manager, so each page is normally created once.
        return position == 0 ? RoadParkFragment.newInstance() : ParkLotFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside 0..1 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
