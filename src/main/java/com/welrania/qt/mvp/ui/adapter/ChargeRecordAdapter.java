/*
 * Fills each row of the hire record layout from a SubscribePilesBean: the title, the address, the
 * open time, and the price followed by the yuan unit.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.SubscribePilesBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class ChargeRecordAdapter extends BaseAdapter<SubscribePilesBean> {

    public ChargeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubscribePilesBean item, int position) {
        // Values are written without checks, so string concatenation turns a null address or price
        // into the text "null" inside its label.
        holder.setText(R.id.tv_adress, item.getTitle());
        holder.setText(R.id.tv_car_num, "详细地址: " + item.getAddress());
        holder.setText(R.id.tv_hire_price, "停车费用: " + item.getPrice() + "元");
        holder.setText(R.id.tv_time, item.getOpenTime());
    }

    @Override
    protected int getItemLayoutId(int viewType, SubscribePilesBean item) {
        return R.layout.item_hire_record_layout;
    }

}
