/*
 * Connects SubscribeDetailActivity to its inflated layout. The constructor looks up each view by
 * id in source and stores it in the matching activity field. For five clickable views it also
 * installs a listener that forwards to onViewClicked. unbind() reverses this by nulling the
 * activity's fields and detaching the listeners, and it can run only once per binding. The
 * constructor needs a source that already holds every id, since each lookup is required.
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
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class SubscribeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private SubscribeDetailActivity target;

  /**
   * The five view fields keep the clickable views themselves, so unbind() can still remove their
   * listeners after the activity's own fields have been nulled.
   */
  private View imgGuideView;

  private View llyBerthnumView;

  private View llyUsableView;

  private View llyPriceView;

  private View superButtonView;

  @UiThread
  public SubscribeDetailActivity_ViewBinding(final SubscribeDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first found as a plain View so it can be cast into
    // the activity field, kept here and given a listener.
    View view;
    // The quoted description is used in the exception thrown when the id is absent or the view has
    // another type, so a layout missing any of these ids stops construction.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_guide, "field 'imgGuide' and method 'onViewClicked'");
    target.imgGuide = Utils.castView(view, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    imgGuideView = view;
    // The anonymous listener captures target, which is why unbind() must detach it; as a
    // DebouncingOnClickListener it drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlyInfo = Utils.findRequiredViewAsType(source, R.id.rly_info, "field 'rlyInfo'", RelativeLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_berthnum, "field 'llyBerthnum' and method 'onViewClicked'");
    target.llyBerthnum = Utils.castView(view, R.id.lly_berthnum, "field 'llyBerthnum'", LinearLayout.class);
    llyBerthnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_usable, "field 'llyUsable' and method 'onViewClicked'");
    target.llyUsable = Utils.castView(view, R.id.lly_usable, "field 'llyUsable'", LinearLayout.class);
    llyUsableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_price, "field 'llyPrice' and method 'onViewClicked'");
    target.llyPrice = Utils.castView(view, R.id.lly_price, "field 'llyPrice'", LinearLayout.class);
    llyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", SuperTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SuperTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", SuperTextView.class);
    // superButton is the only one of the five clickable views that onViewClicked acts on.
    view = Utils.findRequiredView(source, R.id.superButton, "field 'superButton' and method 'onViewClicked'");
    target.superButton = Utils.castView(view, R.id.superButton, "field 'superButton'", SuperButton.class);
    superButtonView = view;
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
    SubscribeDetailActivity target = this.target;
    // A second unbind() call finds target null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected even while the activity object
    // is still held.
    target.titleBar = null;
    target.imgTop = null;
    target.carName = null;
    target.distance = null;
    target.tvAdress = null;
    target.imgGuide = null;
    target.rlyInfo = null;
    target.tvTotalNum = null;
    target.llyBerthnum = null;
    target.tvUsable = null;
    target.llyUsable = null;
    target.tvPrice = null;
    target.llyPrice = null;
    target.tvStandard = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.superButton = null;

    // Listeners are removed before the view references are dropped, since each one still reaches
    // the activity through its captured target.
    imgGuideView.setOnClickListener(null);
    imgGuideView = null;
    llyBerthnumView.setOnClickListener(null);
    llyBerthnumView = null;
    llyUsableView.setOnClickListener(null);
    llyUsableView = null;
    llyPriceView.setOnClickListener(null);
    llyPriceView = null;
    superButtonView.setOnClickListener(null);
    superButtonView = null;
  }
}
