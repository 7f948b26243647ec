/*
 * Looks up the title bar for MoveCarServiceActivity in its layout and clears that reference on
 * unbind; there are no click bindings.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class MoveCarServiceActivity_ViewBinding implements Unbinder {
  private MoveCarServiceActivity target;

  @UiThread
  public MoveCarServiceActivity_ViewBinding(MoveCarServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveCarServiceActivity_ViewBinding(MoveCarServiceActivity target, View source) {
    this.target = target;

    // Throws if the layout has no titleBar view, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveCarServiceActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
