/*
 * Binds OrderRecordActivity's title bar and container by id from the given root view, and sets
 * both fields back to null on unbind.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

public class OrderRecordActivity_ViewBinding implements Unbinder {
    private OrderRecordActivity target;

    /**
     * Both ids are required; if either view is missing or has another type, findRequiredViewAsType
     * throws and names the field.
     */
    @UiThread
    public OrderRecordActivity_ViewBinding(OrderRecordActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    /**
     * Throws if called twice, since the target reference is cleared on the first call before the
     * fields are nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.container = null;
    }
}
