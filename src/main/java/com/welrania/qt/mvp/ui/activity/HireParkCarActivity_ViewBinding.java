/*
 * Connects HireParkCarActivity's views to its layout and routes taps on four of them to
 * onViewClicked. Each clickable view is also kept in its own field so that unbind can later remove
 * the listener it was given; the title bar is only assigned. After unbind, the views no longer
 * call back into the activity, and a second unbind throws.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class HireParkCarActivity_ViewBinding implements Unbinder {
  private HireParkCarActivity target;

  /**
   * These hold the same views as the target's fields, kept here because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  private View hireWayView;
  private View startTimeView;
  private View endTimeView;
  private View playView;

  @UiThread
  public HireParkCarActivity_ViewBinding(final HireParkCarActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each value must be copied into its own field
    // before the next lookup.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Lookup and cast are split so the untyped view can also receive the click listener; a missing
    // id or a wrong type throws, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.hire_way, "field 'hireWay' and method 'onViewClicked'");
    target.hireWay = Utils.castView(view, R.id.hire_way, "field 'hireWay'", SuperTextView.class);
    hireWayView = view;
    // DebouncingOnClickListener drops clicks that follow another within the same frame, so a quick
    // double tap opens one picker or one payment screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", SuperTextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", SuperTextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_play, "field 'btPlay' and method 'onViewClicked'");
    target.btPlay = Utils.castView(view, R.id.bt_play, "field 'btPlay'", SuperButton.class);
    playView = view;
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
    HireParkCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.hireWay = null;
    target.startTime = null;
    target.endTime = null;
    target.btPlay = null;

    // Removing the listeners matters because each one holds the target captured in the
    // constructor; without this the views would keep the activity reachable.
    hireWayView.setOnClickListener(null);
    hireWayView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
