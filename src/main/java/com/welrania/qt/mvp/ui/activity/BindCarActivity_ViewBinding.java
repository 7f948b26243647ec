/*
 * Assigns each annotated view field of BindCarActivity from the inflated source view by id. It
 * attaches debouncing click listeners to the four clickable views, each of which calls
 * target.onViewClicked(v). Those four views are kept in their own fields so that unbind can remove
 * the listeners after the target's fields are nulled. unbind must run at most once, because a
 * second call throws.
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

/** ButterKnife 绑定 */
public class BindCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what makes a repeat unbind throw.
   */
  private BindCarActivity target;

  /**
   * The four view fields below exist only so that unbind can detach the click listeners; they are
   * set in the constructor together with the matching target field.
   */
  private View rlySelectPlateView;

  private View rlySelectTypeView;

  private View superButtonView;

  private View rootLayoutView;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target, View source) {
    // Each findRequired call throws when the id is missing from source or has the wrong type, and
    // the quoted string names the field in that error.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);

    View view;
    // The view is looked up once and used three times: cast into the target field, kept for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.rly_select_plate, "field 'rlySelectPlate' and method 'onViewClicked'");
    target.rlySelectPlate = Utils.castView(view, R.id.rly_select_plate, "field 'rlySelectPlate'", RelativeLayout.class);
    rlySelectPlateView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_select_type, "field 'rlySelectType' and method 'onViewClicked'");
    target.rlySelectType = Utils.castView(view, R.id.rly_select_type, "field 'rlySelectType'", RelativeLayout.class);
    rlySelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", TextView.class);

    view = Utils.findRequiredView(source, R.id.superButton, "field 'superButton' and method 'onViewClicked'");
    target.superButton = Utils.castView(view, R.id.superButton, "field 'superButton'", SuperButton.class);
    superButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    // tempView01 is declared as a plain View, so it is taken without a cast.
    target.tempView01 = Utils.findRequiredView(source, R.id.temp_view01, "field 'tempView01'");

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgGuideType = Utils.findRequiredViewAsType(source, R.id.img_guide_type, "field 'imgGuideType'", ImageView.class);
    target.tvPlateType = Utils.findRequiredViewAsType(source, R.id.tv_plate_type, "field 'tvPlateType'", TextView.class);
    target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);

    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    rootLayoutView = view;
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
    BindCarActivity target = this.target;
    // A second unbind after the target was cleared fails here rather than dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.titleBar = null;
    target.rlySelectPlate = null;
    target.rlySelectType = null;
    target.etCarNumber = null;
    target.superButton = null;
    target.tvName = null;
    target.imgGuide = null;
    target.tempView01 = null;
    target.tvType = null;
    target.imgGuideType = null;
    target.tvPlateType = null;
    target.llyBottom = null;
    target.mInputView = null;
    target.rootView = null;

    // The listeners hold the old target, so they are removed before the kept view references are
    // dropped.
    rlySelectPlateView.setOnClickListener(null);
    rlySelectPlateView = null;
    rlySelectTypeView.setOnClickListener(null);
    rlySelectTypeView = null;
    superButtonView.setOnClickListener(null);
    superButtonView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
