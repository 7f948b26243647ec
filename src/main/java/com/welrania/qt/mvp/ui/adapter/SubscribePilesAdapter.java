/*
 * Binds bookable charging-pile rows into the booking row layout: name, address, free fast-charge
 * count and two prices.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.SubscribePilesBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 预约车桩
 */
public class SubscribePilesAdapter extends BaseAdapter<SubscribePilesBean> {

    public SubscribePilesAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, SubscribePilesBean item, int position) {
        holder.setText2(R.id.tv_name, item.getTitle());
        holder.setText2(R.id.tv_adress, item.getAddress());
        holder.setText2(R.id.tv_yes_num, item.getFastEmptyNum());
        // Unlike the berth list, the price goes into the service-cost slot and the service price
        // into the stop-cost slot. Both are shown as given, with no unit suffix.
        holder.setText2(R.id.tv_service_cost, item.getPrice());
        holder.setText2(R.id.tv_stop_cost, item.getServicePrice());
    }

    @Override
    protected int getItemLayout(int position, SubscribePilesBean item) {
        return R.layout.item_subscribe_car_layout;
    }
}
