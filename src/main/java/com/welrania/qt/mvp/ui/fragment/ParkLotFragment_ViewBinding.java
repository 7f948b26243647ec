/*
 * Binds ParkLotFragment's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class ParkLotFragment_ViewBinding implements Unbinder {
  private ParkLotFragment target;

  @UiThread
  public ParkLotFragment_ViewBinding(ParkLotFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", h.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkLotFragment target = this.target;
    // unbind may run only once per binding. target is cleared first, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
  }
}
