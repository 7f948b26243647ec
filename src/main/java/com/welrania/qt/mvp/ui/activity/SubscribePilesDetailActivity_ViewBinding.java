/*
 * Binds SubscribePilesDetailActivity's title bar, two text views, four SuperTextView rows and the
 * booking button, and sends button taps to onViewClicked. The one-argument constructor searches
 * the window decor view, and the two-argument form searches the given root. Each lookup throws
 * with the quoted field name if the id is missing or the type differs. unbind() nulls all fields,
 * detaches the button listener and can run only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class SubscribePilesDetailActivity_ViewBinding implements Unbinder {
  private SubscribePilesDetailActivity target;

  /**
   * Kept because unbind() clears target.superButton before it removes the listener and still needs
   * the view for that step.
   */
  private View superButtonView;

  @UiThread
  public SubscribePilesDetailActivity_ViewBinding(SubscribePilesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribePilesDetailActivity_ViewBinding(final SubscribePilesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", SuperTextView.class);
    target.tvYesNum = Utils.findRequiredViewAsType(source, R.id.tv_yes_num, "field 'tvYesNum'", SuperTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", SuperTextView.class);
    target.tvServiceCost = Utils.findRequiredViewAsType(source, R.id.tv_service_cost, "field 'tvServiceCost'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.superButton, "field 'superButton' and method 'onViewClicked'");
    target.superButton = Utils.castView(view, R.id.superButton, "field 'superButton'", SuperButton.class);
    superButtonView = view;
    // onViewClicked takes no argument, so the tapped view p0 is dropped; debouncing turns a quick
    // double tap into one booking call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribePilesDetailActivity target = this.target;
    // target is cleared before any field, so a repeated unbind() throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvAdress = null;
    target.tvOpenTime = null;
    target.tvYesNum = null;
    target.tvPrice = null;
    target.tvServiceCost = null;
    target.superButton = null;

    superButtonView.setOnClickListener(null);
    superButtonView = null;
  }
}
