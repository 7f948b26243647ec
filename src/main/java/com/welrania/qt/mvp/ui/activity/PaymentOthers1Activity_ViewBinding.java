/*
 * Connects the views in PaymentOthers1Activity's layout to its fields with ButterKnife's helpers
 * and sends clicks on the arrears-pay button to onViewClicked(). The constructor looks up each
 * view by id in the given root and fails if one is missing or has the wrong type. unbind() later
 * nulls every field and removes the one click listener, and it may run only once per binding.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class PaymentOthers1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which reads null here as a sign of a second call.
   */
  private PaymentOthers1Activity target;

  /**
   * Kept here so unbind() can still remove the button's listener after the activity's own field
   * has been nulled.
   */
  private View viewBtArrearsPay;

  @UiThread
  public PaymentOthers1Activity_ViewBinding(final PaymentOthers1Activity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast, remembered and given the
    // listener; the description text goes into the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btArrearsPay, "field 'btArrearsPay' and method 'onViewClicked'");
    target.btArrearsPay = Utils.castView(view, R.id.btArrearsPay, "field 'btArrearsPay'", SuperButton.class);
    viewBtArrearsPay = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llySearch = Utils.findRequiredViewAsType(source, R.id.llySearch, "field 'llySearch'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.llyEmpty, "field 'llyEmpty'", LinearLayout.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOthers1Activity target = this.target;
    // A second unbind() throws here instead of reaching the already-cleared button reference
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTemp = null;
    target.btArrearsPay = null;
    target.llySearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llyEmpty = null;
    target.imageView4 = null;
    target.tvPlate = null;

    // The anonymous listener captured target, so removing it drops that reference to the activity.
    viewBtArrearsPay.setOnClickListener(null);
    viewBtArrearsPay = null;
  }
}
