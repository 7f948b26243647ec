/*
 * Keeps, per row, a cache from view id to the view found under itemView, so repeated binds of a
 * recycled row skip the view-tree search; every setter goes through findView.
 */
package com.welrania.qt.mvp.ui.utils.ucadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of BaseAdapter: finds a row's views by id once and keeps them. Each setter stands
 * under two names (setText and setText2, ...); both do the same.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        // The cache assumes the row's views are never replaced; a lookup that finds nothing stores
        // null, and the next call searches again.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the id is not a TextView; the image setters do the same for a
     * view that is not an ImageView.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public void setText2(int id, CharSequence text) {
        setText(id, text);
    }

    /**
     * Size in sp.
     */
    public void setTextSize2(int id, int size) {
        ((TextView) findView(id)).setTextSize(size);
    }

    /**
     * false hides the view and frees its space (GONE).
     */
    public void setVisible(int id, boolean visible) {
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) findView(id)).setImageResource(resId);
    }

    public void setImageResource2(int id, int resId) {
        setImageResource(id, resId);
    }

    public void setBackgroundResource(int id, int resId) {
        findView(id).setBackgroundResource(resId);
    }

    public void setBackgroundResource2(int id, int resId) {
        setBackgroundResource(id, resId);
    }

    /**
     * A click listener on a child view takes the taps on that view, so they do not reach the row
     * listener BaseAdapter sets on itemView.
     */
    public void setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
    }

    public void setOnClickListener2(int id, View.OnClickListener listener) {
        setOnClickListener(id, listener);
    }
}
