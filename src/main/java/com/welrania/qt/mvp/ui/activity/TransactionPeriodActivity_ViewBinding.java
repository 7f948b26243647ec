/*
 * Copies the views of TransactionPeriodActivity's layout into its annotated fields and routes
 * confirm-button clicks to onViewClicked. unbind undoes both. The constructor looks up every id in
 * the given source view. unbind clears the fields and the click listener, and it can succeed only
 * once because it nulls its own target first.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class TransactionPeriodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind, which is how a second unbind is detected.
   */
  private TransactionPeriodActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnSureView;

  @UiThread
  public TransactionPeriodActivity_ViewBinding(final TransactionPeriodActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field, such as field 'titlebar'.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", SuperTextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", SuperTextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", SuperTextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", SuperTextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", SuperTextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", SuperTextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", SuperTextView.class);
    // The button is looked up once as a plain View so that the same object both fills btnSure and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", SuperButton.class);
    btnSureView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
    // handled, so a fast double tap reaches onViewClicked once.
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
    TransactionPeriodActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.btnSure = null;

    // Removing the listener drops the anonymous listener, which holds the final target captured in
    // the constructor.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
