/*
 * Binds ParkCarOrdersActivity's annotated fields to views found in the given source view and sends
 * clicks on the coupon row and the sure button to onViewClicked. The constructor looks up each
 * view by id, failing when a required one is absent or of the wrong type, and keeps the two
 * clickable views. unbind later clears every bound field and both listeners, and it can run only
 * once per binding.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ParkCarOrdersActivity_ViewBinding implements Unbinder {
  private ParkCarOrdersActivity target;

  /**
   * Kept only so unbind can detach the click listener of this view; sureView serves the same
   * purpose for the button.
   */
  private View couponView;

  private View sureView;

  @UiThread
  public ParkCarOrdersActivity_ViewBinding(final ParkCarOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", SuperTextView.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", SuperTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", SuperTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", SuperTextView.class);
    target.tvChargingTime = Utils.findRequiredViewAsType(source, R.id.tv_charging_time, "field 'tvChargingTime'", SuperTextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.parkPrice = Utils.findRequiredViewAsType(source, R.id.park_price, "field 'parkPrice'", SuperTextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", SuperTextView.class);
    couponView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", SuperTextView.class);
    target.payNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'payNum'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", SuperButton.class);
    sureView = view;
    // Both listeners forward to the same onViewClicked, which tells the coupon row and the sure
    // button apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkCarOrdersActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvInterval = null;
    target.tvCarAddress = null;
    target.tvCarPlate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvChargingTime = null;
    target.tvCharge = null;
    target.tvPrice = null;
    target.parkPrice = null;
    target.tvDeduction = null;
    target.tvCoupon = null;
    target.payPrice = null;
    target.payNum = null;
    target.sure = null;

    // Listeners are removed last; until here the views are still reachable through couponView and
    // sureView.
    couponView.setOnClickListener(null);
    couponView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
