/*
 * Binds bookable berth rows into the same row layout the shared-lot list uses. Name, address, free
 * slow-charge count, fees and distance are filled, and no block's visibility is changed.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.SubscribeBerthBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 预约车位
 */
public class SubscribeBerthAdapter extends BaseAdapter<SubscribeBerthBean> {

    public SubscribeBerthAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, SubscribeBerthBean item, int position) {
        holder.setText2(R.id.tv_name, item.getTitle());
        holder.setText2(R.id.tv_adress, item.getAddress());
        holder.setText2(R.id.tv_yes_num, item.getSlowEmptyNum());
        // The fees are raw values with unit suffixes appended, so a service price of 5 and a stop
        // price of 3 show as 5元 and 3元/小时.
        holder.setText2(R.id.tv_service_cost,item.getServicePrice() + "元");
        holder.setText2(R.id.tv_stop_cost, item.getStopPrice() + "元/小时");
        holder.setText2(R.id.distance, item.getDistance());
    }

    @Override
    protected int getItemLayout(int position, SubscribeBerthBean item) {
        return R.layout.item_subscribe_car_layout;
    }
}
