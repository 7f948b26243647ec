/*
 * Binds the five views in BuyCardSearchActivity's layout to its fields using ButterKnife. The
 * constructor fails if any id is missing or has the wrong type. No click bindings are made, so
 * unbind only clears the fields.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.SearchEditText;

public class BuyCardSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; once it is null, a second unbind throws.
   */
  private BuyCardSearchActivity target;

  @UiThread
  public BuyCardSearchActivity_ViewBinding(BuyCardSearchActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.llyTop = Utils.findRequiredViewAsType(source, R.id.llyTop, "field 'llyTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", SearchEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardSearchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llyTop = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.searchEditText = null;
  }
}
