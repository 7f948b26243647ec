/*
 * Connects MeFragment's view fields to the views inside a given root, and releases them again. The
 * constructor looks up each of the 29 IDs with Utils.findRequiredViewAsType and writes the view,
 * cast to the field's type, straight into the fragment's package-visible fields. unbind() sets the
 * same fields back to null and marks the binding as finished. The list here has to match the
 * @BindView fields in MeFragment: a field left out stays null in the fragment.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field given as the third argument, when the ID is absent from
    // source or the view is not of the given class, so a layout that drops any of these IDs fails
    // inside this constructor.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tempTv01 = Utils.findRequiredViewAsType(source, R.id.temp_tv01, "field 'tempTv01'", TextView.class);
    target.llyWallet = Utils.findRequiredViewAsType(source, R.id.lly_wallet, "field 'llyWallet'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llyPlate = Utils.findRequiredViewAsType(source, R.id.lly_plate, "field 'llyPlate'", RelativeLayout.class);
    target.tvParkcarNum = Utils.findRequiredViewAsType(source, R.id.tv_parkcar_num, "field 'tvParkcarNum'", TextView.class);
    target.llyParkcar = Utils.findRequiredViewAsType(source, R.id.lly_parkcar, "field 'llyParkcar'", LinearLayout.class);
    target.tvBearthNum = Utils.findRequiredViewAsType(source, R.id.tv_bearth_num, "field 'tvBearthNum'", TextView.class);
    target.llySubscribeBearth = Utils.findRequiredViewAsType(source, R.id.lly_subscribe_bearth, "field 'llySubscribeBearth'", LinearLayout.class);
    target.tvChargeNum = Utils.findRequiredViewAsType(source, R.id.tv_charge_num, "field 'tvChargeNum'", TextView.class);
    target.llySubscribeCharge = Utils.findRequiredViewAsType(source, R.id.lly_subscribe_charge, "field 'llySubscribeCharge'", LinearLayout.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.llyShareParkcar = Utils.findRequiredViewAsType(source, R.id.lly_share_parkcar, "field 'llyShareParkcar'", LinearLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", SuperTextView.class);
    target.tvBearthManager = Utils.findRequiredViewAsType(source, R.id.tv_bearth_manager, "field 'tvBearthManager'", SuperTextView.class);
    target.tvOrderManager = Utils.findRequiredViewAsType(source, R.id.tv_order_manager, "field 'tvOrderManager'", SuperTextView.class);
    target.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tvCostMoney'", SuperTextView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", SuperTextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", SuperTextView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.imgConfig = Utils.findRequiredViewAsType(source, R.id.img_config, "field 'imgConfig'", ImageView.class);
    target.rlyImg = Utils.findRequiredViewAsType(source, R.id.rly_img, "field 'rlyImg'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.imgRed, "field 'imgRed'", ImageView.class);
    target.tempTv02 = Utils.findRequiredViewAsType(source, R.id.temp_tv02, "field 'tempTv02'", TextView.class);
    target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
    target.tempImg02 = Utils.findRequiredViewAsType(source, R.id.temp_img02, "field 'tempImg02'", ImageView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind() throws IllegalStateException instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the fragment; afterwards every
    // view field of the fragment is null until it is bound again.
    this.target = null;

    target.tvMoney = null;
    target.tempTv01 = null;
    target.llyWallet = null;
    target.tvNum = null;
    target.llyPlate = null;
    target.tvParkcarNum = null;
    target.llyParkcar = null;
    target.tvBearthNum = null;
    target.llySubscribeBearth = null;
    target.tvChargeNum = null;
    target.llySubscribeCharge = null;
    target.tvShareNum = null;
    target.llyShareParkcar = null;
    target.tvRealName = null;
    target.tvBearthManager = null;
    target.tvOrderManager = null;
    target.tvCostMoney = null;
    target.tvSuggestion = null;
    target.tvServicePhone = null;
    target.imgNews = null;
    target.imgUser = null;
    target.imgConfig = null;
    target.rlyImg = null;
    target.userName = null;
    target.imgRed = null;
    target.tempTv02 = null;
    target.tempImg = null;
    target.tempImg02 = null;
    target.tvTest = null;
  }
}
