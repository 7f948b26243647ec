/*
 * Renders booking history rows on the hire-record layout: lot title, plate, booking time and a
 * two-state outcome. The layout's hire price field is hidden.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.StopCarRecordBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 预约停车记录
 */
public class SubscribeParkCarRecordAdapter extends BaseAdapter<StopCarRecordBean> {

    public SubscribeParkCarRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, StopCarRecordBean item, int position) {
        // The address slot shows the title and the time slot the time; the plate gets a "车牌号:" prefix.
        holder.setText2(R.id.tv_adress, item.getTitle());
        holder.setText2(R.id.tv_car_num, "车牌号:" + item.getPlate());
        holder.setText2(R.id.tv_time, "预约时间:" + item.getTime());
        holder.setVisible(R.id.tv_hire_price, false);
        // The status flag picks between only two labels: true shows 已驶入 and false shows 已取消, and
        // there is no third label here.
        if(item.getStatus()){
            holder.setText2(R.id.tv_status, "已驶入");
        }else{
            holder.setText2(R.id.tv_status, "已取消");
        }
    }

    @Override
    protected int getItemLayout(int position, StopCarRecordBean item) {
        return R.layout.item_hire_record_layout;
    }
}
