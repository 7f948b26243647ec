/*
 * Binds ComplainActivity's title bar, type label, text fields and button from the layout root.
 * Clicks on the type row and on the submit button go to the same onViewClicked(View), which tells
 * them apart by view ID. Each clickable view is kept so that unbind can detach its listener after
 * it clears the activity's fields. unbind works once; a later call throws.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own field for it is nulled
   * separately.
   */
  private View complaintClassificationLayoutView;

  private View btPlayView;

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.complaintClassification = Utils.findRequiredViewAsType(source, R.id.complaintClassification, "field 'complaintClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complaintClassificationLayout, "field 'complaintClassificationLayout' and method 'onViewClicked'");
    target.complaintClassificationLayout = Utils.castView(view, R.id.complaintClassificationLayout, "field 'complaintClassificationLayout'", RelativeLayout.class);
    complaintClassificationLayoutView = view;
    // The debouncing base drops a repeat tap that arrives before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on because onViewClicked switches on its ID.
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_play, "field 'btPlay' and method 'onViewClicked'");
    target.btPlay = Utils.castView(view, R.id.bt_play, "field 'btPlay'", SuperButton.class);
    btPlayView = view;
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
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.complaintClassification = null;
    target.complaintClassificationLayout = null;
    target.content = null;
    target.contact = null;
    target.btPlay = null;

    // Listeners are removed after the activity's fields are cleared; the references held here keep
    // the views reachable for this step.
    complaintClassificationLayoutView.setOnClickListener(null);
    complaintClassificationLayoutView = null;
    btPlayView.setOnClickListener(null);
    btPlayView = null;
  }
}
