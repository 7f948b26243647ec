/*
 * Connects AddBerthActivity's annotated fields and click method to the views in its layout and
 * undoes that link on unbind; the title bar is only looked up, while the photo view also gets a
 * click listener that calls onViewClicked.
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

public class AddBerthActivity_ViewBinding implements Unbinder {
  private AddBerthActivity target;

  private View imgPhotoView;

  @UiThread
  public AddBerthActivity_ViewBinding(AddBerthActivity target) {
    // Uses the window's decor view as the root, so the layout's views must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBerthActivity_ViewBinding(final AddBerthActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // A missing view makes this lookup throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    imgPhotoView = view;
    // The debouncing listener drops taps that follow one another too quickly, so a burst of taps
    // starts one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBerthActivity target = this.target;
    // Calling unbind twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgPhoto = null;

    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
  }
}
