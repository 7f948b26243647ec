/*
 * Shows one card per group: a header with the group's arrears total, plate, record count, expand
 * arrow and a select-all box, followed by child rows with amount, address, entry and exit times
 * and a per-row box. Expansion lives in each group entity's expand flag, and getChildrenCount
 * reports zero for a collapsed group, so the base adapter shows only its header. Check state is
 * two-way: a header click sets every child, and a child click recomputes the group's clickAll
 * flag. Both paths then call changeGroup and notify changeListener so the owner can react to the
 * new selection.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ChildEntity;
import com.welrania.qt.mvp.model.entity.ExpandableGroupEntity;
import com.welrania.qt.mvp.ui.utils.AmountFormatUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.widget.groupadapter.adapter.GroupedRecyclerViewAdapter;
import com.welrania.qt.mvp.ui.widget.groupadapter.holder.BaseViewHolder;

import java.util.ArrayList;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The caller's list is stored by reference, so its entities are what the click handlers and
     * expand methods change.
     */
    private ArrayList<ExpandableGroupEntity> groups;
    private Context context;
    /**
     * Null means checks and expansions update the entities without telling anyone.
     */
    public OnChangeListener changeListener;

    public ExpandableAdapter(Context context, ArrayList<ExpandableGroupEntity> groups) {
        super(context);
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so no other callback is asked for a position.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // collapsed groups show no children
        if (!isGroupExpanded(groupPosition))
            return 0;
        ArrayList<ChildEntity> children = groups.get(groupPosition).getChildren();
        return children != null ? children.size() : 0;

    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header and no footer, so getFooterLayout's 0 goes with hasFooter being
        // false.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_collapse_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExpandableGroupEntity group = groups.get(groupPosition);
        try {
            // If formatting throws, the stack trace is printed and tvTotalMoney is not written in
            // this bind; the plate text below is still set.
            String amountStr = AmountFormatUtils.formatAmount(String.valueOf(group.getArrearageSum()));
            holder.setText(R.id.tvTotalMoney, new SpanUtils()
                    .append("欠费:")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.tv_gary2))
                    .append(amountStr)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.price_color))
                    .append("元")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.tv_gary2))
                    .create());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvGroupPlate, new SpanUtils()
                .append(group.getPlate())
                .setForegroundColor(ContextCompat.getColor(context, R.color.tv_gary2))
                .append("(" + group.getRecordNum() + ")条")
                .setForegroundColor(ContextCompat.getColor(context, R.color.price_color))
                .create());
        ImageView ivState = (ImageView) holder.get(R.id.ivState);
        // When expanded, the arrow is turned 180 degrees and the header takes the top-only card
        // shape so the child rows continue it; when collapsed it takes the standalone shape.
        if (group.isExpand()) {
            ivState.setRotation(180);
            holder.setBackgroundRes(R.id.rlyGroup, R.drawable.shape_expandable_top);
        } else {
            ivState.setRotation(0);
            holder.setBackgroundRes(R.id.rlyGroup, R.drawable.shape_expandable);
        }
        TextView tvGroupPlate = (TextView) holder.get(R.id.tvGroupPlate);
        PlateUtils.setPlateIcon(context, group.getPlateColor(), tvGroupPlate);
        // The value is captured at bind time, and the click handler toggles against this copy
        // rather than re-reading the entity.
        boolean isCheckAll = group.isClickAll();
        if (isCheckAll) {
            holder.setImageResource(R.id.checkGroup, R.drawable.img_xz);
        } else {
            holder.setImageResource(R.id.checkGroup, R.drawable.img_wxz);
        }
        holder.setOnClickListener(R.id.checkGroup, view -> {
            ArrayList<ChildEntity> children = group.getChildren();
            if (isCheckAll) {
                group.setClickAll(false);
                // With a null or empty child list, only the group flag flips.
                if (EmptyUtils.hasItems(children))
                    for (ChildEntity child : children) {
                        child.setCheck(false);
                    }
            } else {
                group.setClickAll(true);
                if (EmptyUtils.hasItems(children))
                    for (ChildEntity child : children) {
                        child.setCheck(true);
                    }
            }
            // changeGroup runs after the group and all its children are updated, then the listener
            // is told.
            changeGroup(groupPosition);
            if (changeListener != null)
                changeListener.onDataChanged();

        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {


        ArrayList<ChildEntity> children = groups.get(groupPosition).getChildren();
        ExpandableGroupEntity group = groups.get(groupPosition);
        ChildEntity child = groups.get(groupPosition).getChildren().get(childPosition);
        // The last row gets the bottom shape that closes the card. With 3 children, positions 0
        // and 1 get the center shape and position 2 gets the bottom shape.
        if (childPosition == (children.size() - 1)) {
            holder.setBackgroundRes(R.id.rlyRoot, R.drawable.shape_expandable_bottom);
        } else {
            holder.setBackgroundRes(R.id.rlyRoot, R.drawable.shape_expandable_center);
        }
        try {
            String amountStr = AmountFormatUtils.formatAmount(String.valueOf(child.getArrearMoney()));
            holder.setText(R.id.itemMoney, new SpanUtils()
                    .append(amountStr)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.price_color))
                    .append("元")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.tv_gary2))
                    .create());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or invalid address writes "" explicitly, so the view is always set on every
        // bind.
        if (EmptyUtils.isValidString(child.getAddress())) {
            holder.setText(R.id.sectionName, child.getAddress());
        } else {
            holder.setText(R.id.sectionName, "");
        }
        // Times are concatenated as they are; a null value prints as "null" through Java string
        // concatenation.
        holder.setText(R.id.inTime, "驶入时间:" + child.getStartTime());
        holder.setText(R.id.outTime, "离开时间:" + child.getEndTime());


        boolean isCheck = child.isCheck();
        if (isCheck) {
            holder.setImageResource(R.id.checkGroupItem, R.drawable.img_xz);
        } else {
            holder.setImageResource(R.id.checkGroupItem, R.drawable.img_wxz);
        }
        holder.setOnClickListener(R.id.checkGroupItem, view -> {
            if (isCheck) {
                child.setCheck(false);
            } else {
                child.setCheck(true);
            }
            // the group is fully checked only when every child is checked
            int aCount = 0;
            for (ChildEntity entity : children) {
                if (entity.isCheck()) {
                    aCount += 1;
                }
            }
            // With 3 children of which 2 are checked, aCount is 2, which is not 3, so clickAll is
            // false; checking the third gives 3 == 3, so clickAll is true.
            if (!(children.size() == aCount)) {
                group.setClickAll(false);
            } else {
                group.setClickAll(true);
            }
            changeGroup(groupPosition);
            if (changeListener != null)
                changeListener.onDataChanged();
        });
    }

    /**
     * Read by getChildrenCount, so this flag alone decides whether a group's children exist for
     * the base adapter.
     */
    public boolean isGroupExpanded(int groupPosition) {
        return groups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set first, so insertChildren sees the nonzero count; without animation,
     * changeDataSet refreshes everything instead.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        groups.get(groupPosition).setExpand(true);
        if (animate)
            insertChildren(groupPosition);
        else
            changeDataSet();
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * The flag is cleared before removeChildren or changeDataSet, so the children count is already
     * zero when either runs.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        groups.get(groupPosition).setExpand(false);
        if (animate)
            removeChildren(groupPosition);
        else
            changeDataSet();
    }

    /**
     * Fired after any check change made from a header or a child row.
     */
    public interface OnChangeListener {
        void onDataChanged();
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
