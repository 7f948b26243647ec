/*
 * Binds CarAuthenticationActivity's nine view fields to views in source and forwards clicks on
 * both photo views and the submit button to the activity's onViewClicked. Each lookup throws
 * IllegalStateException if the id is missing or the view has another type. The three clickable
 * views are also kept here so that unbind, which may run only once, can remove their listeners
 * after nulling the activity's fields.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class CarAuthenticationActivity_ViewBinding implements Unbinder {
    private CarAuthenticationActivity target;

    /**
     * Separate from the activity's fields, which unbind clears first; these are the references the
     * listeners are removed from.
     */
    private View imgPhoto01View;
    private View imgPhoto02View;
    private View tvSureView;

    @UiThread
    public CarAuthenticationActivity_ViewBinding(final CarAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", SuperTextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", SuperTextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
        target.tempTv01 = Utils.findRequiredViewAsType(source, R.id.temp_tv01, "field 'tempTv01'", TextView.class);
        // The description names both the field and onViewClicked, so a missing img_photo01 is
        // reported as breaking both.
        view = Utils.findRequiredView(source, R.id.img_photo01, "field 'imgPhoto01' and method 'onViewClicked'");
        target.imgPhoto01 = Utils.castView(view, R.id.img_photo01, "field 'imgPhoto01'", ImageView.class);
        imgPhoto01View = view;
        // The debounced listener passes the clicked view on, and onViewClicked tells the three
        // sources apart with view.getId(), so the three ids must stay distinct.
        imgPhoto01View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_photo02, "field 'imgPhoto02' and method 'onViewClicked'");
        target.imgPhoto02 = Utils.castView(view, R.id.img_photo02, "field 'imgPhoto02'", ImageView.class);
        imgPhoto02View = view;
        imgPhoto02View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        // tv_sure must be a SuperButton in the layout, otherwise castView throws here.
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SuperButton.class);
        tvSureView = view;
        tvSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarAuthenticationActivity target = this.target;
        // A second unbind finds target already null and throws before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvCarNum = null;
        target.tvCarType = null;
        target.etName = null;
        target.etCarNumber = null;
        target.tempTv01 = null;
        target.imgPhoto01 = null;
        target.imgPhoto02 = null;
        target.tvSure = null;

        // Removing the listeners also releases the activity they capture through target.
        imgPhoto01View.setOnClickListener(null);
        imgPhoto01View = null;
        imgPhoto02View.setOnClickListener(null);
        imgPhoto02View = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
