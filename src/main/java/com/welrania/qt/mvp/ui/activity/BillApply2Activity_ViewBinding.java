/*
 * Binds the title bar, three LinearLayouts and SuperButton into a BillApply2Activity and forwards
 * taps on that button to onViewClicked(). The button view is also kept here, so unbind() can
 * detach its listener after clearing the activity's fields. The constructor must run first, and
 * unbind() may run only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class BillApply2Activity_ViewBinding implements Unbinder {
  private BillApply2Activity target;

  /**
   * Held solely for unbind(), which removes its listener and drops the reference.
   */
  private View superButtonView;

  @UiThread
  public BillApply2Activity_ViewBinding(BillApply2Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.llyBill = Utils.findRequiredViewAsType(source, R.id.lly_bill, "field 'llyBill'", LinearLayout.class);
    target.llyPayItems = Utils.findRequiredViewAsType(source, R.id.lly_pay_items, "field 'llyPayItems'", LinearLayout.class);
    target.llyPrice = Utils.findRequiredViewAsType(source, R.id.lly_price, "field 'llyPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.superButton, "field 'superButton' and method 'onViewClicked'");
    target.superButton = Utils.castView(view, R.id.superButton, "field 'superButton'", SuperButton.class);
    superButtonView = view;
    // Debounced, so a tap that arrives before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillApply2Activity target = this.target;
    // A repeat call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.llyBill = null;
    target.llyPayItems = null;
    target.llyPrice = null;
    target.superButton = null;

    superButtonView.setOnClickListener(null);
    superButtonView = null;
  }
}
