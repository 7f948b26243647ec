/*
 * Butter Knife view binding for TimeStampstFragment. The constructor looks up six views in the
 * inflated layout and stores them in the fragment's fields, and unbind clears those fields again.
 * The constructor must run on the UI thread after the layout exists, and unbind may be called only
 * once per binding.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class TimeStampstFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a second unbind can be detected.
   */
  private TimeStampstFragment target;

  @UiThread
  public TimeStampstFragment_ViewBinding(TimeStampstFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class; a missing view
    // fails with the quoted field name in the message, so the layout must contain all six ids.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeStampstFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to the views of a destroyed
    // layout.
    target.imgSearch = null;
    target.tvSearch = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.swipeRefreshLayout = null;
  }
}
