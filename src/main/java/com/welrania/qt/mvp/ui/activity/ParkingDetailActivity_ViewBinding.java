/*
 * Connects ParkingDetailActivity's fields and click handling to the views under a root view. The
 * constructor resolves each id with ButterKnife's Utils and assigns the typed view to the activity
 * field. For the three clickable views (img_call, superbtn, btn_report_forms) it also keeps the
 * untyped view and installs a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind clears every field, detaches those three listeners and can be called only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ParkingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and the guard at the top of unbind relies on this.
     */
    private ParkingDetailActivity target;

    /**
     * The three clickable views are kept here so unbind can still detach their listeners after the
     * matching activity fields have been nulled.
     */
    private View imgCallView;
    private View superbtnView;
    private View reportFormsView;

    @UiThread
    public ParkingDetailActivity_ViewBinding(ParkingDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        View view;
        // A clickable view is found untyped first and cast separately, so the same View can be
        // stored and given a listener. The description string names both the field and the method,
        // so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
        target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
        imgCallView = view;
        // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main
        // thread after a handled one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that onViewClicked can switch on its id; all
                // three listeners share that one method.
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are found and cast in a single call each, and each lookup
        // reads source on its own, so their order does not change the result.
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", SuperTextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", SuperTextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", SuperTextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", SuperTextView.class);
        target.tvCicle = Utils.findRequiredViewAsType(source, R.id.tv_cicle, "field 'tvCicle'", SuperTextView.class);
        target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", SuperTextView.class);
        target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tv_weeks, "field 'tvWeeks'", SuperTextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", SuperTextView.class);
        // The booking button follows the same pattern: it is stored in superbtnView and forwarded
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.superbtn, "field 'superbtn' and method 'onViewClicked'");
        target.superbtn = Utils.castView(view, R.id.superbtn, "field 'superbtn'", SuperButton.class);
        superbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tempLly = Utils.findRequiredViewAsType(source, R.id.temp_lly, "field 'tempLly'", LinearLayout.class);
        target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
        target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
        // The report button is handled the same way and stored in reportFormsView.
        view = Utils.findRequiredView(source, R.id.btn_report_forms, "field 'btnReportForms' and method 'onViewClicked'");
        target.btnReportForms = Utils.castView(view, R.id.btn_report_forms, "field 'btnReportForms'", SuperButton.class);
        reportFormsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAdressB = Utils.findRequiredViewAsType(source, R.id.tv_adress_b, "field 'tvAdressB'", TextView.class);
        target.rlyInfo = Utils.findRequiredViewAsType(source, R.id.rly_info, "field 'rlyInfo'", RelativeLayout.class);
        target.llyInfo2 = Utils.findRequiredViewAsType(source, R.id.lly_info2, "field 'llyInfo2'", LinearLayout.class);
        target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
        target.tvHireNum = Utils.findRequiredViewAsType(source, R.id.tvHireNum, "field 'tvHireNum'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkingDetailActivity target = this.target;
        // A second unbind throws IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.imgCall = null;
        target.tvAdress = null;
        target.tvNum = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCicle = null;
        target.tvMouth = null;
        target.tvWeeks = null;
        target.tvDay = null;
        target.superbtn = null;
        target.tempLly = null;
        target.tempImg = null;
        target.carName = null;
        target.btnReportForms = null;
        target.tvAdressB = null;
        target.rlyInfo = null;
        target.llyInfo2 = null;
        target.llyBottom = null;
        target.tvHireNum = null;
        target.tvTotal = null;

        // Removing the listeners drops the anonymous classes that hold target. The constructor
        // sets all three views before it can return, so they are non-null here.
        imgCallView.setOnClickListener(null);
        imgCallView = null;
        superbtnView.setOnClickListener(null);
        superbtnView = null;
        reportFormsView.setOnClickListener(null);
        reportFormsView = null;
    }
}
