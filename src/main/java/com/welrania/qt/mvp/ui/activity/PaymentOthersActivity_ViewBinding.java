/*
 * Binds PaymentOthersActivity's fields to views found by id in the given root. Clicks from four
 * views (type row, submit button, name label and root layout) go to the activity's single
 * onViewClicked(View), which tells them apart by id. Each clickable view is also stored here so
 * unbind() can detach its listener after the activity's fields are nulled. unbind() clears
 * everything and throws if it is called a second time.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.parkingwang.keyboard.view.InputView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class PaymentOthersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), whose null check depends on that.
   */
  private PaymentOthersActivity target;

  /**
   * These four fields hold the clickable views apart from the activity, because unbind() nulls the
   * activity's fields before it removes the listeners.
   */
  private View viewRlySelectType;

  private View viewSuperButton;

  private View viewTvName;

  private View viewRootView;

  @UiThread
  public PaymentOthersActivity_ViewBinding(final PaymentOthersActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.rlySelectPlate = Utils.findRequiredViewAsType(source, R.id.rly_select_plate, "field 'rlySelectPlate'", RelativeLayout.class);
    // The same local view is reused for each clickable view: find it, cast it into the activity
    // field, remember it, then attach a listener.
    view = Utils.findRequiredView(source, R.id.rly_select_type, "field 'rlySelectType' and method 'onViewClicked'");
    target.rlySelectType = Utils.castView(view, R.id.rly_select_type, "field 'rlySelectType'", RelativeLayout.class);
    viewRlySelectType = view;
    // Each listener passes the clicked view v on, so onViewClicked(View) can switch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.superButton, "field 'superButton' and method 'onViewClicked'");
    target.superButton = Utils.castView(view, R.id.superButton, "field 'superButton'", SuperButton.class);
    viewSuperButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgGuideType = Utils.findRequiredViewAsType(source, R.id.img_guide_type, "field 'imgGuideType'", ImageView.class);
    target.tvPlateType = Utils.findRequiredViewAsType(source, R.id.tv_plate_type, "field 'tvPlateType'", TextView.class);
    target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
    // The root layout is clickable too; onViewClicked uses that click to call keyboard.b(this)
    // when keyboard.b() is true.
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // inputPlate is bound without a listener; the activity hands it to keyboard.a in b().
    target.inputPlate = Utils.findRequiredViewAsType(source, R.id.inputPlate, "field 'inputPlate'", InputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOthersActivity target = this.target;
    // A second unbind() throws here before any of the nulled view fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlySelectPlate = null;
    target.rlySelectType = null;
    target.superButton = null;
    target.tvName = null;
    target.imgGuideType = null;
    target.tvPlateType = null;
    target.llyBottom = null;
    target.rootView = null;
    target.inputPlate = null;

    // Each anonymous listener captured target, so removing all four drops their references to the
    // activity.
    viewRlySelectType.setOnClickListener(null);
    viewRlySelectType = null;
    viewSuperButton.setOnClickListener(null);
    viewSuperButton = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
