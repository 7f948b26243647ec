/*
 * Connects HomeBottomFragment to its inflated layout. The constructor looks up four required
 * views, stores two of them in the fragment's fields and wires all four to onViewClicked through
 * debouncing click listeners. It keeps its own references to the four views, so unbind can detach
 * the listeners and clear both sets of references.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;

public class HomeBottomFragment_ViewBinding implements Unbinder {
  private HomeBottomFragment target;

  private View surrenderPayView;
  private View arrearsPayView;
  private View rechargeView;
  private View carManageView;

  @UiThread
  public HomeBottomFragment_ViewBinding(final HomeBottomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all four ids.
    view = Utils.findRequiredView(source, R.id.llySurrenderPay, "field 'llySurrenderPay' and method 'onViewClicked'");
    target.llySurrenderPay = Utils.castView(view, R.id.llySurrenderPay, "field 'llySurrenderPay'", LinearLayout.class);
    surrenderPayView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the clicked view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyArrearsPay, "field 'llyArrearsPay' and method 'onViewClicked'");
    target.llyArrearsPay = Utils.castView(view, R.id.llyArrearsPay, "field 'llyArrearsPay'", LinearLayout.class);
    arrearsPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyRecharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyCarManage, "method 'onViewClicked'");
    carManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBottomFragment target = this.target;
    // target is cleared before anything else, so a second unbind call finds null and throws
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llySurrenderPay = null;
    target.llyArrearsPay = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment through
    // the click callbacks.
    surrenderPayView.setOnClickListener(null);
    surrenderPayView = null;
    arrearsPayView.setOnClickListener(null);
    arrearsPayView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    carManageView.setOnClickListener(null);
    carManageView = null;
  }
}
