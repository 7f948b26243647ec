/*
 * Backs a RecyclerView with a list and a set of checked positions. Every bound row's tap goes to
 * toggle, which applies the choice mode to the checked set, mirrors it onto Checkable items and
 * redraws every row, so convert sees the new state. Subclasses give the layout per position, which
 * is used as view type and inflated directly, and bind each row.
 */
package com.welrania.qt.mvp.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with a choice mode like ListView's: in mode 1 (single) a tap checks the
 * row and unchecks the others, in mode 2 (multiple) a tap toggles the row; 0 checks nothing. The
 * checked rows are kept by position, and an item that is Checkable is told its state too.
 */
public abstract class AbsRecycleAdapter<T> extends RecyclerView.Adapter<AbsRecycleAdapter.VH> {

    public static class VH extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public VH(View itemView) {
            super(itemView);
        }

        /**
         * Finds each id once under itemView and reuses the result on later binds of the recycled
         * row.
         */
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setImageResid(int id, int resId) {
            ((ImageView) getView(id)).setImageResource(resId);
        }
    }

    private final List<T> data = new ArrayList<>();
    /**
     * Keyed by position, not by item, so it is emptied whenever setData replaces the list.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private int choiceMode;

    public abstract void convert(VH holder, T item, int position);

    public abstract int getLayoutId(int position);

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    public void setData(List<T> list) {
        data.clear();
        checked.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The live list: changes made through it are not reported to RecyclerView and leave the
     * checked positions as they were.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Only the checked positions, as keys with the value true.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        // The live array, not a copy; it changes with later taps.
        return checked;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The position is read at tap time; a row no longer in the adapter gives -1, which toggle
        // ignores.
        holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void toggle(int position) {
        if (choiceMode == 0 || position < 0) {
            return;
        }
        // Single mode always checks, so tapping the checked row keeps it checked; any other
        // non-zero mode toggles, e.g. a checked position 3 becomes unchecked.
        boolean check = choiceMode == 1 || !checked.get(position);
        if (choiceMode == 1) {
            // Unchecks every Checkable item first so that at most one stays checked.
            for (int i = 0; i < checked.size(); i++) {
                setItemChecked(checked.keyAt(i), false);
            }
            checked.clear();
        }
        if (check) {
            checked.put(position, true);
        } else {
            checked.delete(position);
        }
        setItemChecked(position, check);
        // A full refresh, since in single mode the row just unchecked may be anywhere in the list.
        notifyDataSetChanged();
    }

    private void setItemChecked(int position, boolean check) {
        if (data.get(position) instanceof Checkable) {
            ((Checkable) data.get(position)).setChecked(check);
        }
    }
}
