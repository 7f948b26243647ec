/*
 * Fills the eight view fields of a BillApplyActivity from a layout and clears them on unbind(). No
 * view gets a listener here, so unbind() only nulls fields and has no listener to detach. The
 * binder holds the activity until unbind(), which must be called once and only after the
 * constructor.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class BillApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what makes a second unbind() throw.
   */
  private BillApplyActivity target;

  @UiThread
  public BillApplyActivity_ViewBinding(BillApplyActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an exception here that names the quoted
    // field, so the layout must contain all eight ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    // The view under refreshLayout is cast to h, matching the field's declared type in the
    // activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", h.class);
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tvAllSelect'", CheckBox.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btPlay = Utils.findRequiredViewAsType(source, R.id.bt_play, "field 'btPlay'", SuperButton.class);
    target.rlyBottom = Utils.findRequiredViewAsType(source, R.id.rlyBottom, "field 'rlyBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.loadDataLayout = null;
    target.refreshLayout = null;
    target.tvAllSelect = null;
    target.tvNum = null;
    target.btPlay = null;
    target.rlyBottom = null;
  }
}
