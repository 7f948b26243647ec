/*
 * Binds the views of a ShareCarActivity layout to its fields and clears them again. The
 * constructor looks up each required view in the given source view by id and casts it to the
 * field's type. unbind sets the same eight fields back to null. The constructor must run before
 * the activity reads these fields.
 */
package com.welrania.qt.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.cangzhou.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.shadow.ShadowLinearLayout;

public class ShareCarActivity_ViewBinding implements Unbinder {
  private ShareCarActivity target;

  public ShareCarActivity_ViewBinding(ShareCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class; the quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id here is swipeRefreshLayout while the field is refreshLayout, so renaming either side
    // means updating this line.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.llyShadow = Utils.findRequiredViewAsType(source, R.id.llyShadow, "field 'llyShadow'", ShadowLinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvCarIn = Utils.findRequiredViewAsType(source, R.id.tvCarIn, "field 'tvCarIn'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareCarActivity target = this.target;
    // A second call throws because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadDataLayout = null;
    target.titleBar = null;
    target.llyShadow = null;
    target.tv1 = null;
    target.tvCarIn = null;
    target.tvPlate = null;
  }
}
