/*
 * Binds the ten detail views of SubscribeParkCarDetailActivity from source by id, each lookup
 * requiring its view to exist, and unbind() nulls the same ten fields. view01 is fetched with no
 * type check because its field is a plain View. The other views are cast to TextView or
 * CommonTitleBar, and binding fails if the layout holds another type.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class SubscribeParkCarDetailActivity_ViewBinding implements Unbinder {
  private SubscribeParkCarDetailActivity target;

  @UiThread
  public SubscribeParkCarDetailActivity_ViewBinding(SubscribeParkCarDetailActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvHirePrice = Utils.findRequiredViewAsType(source, R.id.tv_hire_price, "field 'tvHirePrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAdressDetail = Utils.findRequiredViewAsType(source, R.id.tv_adress_detail, "field 'tvAdressDetail'", TextView.class);
    target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeParkCarDetailActivity target = this.target;
    // Releasing twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvAdress = null;
    target.tvCarNum = null;
    target.tvHirePrice = null;
    target.tvTime = null;
    target.tvAdressDetail = null;
    target.view01 = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.tvCancelTime = null;
  }
}
