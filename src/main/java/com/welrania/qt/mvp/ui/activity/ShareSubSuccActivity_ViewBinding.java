/*
 * Binds ShareSubSuccActivity's title bar, its two text views and its btPlay button, and routes
 * btPlay clicks to the no-argument onViewClicked through a DebouncingOnClickListener. unbind nulls
 * the fields and then detaches the listener using the kept btPlayView. A second unbind call
 * throws.
 */
package com.welrania.qt.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.cangzhou.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ShareSubSuccActivity_ViewBinding implements Unbinder {
  private ShareSubSuccActivity target;

  /**
   * Held only so unbind can detach the button's click listener.
   */
  private View btPlayView;

  public ShareSubSuccActivity_ViewBinding(final ShareSubSuccActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btPlay, "field 'btPlay' and method 'onViewClicked'");
    target.btPlay = Utils.castView(view, R.id.btPlay, "field 'btPlay'", SuperButton.class);
    btPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped here because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareSubSuccActivity target = this.target;
    // target is already null after the first unbind, so a repeat call fails here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvInfo = null;
    target.btPlay = null;

    btPlayView.setOnClickListener(null);
    btPlayView = null;
  }
}
