/*
 * Binds OrderDto rows to one layout, showing a label for the order type and the order count.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.OrderDto;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class AllOrderRecordAdapter extends BaseAdapter<OrderDto> {

    public AllOrderRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDto item, int position) {
        // Types 1 and 2 each select their own label. Any other value falls into the third label.
        // The count is shown as a decimal string in every branch.
        if (item.getOrderType() == 1) {
            holder.setText2(R.id.tvTitle, "道路停车");
            holder.setText2(R.id.tvNum, String.valueOf(item.getOrderCount()));
        } else if (item.getOrderType() == 2) {
            holder.setText2(R.id.tvTitle, "停车场停车");
            holder.setText2(R.id.tvNum, String.valueOf(item.getOrderCount()));
        } else {
            holder.setText2(R.id.tvTitle, "月卡");
            holder.setText2(R.id.tvNum, String.valueOf(item.getOrderCount()));
        }

    }

    @Override
    protected int getItemLayoutId(int position, OrderDto item) {
        // Every row uses the same layout whatever its position.
        return R.layout.all_order_record_layout;
    }
}
