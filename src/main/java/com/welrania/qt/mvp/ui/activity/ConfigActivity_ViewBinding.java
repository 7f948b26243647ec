/*
 * Binds ConfigActivity's title bar, five setting rows and a layout from the layout root. The five
 * rows get debouncing click listeners that all call onViewClicked(View), which dispatches on view
 * ID; the layout and the title bar get no listener. Each clickable view is held so unbind can
 * clear its listener after the activity's fields are nulled, and unbind may run only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ConfigActivity_ViewBinding implements Unbinder {
  private ConfigActivity target;

  /**
   * This field and the four view fields below it exist only so unbind can detach the listeners set
   * in the constructor.
   */
  private View tvInfoView;

  private View tvNameView;

  private View tvOurView;

  private View tvExitView;

  private View tvAutoInfoView;

  @UiThread
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is bound as a plain field with no listener here; its clicks reach the activity
    // through setListener in initView.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", SuperTextView.class);
    tvInfoView = view;
    // Each listener passes on the clicked view so onViewClicked can switch on its ID; the
    // debouncing base drops a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", SuperTextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_our, "field 'tvOur' and method 'onViewClicked'");
    target.tvOur = Utils.castView(view, R.id.tv_our, "field 'tvOur'", SuperTextView.class);
    tvOurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", SuperTextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so unlike the rows it needs no held reference for unbind.
    target.llyCarNum = Utils.findRequiredViewAsType(source, R.id.lly_car_num, "", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_info, "field 'tvAutoInfo' and method 'onViewClicked'");
    target.tvAutoInfo = Utils.castView(view, R.id.tv_auto_info, "field 'tvAutoInfo'", SuperTextView.class);
    tvAutoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvInfo = null;
    target.tvName = null;
    target.tvOur = null;
    target.tvExit = null;
    target.llyCarNum = null;
    target.tvAutoInfo = null;

    // Each listener is removed and its reference dropped, so these views no longer point back at
    // the activity.
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvOurView.setOnClickListener(null);
    tvOurView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvAutoInfoView.setOnClickListener(null);
    tvAutoInfoView = null;
  }
}
