/*
 * Binds eight views of HomeFragment's layout to the fragment's fields, and unbind clears them
 * again.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.AutoPlayViewPager;
import com.welrania.qt.mvp.ui.widget.MapContainer;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if an id is missing or the
    // view is not of the given class. For example, the viewpager id must hold an
    // AutoPlayViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AutoPlayViewPager.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", TextView.class);
    target.linears = Utils.findRequiredViewAsType(source, R.id.linears, "field 'linears'", LinearLayout.class);
    target.rlyContainer = Utils.findRequiredViewAsType(source, R.id.rly_container, "field 'rlyContainer'", RelativeLayout.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", MapContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, viewpager and the other fields are null; HomeFragment's onHiddenChanged checks
    // viewpager for null before using it.
    target.viewpager = null;
    target.marqueeView = null;
    target.linears = null;
    target.rlyContainer = null;
    target.carLayout = null;
    target.scrollView = null;
    target.tvWeather = null;
    target.container = null;
  }
}
