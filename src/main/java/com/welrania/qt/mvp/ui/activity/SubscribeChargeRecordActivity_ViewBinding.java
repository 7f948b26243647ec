/*
 * Butter Knife binding for SubscribeChargeRecordActivity: the constructor resolves titleBar,
 * recyclerView, swipeRefreshLayout and loadDataLayout from source into the activity's fields, and
 * unbind clears them. No click listeners are wired here, since the activity registers its own
 * title bar and adapter listeners in b.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class SubscribeChargeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a repeat call.
   */
  private SubscribeChargeRecordActivity target;

  @UiThread
  public SubscribeChargeRecordActivity_ViewBinding(SubscribeChargeRecordActivity target,
      View source) {
    this.target = target;

    // The id here is titleBar with a capital B, so this activity's layout must use that spelling
    // rather than the titlebar id the other screens use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // Each lookup throws at bind time if the id is missing from the layout or has another view
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", h.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeChargeRecordActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadDataLayout = null;
  }
}
