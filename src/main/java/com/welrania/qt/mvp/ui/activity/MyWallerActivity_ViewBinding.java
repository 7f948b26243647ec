/*
 * Finds the wallet screen's views in the given view tree and assigns them to MyWallerActivity's
 * fields. Clicks on the recharge, card, monthly card, detail, password and back views are routed
 * to onViewClicked. Each clickable view is also kept in a private field here, so unbind can detach
 * its listener after the activity's fields are cleared. tvPrice, tvAutoPay and topView are bound
 * without listeners.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;

public class MyWallerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target means unbind already ran.
   */
  private MyWallerActivity target;

  /**
   * This and the next five fields hold only the views that received a click listener, so unbind
   * can remove exactly those.
   */
  private View rechargeView;

  private View cardView;

  private View mouthKaView;

  private View detailView;

  private View pwdView;

  private View backView;

  @UiThread
  public MyWallerActivity_ViewBinding(MyWallerActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Lookup and cast are split so the raw View can be both stored and given a listener. Either
    // step throws if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", SuperTextView.class);
    rechargeView = view;
    // The debouncing listener filters rapid repeated taps before forwarding. All six buttons share
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", SuperTextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mouth_ka, "field 'tvMouthKa' and method 'onViewClicked'");
    target.tvMouthKa = Utils.castView(view, R.id.tv_mouth_ka, "field 'tvMouthKa'", SuperTextView.class);
    mouthKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", SuperTextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
    target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", SuperTextView.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAutoPay = Utils.findRequiredViewAsType(source, R.id.tv_auto_pay, "field 'tvAutoPay'", SuperTextView.class);
    // topView is kept as a plain View, so no cast is needed.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    backView = view;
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
    // Target is read and cleared before anything else, so a repeated unbind throws instead of
    // clearing twice.
    MyWallerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvRecharge = null;
    target.tvCard = null;
    target.tvMouthKa = null;
    target.tvDetail = null;
    target.tvPwd = null;
    target.tvAutoPay = null;
    target.topView = null;
    target.imgBack = null;

    // Listeners are removed through the stored views because the activity's fields were just
    // nulled. Dropping them also releases the anonymous listeners, which capture target.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    mouthKaView.setOnClickListener(null);
    mouthKaView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
