/*
 * Binds ParkRecordDetailActivity's view fields to children of a root view, and clears them again
 * later. The constructor looks up each id under source with ButterKnife's Utils and writes the
 * typed view into the activity's package-visible field. unbind reverses this and may run only once
 * per instance: a second call finds target null and throws.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class ParkRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind and is null afterward, which is how
     * unbind detects a repeated call.
     */
    private ParkRecordDetailActivity target;

    @UiThread
    public ParkRecordDetailActivity_ViewBinding(ParkRecordDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required. A layout that lacks one of these ids, or holds a view of
        // another class under it, makes construction throw, so the field types here must match the
        // XML.
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", ImageView.class);
        target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
        target.lly01 = Utils.findRequiredViewAsType(source, R.id.lly01, "field 'lly01'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.inTime = Utils.findRequiredViewAsType(source, R.id.inTime, "field 'inTime'", TextView.class);
        target.outTime = Utils.findRequiredViewAsType(source, R.id.outTime, "field 'outTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkRecordDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the activity's fields are, so any later unbind call hits the
        // guard above instead of clearing fields twice.
        this.target = null;

        target.imgCar = null;
        target.tvCarColor = null;
        target.tvCarPlate = null;
        target.lly01 = null;
        target.tvName = null;
        target.inTime = null;
        target.outTime = null;
        target.recyclerView = null;
        target.titleBar = null;
    }
}
