/*
 * Looks up each annotated view of UserPayActivity by id and assigns it to the matching field,
 * throwing at once if a view is missing or has the wrong type. bt_play gets a debouncing click
 * listener that calls onViewClicked. unbind undoes all of this and may only be called once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class UserPayActivity_ViewBinding implements Unbinder {
  private UserPayActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View btPlayView;

  @UiThread
  public UserPayActivity_ViewBinding(final UserPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvAplay = Utils.findRequiredViewAsType(source, R.id.tv_aplay, "field 'tvAplay'", SuperTextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", SuperTextView.class);
    // The view is looked up first and cast afterwards, because the uncast reference is needed to
    // attach the listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.bt_play, "field 'btPlay' and method 'onViewClicked'");
    target.btPlay = Utils.castView(view, R.id.bt_play, "field 'btPlay'", SuperButton.class);
    btPlayView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one has
    // been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyTopay = Utils.findRequiredViewAsType(source, R.id.lly_topay, "field 'llyTopay'", LinearLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", SuperTextView.class);
    target.tvParkLot = Utils.findRequiredViewAsType(source, R.id.tvParkLot, "field 'tvParkLot'", TextView.class);
    target.tvParkLotXs = Utils.findRequiredViewAsType(source, R.id.tvParkLotXs, "", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rlyTop, "field 'rlyTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPayActivity target = this.target;
    // A second call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAplay = null;
    target.tvWechat = null;
    target.btPlay = null;
    target.llyTopay = null;
    target.tvWallet = null;
    target.tvParkLot = null;
    target.tvParkLotXs = null;
    target.tvPayPrice = null;
    target.rlyTop = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    btPlayView.setOnClickListener(null);
    btPlayView = null;

  }
}
