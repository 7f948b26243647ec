/*
 * Wires the views of a BerthDetailActivity layout into its fields and routes taps on btnRoad and
 * btnNavigation to onViewClicked(View). Both button views are also kept in this object, so
 * unbind() can detach their listeners after nulling the activity's fields. The constructor must
 * run before unbind(), and unbind() may run only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CircleProgressView;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class BerthDetailActivity_ViewBinding implements Unbinder {
  private BerthDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the activity's own btnRoad field is
   * nulled separately.
   */
  private View btnRoadView;
  private View btnNavigationView;

  @UiThread
  public BerthDetailActivity_ViewBinding(BerthDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.circleProgressNormal = Utils.findRequiredViewAsType(source, R.id.circle_progress_normal, "field 'circleProgressNormal'", CircleProgressView.class);
    target.rlyCircle = Utils.findRequiredViewAsType(source, R.id.rlyCircle, "field 'rlyCircle'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tempRly = Utils.findRequiredViewAsType(source, R.id.tempRly, "field 'tempRly'", RelativeLayout.class);
    // Looked up as a plain View first, because the same instance is needed both for the typed
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.btnRoad, "field 'btnRoad' and method 'onViewClicked'");
    // Throws an exception if the view with this id is not a TextView.
    target.btnRoad = Utils.castView(view, R.id.btnRoad, "field 'btnRoad'", TextView.class);
    btnRoadView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the activity can tell the two buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNavigation, "field 'btnNavigation' and method 'onViewClicked'");
    target.btnNavigation = Utils.castView(view, R.id.btnNavigation, "field 'btnNavigation'", TextView.class);
    btnNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmptyNum = Utils.findRequiredViewAsType(source, R.id.tvEmptyNum, "field 'tvEmptyNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.roadRule = Utils.findRequiredViewAsType(source, R.id.roadRule, "field 'roadRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BerthDetailActivity target = this.target;
    // A second unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAdress = null;
    target.circleProgressNormal = null;
    target.rlyCircle = null;
    target.tvDistance = null;
    target.tempRly = null;
    target.btnRoad = null;
    target.btnNavigation = null;
    target.tvEmptyNum = null;
    target.tvTotal = null;
    target.roadRule = null;

    // Removing the listeners stops the views from referencing the anonymous listener classes,
    // which hold target.
    btnRoadView.setOnClickListener(null);
    btnRoadView = null;
    btnNavigationView.setOnClickListener(null);
    btnNavigationView = null;
  }
}
