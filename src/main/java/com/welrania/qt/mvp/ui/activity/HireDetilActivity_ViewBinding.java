/*
 * Connects HireDetilActivity's view fields to its inflated layout and later disconnects them. The
 * constructor looks up each view by id and assigns it to the matching field. unbind clears its own
 * target reference first and then nulls each field, so a second unbind call fails loudly instead
 * of doing nothing.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class HireDetilActivity_ViewBinding implements Unbinder {
  private HireDetilActivity target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class,
   * naming the field in the message; the order only decides which missing view is reported first.
   */
  @UiThread
  public HireDetilActivity_ViewBinding(HireDetilActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvHirePhone = Utils.findRequiredViewAsType(source, R.id.tv_hire_phone, "field 'tvHirePhone'", SuperTextView.class);
    target.tvHireType = Utils.findRequiredViewAsType(source, R.id.tv_hire_type, "field 'tvHireType'", SuperTextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", SuperTextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", SuperTextView.class);
    target.tvHireDay = Utils.findRequiredViewAsType(source, R.id.tv_hire_day, "field 'tvHireDay'", SuperTextView.class);
    target.tvHirePrice = Utils.findRequiredViewAsType(source, R.id.tv_hire_price, "field 'tvHirePrice'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HireDetilActivity target = this.target;
    // A second call finds target already null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object itself is
    // still referenced.
    target.titlebar = null;
    target.tvAdress = null;
    target.tvStatus = null;
    target.tvCarNum = null;
    target.tvHirePhone = null;
    target.tvHireType = null;
    target.startTime = null;
    target.endTime = null;
    target.tvHireDay = null;
    target.tvHirePrice = null;
  }
}
