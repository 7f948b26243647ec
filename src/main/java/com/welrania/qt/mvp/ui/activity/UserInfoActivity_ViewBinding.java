/*
 * Binds UserInfoActivity's views from a root view and wires four of its rows to the activity's
 * click handler, then undoes all of it in unbind. The constructor looks up each id in the given
 * root, stores the typed view in the activity's field and, for the four clickable rows, also keeps
 * the raw view here so its listener can be removed later. unbind must come after the constructor
 * and may run only once. After it, the activity's view fields are null and the rows hold no
 * listener.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CircleImageView;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and that null is how a second unbind is
   * detected.
   */
  private UserInfoActivity target;

  /**
   * The raw row views are kept only so unbind can detach their listeners; the activity's typed
   * fields are cleared separately.
   */
  private View tvPhotoView;

  private View tvNameView;

  private View tvInfoView;

  private View tvSixView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, the whole window's decor view is searched, so it only works once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an IllegalStateException quoting the description string when the id is not
    // in the layout, so a renamed id fails here, not later with a null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", RelativeLayout.class);
    tvPhotoView = view;
    // Clicks pass through ButterKnife's debouncing, so a tap that arrives before an earlier
    // click's handling has finished is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onViewClicked with the tapped view, so the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", SuperTextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", SuperTextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "field 'tvSix' and method 'onViewClicked'");
    target.tvSix = Utils.castView(view, R.id.tv_six, "field 'tvSix'", SuperTextView.class);
    tvSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvPhoto = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvSix = null;
    target.imgUser = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable through the views.
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvSixView.setOnClickListener(null);
    tvSixView = null;
  }
}
