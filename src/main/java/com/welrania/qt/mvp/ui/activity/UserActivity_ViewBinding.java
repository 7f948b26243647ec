/*
 * Copies UserActivity's RecyclerView and SwipeRefreshLayout from the given view into its fields.
 * unbind clears them again and throws if it is called a second time.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;

/**
 * UserActivity_ViewBinding
 */

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private UserActivity a;

  @UiThread
  public UserActivity_ViewBinding(UserActivity a, View view) {
    this.a = a;

    // Both lookups are required and throw if an id is missing or the view has another type.
    a.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    a.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity a = this.a;
    if (a == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the check above and
    // throws.
    this.a = null;

    a.mRecyclerView = null;
    a.mSwipeRefreshLayout = null;

  }
}
