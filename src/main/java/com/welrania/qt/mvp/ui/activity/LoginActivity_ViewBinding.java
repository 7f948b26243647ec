/*
 * Looks up each of LoginActivity's seventeen bound views in source and stores it in the matching
 * field, and unbind nulls them all. Unlike the introduce screen's binding, it sets no listeners;
 * LoginActivity.initViews attaches click handling itself after binding. Each lookup is required,
 * so a layout missing any id fails at construction, with the field name in the message.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CountdownLoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; once it is null the bindings count as cleared and a further
   * unbind throws.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The order of these lookups has no effect, because each one reads source independently of the
    // others.
    target.putPhone = Utils.findRequiredViewAsType(source, R.id.putPhone, "field 'putPhone'", EditText.class);
    target.putPwd = Utils.findRequiredViewAsType(source, R.id.putPwd, "field 'putPwd'", EditText.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", LinearLayout.class);
    target.putYzm = Utils.findRequiredViewAsType(source, R.id.putYzm, "field 'putYzm'", EditText.class);
    target.getYzm = Utils.findRequiredViewAsType(source, R.id.getYzm, "field 'getYzm'", CountdownLoginButton.class);
    target.yzmLayout = Utils.findRequiredViewAsType(source, R.id.yzmLayout, "field 'yzmLayout'", LinearLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forgetPwd, "field 'forgetPwd'", TextView.class);
    target.loginType = Utils.findRequiredViewAsType(source, R.id.loginType, "field 'loginType'", TextView.class);
    target.putImgYzm = Utils.findRequiredViewAsType(source, R.id.putImgYzm, "field 'putImgYzm'", EditText.class);
    target.llyImgYz = Utils.findRequiredViewAsType(source, R.id.llyImgYz, "field 'llyImgYz'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // topView is declared as a plain View, so it is fetched without a type check or cast.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves are left as they are,
    // including listeners set by initViews.
    target.putPhone = null;
    target.putPwd = null;
    target.pwdLayout = null;
    target.putYzm = null;
    target.getYzm = null;
    target.yzmLayout = null;
    target.login = null;
    target.register = null;
    target.forgetPwd = null;
    target.loginType = null;
    target.putImgYzm = null;
    target.llyImgYz = null;
    target.icon = null;
    target.verifyCode = null;
    target.rootView = null;
    target.topView = null;
    target.imageView = null;
  }
}
