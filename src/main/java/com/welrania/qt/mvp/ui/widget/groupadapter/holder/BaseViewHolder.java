/*
 * Caches a row's child views by id, so repeated binds of a reused holder skip findViewById. The
 * setters look a view up through the cache and set one property.
 */
package com.welrania.qt.mvp.ui.widget.groupadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of GroupedRecyclerViewAdapter (header, child or footer row); keeps the views it has
 * looked up by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = views.get(id);
        // A missing id is stored as null and searched again next time; a found view is searched
        // only once per holder.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked: a mismatched type fails where the caller uses the result.
        return (T) view;
    }

    public void setText(int id, CharSequence text) {
        // The id must name a TextView.
        this.<TextView>get(id).setText(text);
    }

    public void setImageResource(int id, int resId) {
        this.<ImageView>get(id).setImageResource(resId);
    }

    public void setBackgroundRes(int id, int resId) {
        get(id).setBackgroundResource(resId);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        get(id).setOnClickListener(listener);
    }
}
