package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.TabBar;

/**
 * Connects MainActivity to its layout. The constructor finds each required view in source, stores
 * it in the activity's field and sends clicks on the three tabs to onViewClicked. unbind undoes
 * all of this exactly once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * The tab views are kept here so that unbind can remove their click listeners after the
   * activity's fields are cleared.
   */
  private View tabHomeView;

  private View tabMapView;

  private View tabMeView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw with the given description if the id is missing from
    // source or the view has a different type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TabBar.class);
    tabHomeView = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_map, "field 'tabMap' and method 'onViewClicked'");
    target.tabMap = Utils.castView(view, R.id.tab_map, "field 'tabMap'", TabBar.class);
    tabMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'tabMe' and method 'onViewClicked'");
    target.tabMe = Utils.castView(view, R.id.tab_me, "field 'tabMe'", TabBar.class);
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tabHome = null;
    target.tabMap = null;
    target.tabMe = null;

    // The listeners are removed so that the views no longer hold a reference back to the activity.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabMapView.setOnClickListener(null);
    tabMapView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
