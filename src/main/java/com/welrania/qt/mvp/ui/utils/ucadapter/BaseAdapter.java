/*
 * Backs a RecyclerView with its own list of items, whose editing methods send the matching notify
 * calls. The row layout id comes down a chain of overridable hooks and doubles as the view type,
 * so onCreateViewHolder can inflate it directly; binding likewise runs through a chain ending in
 * bindItem. Click listeners are attached on every bind and read the listener fields only when
 * tapped.
 */
package com.welrania.qt.mvp.ui.utils.ucadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. A subclass names its row layout and binds a row; each of
 * the two hooks stands under several names (getItemLayoutId / getLayoutId / getItemLayout, and
 * convert / onBindViewHolder2 / bindItem), and a subclass overrides one of each. The layout id is
 * the row's view type. A click or long click on a row goes to the listeners with the row's item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object itemData, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, Object itemData, int position);
    }

    /**
     * The adapter's own list; entries of outside lists are copied in and the outside lists are
     * never kept.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * The context may be null: rows are inflated with their parent's context.
     */
    public BaseAdapter(Context context) {
    }

    /**
     * Each hook calls the next, so overriding any one of the three stops the chain there;
     * overriding none reaches getItemLayout, which throws as soon as the first row needs its view
     * type.
     */
    protected int getItemLayoutId(int position, T item) {
        return getLayoutId(position, item);
    }

    protected int getLayoutId(int position, T item) {
        return getItemLayout(position, item);
    }

    protected int getItemLayout(int position, T item) {
        throw new IllegalStateException(getClass().getSimpleName() + " names no row layout");
    }

    /**
     * convert hands on to onBindViewHolder2 and then bindItem, which does nothing, so a row with
     * none of the three overridden is inflated but left unbound.
     */
    protected void convert(BaseViewHolder holder, T item, int position) {
        onBindViewHolder2(holder, item, position);
    }

    protected void onBindViewHolder2(BaseViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(BaseViewHolder holder, T item, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as view type, so onCreateViewHolder receives it as viewType and
        // inflates it; rows with the same layout share recycled holders.
        return getItemLayoutId(position, data.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the row take layout params from the RecyclerView while leaving
        // the attaching to the RecyclerView itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final T item = data.get(position);
        // The item is captured at bind time but the position is read at tap time, which is -1 if
        // the row was removed meanwhile; the listener field is also read then, so listeners set
        // after binding still get taps.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener == null) {
                // Returning false leaves the long press unconsumed when no one listens.
                return false;
            }
            onItemLongClickListener.onItemLongClick(v, item, holder.getAdapterPosition());
            return true;
        });
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the rows; null leaves the list empty.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The same as setData.
     */
    public void a(List<T> list) {
        setData(list);
    }

    /**
     * Appends rows, as the next page of a list.
     */
    public void addData(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int start = data.size();
            data.addAll(list);
            // With 10 rows and 5 new ones this reports positions 10 to 14 as inserted, so only
            // they are bound.
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one move up; rebinding them refreshes the position their
            // convert received. Removing position 2 of 5 leaves 4 rows and rebinds positions 2 and
            // 3.
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    public void updateItem(int position, T item) {
        if (position >= 0 && position < data.size()) {
            data.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }
}
