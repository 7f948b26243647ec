/*
 * Binds BuyCardSelectActivity's view fields to the views in source and wires three of them to the
 * activity's onViewClicked. The constructor looks up each id, casts the view to the field's type
 * and stores it on the activity. For sexLayout, rlyTime and superButton it also keeps its own
 * reference and installs a debounced listener that forwards the clicked view. unbind reverses this
 * once: it clears the activity's fields, then detaches and drops the three listeners, and a second
 * call throws.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class BuyCardSelectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    private BuyCardSelectActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * views to remove their click listeners.
     */
    private View sexLayoutView;
    private View rlyTimeView;
    private View superButtonView;

    @UiThread
    public BuyCardSelectActivity_ViewBinding(final BuyCardSelectActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.tvBindCar = Utils.findRequiredViewAsType(source, R.id.tv_bind_car, "field 'tvBindCar'", TextView.class);
        // findRequiredView throws IllegalStateException if source has no view with this id, and
        // castView throws if the view is not a RelativeLayout; the description string is what
        // appears in that error, so a layout mismatch fails here at bind time.
        view = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout' and method 'onViewClicked'");
        target.sexLayout = Utils.castView(view, R.id.sexLayout, "field 'sexLayout'", RelativeLayout.class);
        sexLayoutView = view;
        // DebouncingOnClickListener ignores further clicks until the next frame is posted, so a
        // rapid double tap reaches onViewClicked once; all three listeners call the same method
        // and pass the clicked view through.
        sexLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view01 is stored as a plain View with no cast, so a view of any type with this id
        // satisfies the binding.
        target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
        target.tvValid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'tvValid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyTime, "field 'rlyTime' and method 'onViewClicked'");
        target.rlyTime = Utils.castView(view, R.id.rlyTime, "field 'rlyTime'", RelativeLayout.class);
        rlyTimeView = view;
        rlyTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.superButton, "field 'superButton' and method 'onViewClicked'");
        target.superButton = Utils.castView(view, R.id.superButton, "field 'superButton'", SuperButton.class);
        superButtonView = view;
        superButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local and clearing it first means a second call sees null and
        // throws before touching anything.
        BuyCardSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvBindCar = null;
        target.sexLayout = null;
        target.view01 = null;
        target.tvValid = null;
        target.rlyTime = null;
        target.etName = null;
        target.superButton = null;
        target.llyBottom = null;

        // Listeners are detached through the kept references because the activity's fields were
        // nulled just above; removing them also drops each listener's captured reference to the
        // activity.
        sexLayoutView.setOnClickListener(null);
        sexLayoutView = null;
        rlyTimeView.setOnClickListener(null);
        rlyTimeView = null;
        superButtonView.setOnClickListener(null);
        superButtonView = null;
    }
}
