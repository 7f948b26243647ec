/*
 * Binds the eight view fields of the pay screen and routes clicks on the plate selector and the
 * pay button to onViewClicked. For those two views it keeps its own references, so unbind can
 * remove their listeners after clearing the fields. onViewClicked receives the clicked view and
 * tells the two apart by id. A second unbind throws IllegalStateException because target was
 * cleared by the first.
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

public class SubscribePayActivity_ViewBinding implements Unbinder {
  private SubscribePayActivity target;

  /**
   * Holds the tv_select view so unbind can still reach it to remove its listener.
   */
  private View view2131231606;

  /**
   * Holds the bt_play view for the same reason.
   */
  private View view2131230804;

  @UiThread
  public SubscribePayActivity_ViewBinding(final SubscribePayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // Lookup and cast are split so the untyped view can be saved for unbinding as well as stored
    // in the typed field.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", SuperTextView.class);
    view2131231606 = view;
    // The debouncing wrapper ignores further clicks until it re-enables itself on the main thread,
    // so a quick double tap opens one plate dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", SuperTextView.class);
    target.tvAplay = Utils.findRequiredViewAsType(source, R.id.tv_aplay, "field 'tvAplay'", SuperTextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", SuperTextView.class);
    target.tvUnionpay = Utils.findRequiredViewAsType(source, R.id.tv_unionpay, "field 'tvUnionpay'", SuperTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_play, "field 'btPlay' and method 'onViewClicked'");
    target.btPlay = Utils.castView(view, R.id.bt_play, "field 'btPlay'", SuperButton.class);
    view2131230804 = view;
    // Same wrapper for the pay button, so a double tap in one frame does not run the confirm
    // checks twice.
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
    SubscribePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSelect = null;
    target.tvWallet = null;
    target.tvAplay = null;
    target.tvWechat = null;
    target.tvUnionpay = null;
    target.tvPrice = null;
    target.btPlay = null;

    // Done after the fields are nulled because these saved references, not target, still hold the
    // two views with their listeners.
    view2131231606.setOnClickListener(null);
    view2131231606 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
  }
}
