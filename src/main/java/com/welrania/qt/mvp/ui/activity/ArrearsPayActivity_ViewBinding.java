/*
 * Connects the activity's annotated fields and its click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id with Butter Knife's
 * required-view helpers, which throw when a view is missing or has the wrong type, naming the
 * field in the message. Clicks on checkAll, llyPay and btArrearsPay all go through a
 * DebouncingOnClickListener to the single onViewClicked, which switches on the view id. unbind may
 * run only once; it nulls the fields and detaches the three listeners.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class ArrearsPayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where null means the bindings were already released.
     */
    private ArrearsPayActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's fields are nulled.
     */
    private View checkAllView;
    private View llyPayView;
    private View btArrearsPayView;

    @UiThread
    public ArrearsPayActivity_ViewBinding(final ArrearsPayActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", h.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.llySearch = Utils.findRequiredViewAsType(source, R.id.llySearch, "field 'llySearch'", RelativeLayout.class);
        // findRequiredView followed by castView keeps the untyped view for listener setup while
        // the field receives the typed CheckBox.
        view = Utils.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
        target.checkAll = Utils.castView(view, R.id.checkAll, "field 'checkAll'", CheckBox.class);
        checkAllView = view;
        // DebouncingOnClickListener drops a repeated click that comes before the next frame, so a
        // quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyPay, "field 'llyPay' and method 'onViewClicked'");
        target.llyPay = Utils.castView(view, R.id.llyPay, "field 'llyPay'", LinearLayout.class);
        llyPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btArrearsPay, "field 'btArrearsPay' and method 'onViewClicked'");
        target.btArrearsPay = Utils.castView(view, R.id.btArrearsPay, "field 'btArrearsPay'", SuperButton.class);
        btArrearsPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArrearsPayActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.loadDataLayout = null;
        target.refreshLayout = null;
        target.price = null;
        target.llySearch = null;
        target.checkAll = null;
        target.llyPay = null;
        target.tvTotalNum = null;
        target.btArrearsPay = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes, which capture target.
        checkAllView.setOnClickListener(null);
        checkAllView = null;
        llyPayView.setOnClickListener(null);
        llyPayView = null;
        btArrearsPayView.setOnClickListener(null);
        btArrearsPayView = null;
    }
}
