/*
 * Binds the introduce screen's views into an IntroduceOurActivity and routes taps on tvAgreement
 * to its onViewClicked, and unbind undoes both. Each lookup is required, so a layout missing any
 * of these ids fails during construction, and unbind may run only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class IntroduceOurActivity_ViewBinding implements Unbinder {
  private IntroduceOurActivity target;

  /**
   * Kept apart from target.tvAgreement so unbind can still detach the click listener after the
   * activity's fields have been nulled.
   */
  private View tvAgreementView;

  @UiThread
  public IntroduceOurActivity_ViewBinding(final IntroduceOurActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.llyTop = Utils.findRequiredViewAsType(source, R.id.llyTop, "field 'llyTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceOurActivity target = this.target;
    // A second unbind lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvVersion = null;
    target.llyTop = null;
    target.tvAgreement = null;
    target.tvPhone = null;

    // The anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity reachable.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
