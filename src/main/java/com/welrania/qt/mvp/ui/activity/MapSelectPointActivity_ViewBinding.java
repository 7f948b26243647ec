package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welrania.qt.R;

/**
 * Connects MapSelectPointActivity to its layout. The constructor looks up nine required views by
 * id, stores each in the matching activity field, and routes clicks on the back area and on the
 * ensure button to onViewClicked. All other views are only stored, with no listener attached.
 * unbind clears the nine fields and the two listeners. It may run only once, because target is set
 * to null on the first call and a second call throws.
 */
public class MapSelectPointActivity_ViewBinding implements Unbinder {
  private MapSelectPointActivity target;

  /**
   * The back area and the ensure button are the only views kept here, since they are the only ones
   * with listeners to remove in unbind.
   */
  private View layBackView;

  private View btnEnsureView;

  @UiThread
  public MapSelectPointActivity_ViewBinding(final MapSelectPointActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its description, if the id is missing from source or
    // the view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.lay_back, "field 'layBack'", RelativeLayout.class);
    layBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one rapid
    // double tap cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressDesc = Utils.findRequiredViewAsType(source, R.id.addressDesc, "field 'addressDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    // The ensure button uses the same onViewClicked method as the back area, which chooses its
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.llPoi = Utils.findRequiredViewAsType(source, R.id.ll_poi, "field 'llPoi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectPointActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.layBack = null;
    target.etSearch = null;
    target.mMapView = null;
    target.address = null;
    target.addressDesc = null;
    target.btnEnsure = null;
    target.lvData = null;
    target.llPoi = null;

    // Removing the listeners breaks the views' references back to the activity after its fields
    // have been cleared.
    layBackView.setOnClickListener(null);
    layBackView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
