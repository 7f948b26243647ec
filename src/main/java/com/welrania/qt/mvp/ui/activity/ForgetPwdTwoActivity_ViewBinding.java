/*
 * Binds ForgetPwdTwoActivity's title bar, password field and confirm button, and routes taps on
 * the button to onViewClicked. unbind nulls the fields and removes that listener.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ForgetPwdTwoActivity_ViewBinding implements Unbinder {
  private ForgetPwdTwoActivity target;

  private View sureView;

  @UiThread
  public ForgetPwdTwoActivity_ViewBinding(final ForgetPwdTwoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.putPwd = Utils.findRequiredViewAsType(source, R.id.putPwd, "field 'putPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    // The view is kept in sureView so unbind can detach the listener after target's fields are
    // cleared.
    sureView = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.putPwd = null;
    target.sure = null;

    // Removing the listener ends its hold on target, which the anonymous class captured as a final
    // parameter.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
