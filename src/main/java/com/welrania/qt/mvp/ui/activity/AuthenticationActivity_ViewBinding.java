/*
 * Connects AuthenticationActivity's annotated fields to views found under the given root and
 * forwards clicks on four of them to onViewClicked. The constructor fills in each field and
 * attaches a listener. unbind clears those fields and listeners, and may be called only once. Each
 * lookup is required, so a missing id or a view of the wrong type throws during binding rather
 * than leaving a null field.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the guard against a second call.
   */
  private AuthenticationActivity target;

  /**
   * Clicked views are kept separately because unbind still needs them to remove listeners after
   * the target's fields are nulled.
   */
  private View viewSexLayout;

  private View viewImgZm;

  private View viewImgFm;

  private View viewBtPlay;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.realNameTxt = Utils.findRequiredViewAsType(source, R.id.realNameTxt, "field 'realNameTxt'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // A plain lookup followed by a cast is used because the raw view is also needed to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sexLayout, "field 'sexLayout'", RelativeLayout.class);
    viewSexLayout = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a double tap cannot open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.idCardTxt = Utils.findRequiredViewAsType(source, R.id.idCardTxt, "field 'idCardTxt'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    target.certificatesTxt = Utils.findRequiredViewAsType(source, R.id.certificatesTxt, "field 'certificatesTxt'", TextView.class);
    // Both ID-card images forward to the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_zm, "field 'imgZm' and method 'onViewClicked'");
    target.imgZm = Utils.castView(view, R.id.img_zm, "field 'imgZm'", ImageView.class);
    viewImgZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zmCertificatesLayout = Utils.findRequiredViewAsType(source, R.id.zmCertificatesLayout, "field 'zmCertificatesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_fm, "field 'imgFm' and method 'onViewClicked'");
    target.imgFm = Utils.castView(view, R.id.img_fm, "field 'imgFm'", ImageView.class);
    viewImgFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_play, "field 'btPlay' and method 'onViewClicked'");
    target.btPlay = Utils.castView(view, R.id.bt_play, "field 'btPlay'", SuperButton.class);
    viewBtPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if bindings were already cleared, then nulls every bound field and removes the four
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind reaches the guard above.
    this.target = null;

    target.titlebar = null;
    target.realNameTxt = null;
    target.realName = null;
    target.sex = null;
    target.sexLayout = null;
    target.phoneTxt = null;
    target.phone = null;
    target.idCardTxt = null;
    target.idCard = null;
    target.certificatesTxt = null;
    target.imgZm = null;
    target.zmCertificatesLayout = null;
    target.imgFm = null;
    target.btPlay = null;

    // Listeners are removed so that the views no longer hold anonymous listeners referencing the
    // activity.
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewImgZm.setOnClickListener(null);
    viewImgZm = null;
    viewImgFm.setOnClickListener(null);
    viewImgFm = null;
    viewBtPlay.setOnClickListener(null);
    viewBtPlay = null;
  }
}
