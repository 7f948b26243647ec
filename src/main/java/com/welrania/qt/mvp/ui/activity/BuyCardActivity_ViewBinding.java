/*
 * Assigns BuyCardActivity's annotated view fields from the inflated source view by id. It gives
 * llyTop a debouncing click listener that calls the no-argument onViewClicked. llyTop is also kept
 * in llyTopView so that unbind can detach the listener, and unbind may run only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

/** ButterKnife 绑定 */
public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  /**
   * Kept only so that unbind can remove the click listener from llyTop.
   */
  private View llyTopView;

  @UiThread
  public BuyCardActivity_ViewBinding(BuyCardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);

    View view;
    view = Utils.findRequiredView(source, R.id.llyTop, "field 'llyTop' and method 'onViewClicked'");
    target.llyTop = Utils.castView(view, R.id.llyTop, "field 'llyTop'", LinearLayout.class);
    llyTopView = view;
    // The listener ignores the clicked view and calls onViewClicked(), which takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    // The layout id is swipeRefreshLayout, but the field is refreshLayout, of type h.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", h.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llyTop = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
    target.tvSearch = null;
    target.searchLayout = null;

    // The listener holds the old target, so it is detached before the reference is dropped.
    llyTopView.setOnClickListener(null);
    llyTopView = null;
  }
}
