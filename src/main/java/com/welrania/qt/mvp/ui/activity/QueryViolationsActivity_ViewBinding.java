/*
 * Wires QueryViolationsActivity's views into its fields and sends taps on the plate text to the
 * activity. The two-argument constructor looks up each view by id under the given root and casts
 * it to the field's type. The one-argument form uses the window's decor view as that root.
 * unbind() reverses the work: it clears every field and detaches the click listener, and it may
 * run only once per binding.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class QueryViolationsActivity_ViewBinding implements Unbinder {
  private QueryViolationsActivity target;

  /**
   * Kept so unbind() can remove the listener it installed; target.tvPlate is nulled before that
   * step, so this is the only handle left.
   */
  private View tvPlateView;

  @UiThread
  public QueryViolationsActivity_ViewBinding(QueryViolationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryViolationsActivity_ViewBinding(final QueryViolationsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // requested class, so the layout and the field types must agree.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tvPlate' and method 'onViewClicked'");
    target.tvPlate = Utils.castView(view, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    tvPlateView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked once; the view argument is dropped because onViewClicked takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rly_top, "field 'rlyTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryViolationsActivity target = this.target;
    // target is read and cleared before the fields, so a second unbind() finds null and throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvPlate = null;
    target.imgCar = null;
    target.tvSwitch = null;
    target.rlyTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tempImg = null;
    target.loadDataLayout = null;

    tvPlateView.setOnClickListener(null);
    tvPlateView = null;
  }
}
