/*
 * Lists monthly bill groups, where each header shows the month plus consumption and recharge
 * totals summed from that group's children. Each child row shows a label and a signed amount
 * chosen by order type, and a formatted operation time. Groups are never collapsed: every child is
 * always counted and shown.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ChildBean;
import com.welrania.qt.mvp.model.entity.GroupBean;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.NumberFormatUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.widget.groupadapter.adapter.GroupedRecyclerViewAdapter;
import com.welrania.qt.mvp.ui.widget.groupadapter.holder.BaseViewHolder;

import java.util.ArrayList;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Kept by reference from the constructor; a null list gives zero groups.
     */
    private ArrayList<GroupBean> groups;

    public GroupedListAdapter(Context context, ArrayList<GroupBean> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildBean> children = groups.get(groupPosition).getChildren();
        // A null child list counts as zero rows, and the header loop relies on the same count.
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_report_forms_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupBean goodsGroupBean = groups.get(groupPosition);
        // The header title is the group's team value followed by the monthly-bill suffix.
        holder.setText(R.id.tv_header, goodsGroupBean.getTeam() + "月账单");
        double consume = 0;
        double recharge = 0;
        // Types 0, 3 and 5 add to recharge, matching the plus sign in the child rows; 1, 2 and 4
        // add to consume. Other types are ignored. parseDouble throws on a
        // null or non-numeric amount, and a null child list counts as no children.
        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
            // Example: children of type 0 "50", type 1 "12.5" and type 4 "3" give recharge 50.0
            // and consume 15.5.
            ChildBean child = groups.get(groupPosition).getChildren().get(i);
            if ("0".equals(child.getOrderType())) {
                recharge = recharge + Double.parseDouble(child.getChangeMoney());
            } else if ("1".equals(child.getOrderType())) {
                consume = consume + Double.parseDouble(child.getChangeMoney());
            } else if ("2".equals(child.getOrderType())) {
                consume = consume + Double.parseDouble(child.getChangeMoney());
            } else if ("3".equals(child.getOrderType())) {
                recharge = recharge + Double.parseDouble(child.getChangeMoney());
            } else if ("4".equals(child.getOrderType())) {
                consume = consume + Double.parseDouble(child.getChangeMoney());
            } else if ("5".equals(child.getOrderType())) {
                recharge = recharge + Double.parseDouble(child.getChangeMoney());
            }

        }
        // Each double is turned into a string by String.valueOf and then formatted by
        // formatOneDecimal before it is joined into a single text line holding both totals.
        holder.setText(R.id.tv_child, new SpanUtils().append("本月消费总金额:").append("¥"+ NumberFormatUtils.formatOneDecimal(String.valueOf(consume))).setForegroundColor(Color.parseColor("#F8B551")).append("充值总金额:").append("￥" + NumberFormatUtils.formatOneDecimal(String.valueOf(recharge))).setForegroundColor(Color.parseColor("#F8B551")).create().toString());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Order types other than "0" to "5" write neither the label nor the amount for this row.
        ChildBean itemChild = groups.get(groupPosition).getChildren().get(childPosition);
        if ("0".equals(itemChild.getOrderType())) {
            holder.setText(R.id.tv_inactive, "充值");
            // The amount string is shown as it is, with only a sign placed in front; it is not
            // parsed here.
            holder.setText(R.id.tv_price, "+" + itemChild.getChangeMoney());
        } else if ("1".equals(itemChild.getOrderType())) {
            holder.setText(R.id.tv_inactive, "道路-付费");
            holder.setText(R.id.tv_price, "-" + itemChild.getChangeMoney());
        } else if ("2".equals(itemChild.getOrderType())) {
            holder.setText(R.id.tv_inactive, "停车场--付费");
            holder.setText(R.id.tv_price, "-" + itemChild.getChangeMoney());
        } else if ("3".equals(itemChild.getOrderType())) {
            holder.setText(R.id.tv_inactive, "退费");
            holder.setText(R.id.tv_price, "+" + itemChild.getChangeMoney());
        } else if ("4".equals(itemChild.getOrderType())) {
            holder.setText(R.id.tv_inactive, "补缴");
            holder.setText(R.id.tv_price, "-" + itemChild.getChangeMoney());
        } else if ("5".equals(itemChild.getOrderType())) {
            holder.setText(R.id.tv_inactive, "注册送");
            holder.setText(R.id.tv_price, "+" + itemChild.getChangeMoney());
        }
        // opTime must parse as a long, or Long.parseLong throws NumberFormatException; an invalid
        // or empty string shows the fallback text instead.
        if (EmptyUtils.isValidString(itemChild.getOpTime())) {
            holder.setText(R.id.tv_time, DateUtils.formatDateTime(Long.parseLong(itemChild.getOpTime())));
        } else {
            holder.setText(R.id.tv_time, "时间获取失败");
        }
    }
}
