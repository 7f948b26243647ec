/*
 * Binds the views of an AutoInfoActivity layout into the activity's fields and releases them
 * again. The constructor looks up each view by id under the given source view and stores it on the
 * target, and unbind() later nulls those same fields. The constructor must run first, and unbind()
 * may run only once per binding object.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class AutoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the bindings as already cleared.
   */
  private AutoInfoActivity target;

  @UiThread
  public AutoInfoActivity_ViewBinding(AutoInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.llyTop = Utils.findRequiredViewAsType(source, R.id.llyTop, "field 'llyTop'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'tvInfo4'", TextView.class);
    target.tvInfo5 = Utils.findRequiredViewAsType(source, R.id.tv_info5, "field 'tvInfo5'", TextView.class);
    target.tvInfo6 = Utils.findRequiredViewAsType(source, R.id.tv_info6, "field 'tvInfo6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llyTop = null;
    target.tvInfo = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvInfo4 = null;
    target.tvInfo5 = null;
    target.tvInfo6 = null;
  }
}
