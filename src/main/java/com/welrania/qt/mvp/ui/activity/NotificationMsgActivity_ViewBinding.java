/*
 * Binds the four views that NotificationMsgActivity marks with @BindView by looking each one up by
 * id in the given root view and casting it to the field's type, and clears those fields again on
 * unbind.
 */
package com.welrania.qt.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class NotificationMsgActivity_ViewBinding implements Unbinder {
    private NotificationMsgActivity target;

    /**
     * Every lookup is required: findRequiredViewAsType throws, naming the field, if the id is
     * missing or the view has another type, so the layout must contain all four ids.
     */
    @UiThread
    public NotificationMsgActivity_ViewBinding(NotificationMsgActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    }

    /**
     * Throws if called a second time, because the target is cleared on the first call; after this
     * the activity's view fields are null and must not be used.
     */
    @Override
    @CallSuper
    public void unbind() {
        NotificationMsgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadDataLayout = null;
    }
}
