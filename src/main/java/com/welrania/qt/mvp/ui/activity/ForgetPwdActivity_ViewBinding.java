/*
 * Wires the twelve view fields of ForgetPwdActivity to their layout views by id and releases them
 * in unbind. It attaches no click listeners; ForgetPwdActivity registers its own in initViews.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.CountdownButton;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type, so the layout must hold all twelve ids.
    target.putPhone = Utils.findRequiredViewAsType(source, R.id.putPhone, "field 'putPhone'", EditText.class);
    target.putYzm = Utils.findRequiredViewAsType(source, R.id.putYzm, "field 'putYzm'", EditText.class);
    target.getYzm = Utils.findRequiredViewAsType(source, R.id.getYzm, "field 'getYzm'", CountdownButton.class);
    target.getYzmAgain = Utils.findRequiredViewAsType(source, R.id.getYzmAgain, "field 'getYzmAgain'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    // The id tv_show01 maps to the field tvShow01; every other id here matches its field name.
    target.tvShow01 = Utils.findRequiredViewAsType(source, R.id.tv_show01, "field 'tvShow01'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.putImgYzm = Utils.findRequiredViewAsType(source, R.id.putImgYzm, "field 'putImgYzm'", EditText.class);
    target.llyImgYz = Utils.findRequiredViewAsType(source, R.id.llyImgYz, "field 'llyImgYz'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.yzmLayout = Utils.findRequiredViewAsType(source, R.id.yzmLayout, "field 'yzmLayout'", RelativeLayout.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared first, so a repeated unbind throws IllegalStateException rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views; any use of these fields after unbind meets null.
    target.putPhone = null;
    target.putYzm = null;
    target.getYzm = null;
    target.getYzmAgain = null;
    target.sure = null;
    target.tvShow01 = null;
    target.titleBar = null;
    target.putImgYzm = null;
    target.llyImgYz = null;
    target.icon = null;
    target.yzmLayout = null;
    target.verifyCode = null;
  }
}
