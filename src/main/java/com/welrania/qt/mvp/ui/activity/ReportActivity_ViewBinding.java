/*
 * Binds ReportActivity's title bar and photo view, and sends photo taps to onViewClicked along
 * with the tapped view. The one-argument constructor searches the window decor view. unbind()
 * clears both fields, removes the listener and throws once the binding has already been cleared.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Needed by unbind() to detach the click listener after target.imgPhoto has been nulled.
   */
  private View imgPhotoView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_photo01, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo01, "field 'imgPhoto'", ImageView.class);
    imgPhotoView = view;
    // Rapid repeat taps give one call, so one tap starts one permission request.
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
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.imgPhoto = null;

    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
  }
}
