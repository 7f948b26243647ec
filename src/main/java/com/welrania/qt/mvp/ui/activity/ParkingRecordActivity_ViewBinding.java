/*
 * Binds ParkingRecordActivity's tab layout, pager and title bar to views under a root view, and
 * nulls them on unbind. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails at construction. unbind throws if it is called a second time.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ParkingRecordActivity_ViewBinding implements Unbinder {
    private ParkingRecordActivity target;

    @UiThread
    public ParkingRecordActivity_ViewBinding(ParkingRecordActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkingRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns any repeated unbind into the exception above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.titleBar = null;
    }
}
