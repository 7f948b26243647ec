/*
 * Binds the six view fields of BuyClubCardActivity to views in source and clears them again on
 * unbind. No click listeners are set, so the binding keeps no view references of its own, only the
 * target.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class BuyClubCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind so that a second call throws IllegalStateException.
     */
    private BuyClubCardActivity target;

    @UiThread
    public BuyClubCardActivity_ViewBinding(BuyClubCardActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // h is resolved by class, so the view with id swipeRefreshLayout must be an instance of h
        // or binding throws here.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", h.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyClubCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any use of the activity's view fields sees null.
        target.titlebar = null;
        target.imgSearch = null;
        target.tvSearch = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadDataLayout = null;
    }
}
