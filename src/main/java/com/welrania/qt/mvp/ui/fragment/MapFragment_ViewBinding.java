/*
 * Wires a MapFragment to its inflated layout. The constructor looks up twenty required views by id
 * and stores them in the fragment's fields. It also attaches a debounced click listener to eight
 * of them, and all eight forward to the fragment's single onViewClicked(View). Those eight views
 * are kept here as well, so unbind() can detach their listeners later. Construction has to happen
 * on the UI thread once the layout exists, and unbind() must run exactly once after it; a second
 * call throws.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welrania.qt.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value marks the bindings as already
   * released.
   */
  private MapFragment target;

  /**
   * Each of these eight fields holds the raw view that received a click listener. This lets
   * unbind() remove the listener without going through the fragment's fields, which unbind() has
   * already nulled by that point.
   */
  private View routePlanClickView;

  private View navigationClickView;

  private View cardViewClickView;

  private View backImgClickView;

  private View imgCloseClickView;

  private View llySearchClickView;

  private View repeatLocationClickView;

  private View llyGuideClickView;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view has a different
   * class. A layout missing any of these ids therefore fails here rather than later with a null
   * field. The quoted strings only feed those error messages.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.btn01 = Utils.findRequiredViewAsType(source, R.id.btn01, "field 'btn01'", RadioButton.class);
    target.btn02 = Utils.findRequiredViewAsType(source, R.id.btn02, "field 'btn02'", RadioButton.class);
    target.btn03 = Utils.findRequiredViewAsType(source, R.id.btn03, "field 'btn03'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvEmptyNum = Utils.findRequiredViewAsType(source, R.id.tvEmptyNum, "field 'tvEmptyNum'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    // Clickable views are looked up untyped first. The same instance can then be cast into the
    // fragment's field and also kept for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.routePlan, "field 'routePlan' and method 'onViewClicked'");
    target.routePlan = Utils.castView(view, R.id.routePlan, "field 'routePlan'", LinearLayout.class);
    routePlanClickView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a rapid double tap calls onViewClicked once. The anonymous class captures
    // target, which is why unbind() has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onViewClicked'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", LinearLayout.class);
    navigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onViewClicked'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", FrameLayout.class);
    cardViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llySearch, "field 'llySearch' and method 'onViewClicked'");
    target.llySearch = Utils.castView(view, R.id.llySearch, "field 'llySearch'", LinearLayout.class);
    llySearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatLocation, "field 'repeatLocation' and method 'onViewClicked'");
    target.repeatLocation = Utils.castView(view, R.id.repeatLocation, "field 'repeatLocation'", ImageView.class);
    repeatLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is only bound and gets no listener here.
    target.trafficBox = Utils.findRequiredViewAsType(source, R.id.trafficBox, "field 'trafficBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llyGuide, "field 'llyGuide' and method 'onViewClicked'");
    target.llyGuide = Utils.castView(view, R.id.llyGuide, "field 'llyGuide'", LinearLayout.class);
    llyGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before anything else. A repeated call then hits
   * the null check and throws IllegalStateException instead of touching views that were already
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.btn01 = null;
    target.btn02 = null;
    target.btn03 = null;
    target.radioGroup = null;
    target.tvEmptyNum = null;
    target.tvDistance = null;
    target.tvRule = null;
    target.routePlan = null;
    target.navigation = null;
    target.cardView = null;
    target.tvName = null;
    target.inputEditText = null;
    target.rootView = null;
    target.backImg = null;
    target.imgClose = null;
    target.llySearch = null;
    target.repeatLocation = null;
    target.trafficBox = null;
    target.llyGuide = null;

    // Listeners are removed because each one references the fragment. Views that outlive the
    // fragment would otherwise keep it reachable.
    routePlanClickView.setOnClickListener(null);
    routePlanClickView = null;
    navigationClickView.setOnClickListener(null);
    navigationClickView = null;
    cardViewClickView.setOnClickListener(null);
    cardViewClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    llySearchClickView.setOnClickListener(null);
    llySearchClickView = null;
    repeatLocationClickView.setOnClickListener(null);
    repeatLocationClickView = null;
    llyGuideClickView.setOnClickListener(null);
    llyGuideClickView = null;
  }
}
