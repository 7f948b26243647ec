/*
 * Binds MapPartkFragment's views: tvRecommend and tvDistance as plain fields, and mapLayout with a
 * debounced click listener that calls the no-argument onViewClicked(). The constructor throws if
 * any id is missing or has the wrong type. unbind() nulls the fields, detaches the listener from
 * the saved view, and throws on a second call.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;

public class MapPartkFragment_ViewBinding implements Unbinder {
  private MapPartkFragment target;

  private View mapLayoutClickView;

  @UiThread
  public MapPartkFragment_ViewBinding(final MapPartkFragment target, View source) {
    this.target = target;

    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mapLayout, "field 'mapLayout' and method 'onViewClicked'");
    target.mapLayout = Utils.castView(view, R.id.mapLayout, "field 'mapLayout'", LinearLayout.class);
    mapLayoutClickView = view;
    // The listener captures target, so unbind() removes it to let the fragment be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPartkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.mapLayout = null;
    target.tvDistance = null;

    mapLayoutClickView.setOnClickListener(null);
    mapLayoutClickView = null;
  }
}
