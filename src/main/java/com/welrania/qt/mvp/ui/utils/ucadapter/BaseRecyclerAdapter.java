/*
 * Adds nothing to BaseAdapter but names: its listener type extends BaseAdapter's, so an instance
 * of it can be passed to setOnItemClickListener.
 */
package com.welrania.qt.mvp.ui.utils.ucadapter;

import android.content.Context;

/**
 * BaseAdapter under the name the shared-parking list (ShareCarActivity) uses; rows, data and
 * clicks work as there.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseAdapter<T> {

    public interface OnItemClickListener extends BaseAdapter.OnItemClickListener {
    }

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }
}
