/*
 * Wires CarBindDetailActivity's fields to views under a given layout root and attaches click
 * handling, then undoes both in unbind. The constructor resolves each field by resource ID and
 * throws when a view is absent or of the wrong class. Four of those views also get a debouncing
 * click listener that forwards the clicked view to the activity's single onViewClicked(View),
 * which has to tell them apart by the view it receives. Those four views are kept in fields of
 * this class so that unbind, which may run only once, can detach their listeners after clearing
 * the activity's references.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class CarBindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CarBindDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three view fields below
   * follow the same pattern.
   */
  private View drivingLicensePicView;

  private View userCarPictureView;

  private View btSureView;

  private View plateLayoutView;

  @UiThread
  public CarBindDetailActivity_ViewBinding(final CarBindDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener: the view is found
    // once as a plain View, cast for the field, then given the listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.nextIcon = Utils.findRequiredViewAsType(source, R.id.nextIcon, "field 'nextIcon'", ImageView.class);
    target.plateColor = Utils.findRequiredViewAsType(source, R.id.plateColor, "field 'plateColor'", TextView.class);
    target.plateColorLayout = Utils.findRequiredViewAsType(source, R.id.plateColorLayout, "field 'plateColorLayout'", RelativeLayout.class);
    target.czTxt = Utils.findRequiredViewAsType(source, R.id.czTxt, "field 'czTxt'", TextView.class);
    target.nextIcon1 = Utils.findRequiredViewAsType(source, R.id.nextIcon1, "field 'nextIcon1'", ImageView.class);
    target.carOwner = Utils.findRequiredViewAsType(source, R.id.carOwner, "field 'carOwner'", EditText.class);
    target.cjhTxt = Utils.findRequiredViewAsType(source, R.id.cjhTxt, "field 'cjhTxt'", TextView.class);
    target.nextIcon3 = Utils.findRequiredViewAsType(source, R.id.nextIcon3, "field 'nextIcon3'", ImageView.class);
    target.frameNumber = Utils.findRequiredViewAsType(source, R.id.frameNumber, "field 'frameNumber'", EditText.class);
    // The description string names both the field and the handler, so a missing-view error says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.drivingLicensePic, "field 'drivingLicensePic' and method 'onViewClicked'");
    target.drivingLicensePic = Utils.castView(view, R.id.drivingLicensePic, "field 'drivingLicensePic'", ImageView.class);
    drivingLicensePicView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userCarPicture, "field 'userCarPicture' and method 'onViewClicked'");
    target.userCarPicture = Utils.castView(view, R.id.userCarPicture, "field 'userCarPicture'", ImageView.class);
    userCarPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyTop = Utils.findRequiredViewAsType(source, R.id.llyTop, "field 'llyTop'", ScrollView.class);
    target.resultCheck = Utils.findRequiredViewAsType(source, R.id.resultCheck, "field 'resultCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", SuperButton.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout ID lly_bottom differs from the field name llyBottom; the lookup uses the ID, and
    // the error text uses the field name.
    target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plateLayout, "field 'plateLayout' and method 'onViewClicked'");
    target.plateLayout = Utils.castView(view, R.id.plateLayout, "field 'plateLayout'", RelativeLayout.class);
    plateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method use the activity,
    // while a second unbind call already sees null and throws.
    CarBindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references into the layout.
    target.titleBar = null;
    target.nextIcon = null;
    target.plateColor = null;
    target.plateColorLayout = null;
    target.czTxt = null;
    target.nextIcon1 = null;
    target.carOwner = null;
    target.cjhTxt = null;
    target.nextIcon3 = null;
    target.frameNumber = null;
    target.drivingLicensePic = null;
    target.userCarPicture = null;
    target.llyTop = null;
    target.resultCheck = null;
    target.btSure = null;
    target.llyBottom = null;
    target.plate = null;
    target.plateLayout = null;

    // Listeners are removed through the views stored here, not through the activity fields,
    // because those were just nulled; each stored view is then released.
    drivingLicensePicView.setOnClickListener(null);
    drivingLicensePicView = null;
    userCarPictureView.setOnClickListener(null);
    userCarPictureView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    plateLayoutView.setOnClickListener(null);
    plateLayoutView = null;
  }
}
