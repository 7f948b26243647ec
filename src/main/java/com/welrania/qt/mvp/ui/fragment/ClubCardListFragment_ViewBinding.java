/*
 * Butter Knife binder that fills ClubCardListFragment's six view fields from the inflated layout
 * and clears them on unbind. The search image and search layout are bound even though the fragment
 * works only with the text view of that row.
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

/**
 * One binder per bind; it keeps the fragment reference only until unbind.
 */
public class ClubCardListFragment_ViewBinding implements Unbinder {
  private ClubCardListFragment target;

  @UiThread
  public ClubCardListFragment_ViewBinding(ClubCardListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // provide all six ids.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    // Bound as the concrete SmartRefreshLayout, which matches the fragment's field type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubCardListFragment target = this.target;
    // A second unbind throws, which shows the binder was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment no longer holds views of the destroyed layout.
    target.imgSearch = null;
    target.tvSearch = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
  }
}
