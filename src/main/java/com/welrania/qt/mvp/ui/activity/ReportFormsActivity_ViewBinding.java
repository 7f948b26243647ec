/*
 * Binds ReportFormsActivity's title bar, list, refresh layout and status layout by id. None of
 * these views gets a click listener, so no view is kept for unbind(). The one-argument constructor
 * searches the window decor view, and each lookup throws if the id is missing or the view has
 * another type.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class ReportFormsActivity_ViewBinding implements Unbinder {
  private ReportFormsActivity target;

  @UiThread
  public ReportFormsActivity_ViewBinding(ReportFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFormsActivity_ViewBinding(ReportFormsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind() throw rather than run twice; the
    // four fields are nulled after that.
    ReportFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadDataLayout = null;
  }
}
