/*
 * Fills each shared-lot row with the lot's title, address and opening window. It reuses the
 * booking row layout and hides that layout's price and availability blocks.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.ShareParkCarBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 共享车位停车场
 */
public class ShareParkCarAdapter extends BaseAdapter<ShareParkCarBean> {

    public ShareParkCarAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, ShareParkCarBean item, int position) {
        holder.setText2(R.id.tv_name, item.getTitle());
        holder.setText2(R.id.tv_adress, item.getAddress());
        // Start and end times are joined with a dash, so 08:00 and 18:00 show as 时间:08:00-18:00.
        holder.setText2(R.id.tv_service, "时间:" + item.getStartTime() + "-" + item.getEndTime());
        // Both blocks belong to the shared row layout, and every bind hides them.
        holder.setVisible(R.id.lly_stop_price, false);
        holder.setVisible(R.id.lly_yes, false);
    }

    @Override
    protected int getItemLayout(int position, ShareParkCarBean item) {
        return R.layout.item_subscribe_car_layout;
    }
}
