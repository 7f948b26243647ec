/*
 * Flattens groups into one list of positions by counting header, children and footer group by
 * group, asking the subclass for counts each time; only child counts are saved. getItemCount
 * totals the rows and saves each group's child count. locate turns a position back into group, row
 * type and child index for view types and binding. firstRowOf sums earlier groups to find where a
 * group starts for the partial notify calls.
 */
package com.welrania.qt.mvp.ui.widget.groupadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrania.qt.mvp.ui.widget.groupadapter.holder.BaseViewHolder;

/**
 * RecyclerView adapter over groups: each group is an optional header row, its child rows and an
 * optional footer row, in that order. A subclass gives the counts, the three row layouts and
 * binds each kind of row. After the data changes it calls changeDataSet, or changeGroup,
 * insertChildren / removeChildren for one group; removeChildren removes as many rows as the group
 * showed before, so the subclass may drop the children first.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;
    /** Rows of each group as last shown; removeChildren reads the old child count from here. */
    private int[] shownChildren = new int[0];

    /**
     * The context may be null: rows are inflated with their parent's context.
     */
    public GroupedRecyclerViewAdapter(Context context) {
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * onCreateViewHolder passes the view type it is building, so this always receives TYPE_HEADER,
     * getFooterLayout TYPE_FOOTER and getChildLayout TYPE_CHILD.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int groups = getGroupCount();
        // Rebuilt on every call, so the saved counts are those of the last getItemCount; after the
        // children are dropped, removeChildren must run before anything calls getItemCount.
        shownChildren = new int[groups];
        int count = 0;
        for (int i = 0; i < groups; i++) {
            shownChildren[i] = getChildrenCount(i);
            // Example: group 0 with header, 2 children and footer, and group 1 with header and 1
            // child, give 4 + 2 = 6 rows.
            count += rowsOf(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Each lookup walks the groups before the position, so it costs time in the number of
        // groups.
        return locate(position)[1];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        // The parent's context is used, so the constructor's context is never needed.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] place = locate(position);
        final int group = place[0];
        final int child = place[2];
        if (place[1] == TYPE_HEADER) {
            // Set again on every bind, so the listener always carries the group and child of the
            // row's latest position. Footers get no listener here, and holders are reused only
            // within one view type, so none carries one over.
            holder.itemView.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeaderClick(this, holder, group);
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (place[1] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(this, holder, group, child);
                }
            });
            onBindChildViewHolder(holder, group, child);
        }
    }

    public void changeDataSet() {
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row of one group.
     */
    public void changeGroup(int groupPosition) {
        // The view is told the same number of rows is still there, so use this only when the
        // group's row count is unchanged.
        notifyItemRangeChanged(firstRowOf(groupPosition), rowsOf(groupPosition));
    }

    /**
     * Shows the child rows a group has now, after its header.
     */
    public void insertChildren(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            // Every current child is announced as new, so the group should have shown no children
            // before. In the example above group 1 starts at row 4, so its children go in from row
            // 5.
            notifyItemRangeInserted(firstRowOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0), count);
        }
    }

    /**
     * Takes away the child rows a group showed.
     */
    public void removeChildren(int groupPosition) {
        // A group beyond the saved array counts as showing no children.
        int count = groupPosition < shownChildren.length ? shownChildren[groupPosition] : 0;
        if (count > 0) {
            // The start is counted from current data, so the groups before this one must be
            // unchanged.
            notifyItemRangeRemoved(firstRowOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0), count);
        }
    }

    private int rowsOf(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /**
     * Example: with the groups above, firstRowOf(1) is 4: group 0's header, two children and
     * footer.
     */
    private int firstRowOf(int group) {
        int row = 0;
        for (int i = 0; i < group; i++) {
            row += rowsOf(i);
        }
        return row;
    }

    /**
     * {group, row type, child index} of an adapter position.
     */
    private int[] locate(int position) {
        // Example with the groups above: position 5 passes group 0's header (leaving 4), its two
        // children (2) and its footer (1), then group 1's header (0), and lands on {1, TYPE_CHILD,
        // 0}.
        int groups = getGroupCount();
        for (int group = 0; group < groups; group++) {
            if (hasHeader(group)) {
                if (position == 0) {
                    // Headers and footers report child index −1.
                    return new int[]{group, TYPE_HEADER, -1};
                }
                position--;
            }
            int children = getChildrenCount(group);
            if (position < children) {
                return new int[]{group, TYPE_CHILD, position};
            }
            position -= children;
            if (hasFooter(group)) {
                if (position == 0) {
                    return new int[]{group, TYPE_FOOTER, -1};
                }
                position--;
            }
        }
        // Reached only for a position at or past the row total, such as 6 in the example above.
        throw new IndexOutOfBoundsException("no row at this position");
    }
}
