/*
 * Binds CarManagerActivity's five view fields from a layout root and routes debounced clicks on
 * the bottom button to its onViewClicked(). unbind, allowed once, clears the fields and removes
 * that listener.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class CarManagerActivity_ViewBinding implements Unbinder {
  private CarManagerActivity target;

  /**
   * Stored so unbind can remove the click listener after the activity's llyBottomBtn field has
   * been nulled.
   */
  private View llyBottomBtnView;

  @UiThread
  public CarManagerActivity_ViewBinding(final CarManagerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    // The refresh layout is looked up by the ID swipeRefreshLayout but stored in refreshLayout as
    // type h.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", h.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lly_bottom_btn, "field 'llyBottomBtn' and method 'onViewClicked'");
    target.llyBottomBtn = Utils.castView(view, R.id.lly_bottom_btn, "field 'llyBottomBtn'", LinearLayout.class);
    llyBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument here, because the bottom button is the only clickable
        // binding.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagerActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
    target.llyBottomBtn = null;

    llyBottomBtnView.setOnClickListener(null);
    llyBottomBtnView = null;
  }
}
