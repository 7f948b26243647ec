/*
 * Wires ClubCardListActivity's views from a layout root into the activity's fields, and sends
 * back-image clicks to its no-argument onViewClicked. The constructor looks up each ID in source,
 * casts the view to the field's type and stores it. unbind later nulls those fields and detaches
 * the one listener. Only the back image gets a listener, so it is the only view this binding keeps
 * besides the target.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;

public class ClubCardListActivity_ViewBinding implements Unbinder {
  private ClubCardListActivity target;

  /**
   * Held so unbind can remove the click listener set in the constructor; the other views get no
   * listener and need no reference here.
   */
  private View imgBackView;

  @UiThread
  public ClubCardListActivity_ViewBinding(final ClubCardListActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method when the layout has no view with this ID, so
    // a renamed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btn01 = Utils.findRequiredViewAsType(source, R.id.btn01, "field 'btn01'", RadioButton.class);
    target.btn02 = Utils.findRequiredViewAsType(source, R.id.btn02, "field 'btn02'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rlyTop, "field 'rlyTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubCardListActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btn01 = null;
    target.btn02 = null;
    target.radioGroup = null;
    target.viewpager = null;
    target.rlyTop = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
