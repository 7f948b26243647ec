/*
 * Wraps LinearLayoutManager's layout pass in a catch, so an index mismatch between the adapter and
 * RecyclerView's saved state does not crash the app.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import me.jessyan.art.b.e;

/**
 * LinearLayoutManager that survives RecyclerView's "Inconsistency detected" error, which comes
 * when the list changes under a layout pass: the pass is dropped and the next one lays out the
 * new data.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ex) {
            // The exception is not rethrown; its message is passed to e.a.
            e.a("WrapContentLinearLayoutManager: " + ex.getMessage());
        }
    }
}
