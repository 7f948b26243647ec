/*
 * Wires the ResetPayPwdActivity layout to its fields and click handler, in the Butter Knife
 * generated pattern. The constructor finds each view by id and assigns it to the activity's
 * fields. It attaches debounced listeners to getYzm, sure and verifyCode, and each of them calls
 * onViewClicked. The three clickable views are also kept in this binder's own fields, so unbind
 * can detach their listeners after the activity's fields are nulled. unbind works once; a second
 * call throws.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.CountdownButton;

public class ResetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as a guard against unbinding twice.
   */
  private ResetPayPwdActivity target;

  /**
   * Held apart from target.getYzm because unbind nulls the activity field before it removes this
   * listener.
   */
  private View getYzmView;

  private View sureView;

  private View verifyCodeView;

  @UiThread
  public ResetPayPwdActivity_ViewBinding(final ResetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException here if the id is missing from the layout or has
    // another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.putYzm = Utils.findRequiredViewAsType(source, R.id.putYzm, "field 'putYzm'", EditText.class);
    // Found untyped first because the same view needs both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.getYzm, "field 'getYzm' and method 'onViewClicked'");
    target.getYzm = Utils.castView(view, R.id.getYzm, "field 'getYzm'", CountdownButton.class);
    getYzmView = view;
    // Debouncing drops a click that arrives before an earlier debounced click has been handled, so
    // a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.putPayPwdOne = Utils.findRequiredViewAsType(source, R.id.putPayPwdOne, "field 'putPayPwdOne'", EditText.class);
    target.putPayPwdTwo = Utils.findRequiredViewAsType(source, R.id.putPayPwdTwo, "field 'putPayPwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", SuperButton.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.putImgYzm = Utils.findRequiredViewAsType(source, R.id.putImgYzm, "field 'putImgYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifyCode, "field 'verifyCode' and method 'onViewClicked'");
    target.verifyCode = Utils.castView(view, R.id.verifyCode, "field 'verifyCode'", ImageView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Order matters only for failure reporting: the first missing view stops binding and names its
    // field.
    target.llyImgYz = Utils.findRequiredViewAsType(source, R.id.llyImgYz, "field 'llyImgYz'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPayPwdActivity target = this.target;
    // A second unbind call fails here instead of running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard holds even if a later step throws.
    this.target = null;

    target.phone = null;
    target.putYzm = null;
    target.getYzm = null;
    target.putPayPwdOne = null;
    target.putPayPwdTwo = null;
    target.sure = null;
    target.titlebar = null;
    target.putImgYzm = null;
    target.verifyCode = null;
    target.llyImgYz = null;

    // Removing listeners stops a late click from reaching onViewClicked after the fields are
    // nulled.
    getYzmView.setOnClickListener(null);
    getYzmView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
  }
}
