/*
 * Binds each hire record to one row showing its address, space number, fee with its unit, start
 * time, and a status label looked up from the status code.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.HireRecordBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class HireRecordAdapter extends BaseAdapter<HireRecordBean> {

    public HireRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder2(BaseViewHolder holder, HireRecordBean hireRecordBean, int position) {
        holder.setText2(R.id.tv_adress, hireRecordBean.address);
        holder.setText2(R.id.tv_car_num, "车位编号:" + hireRecordBean.carNum);
        holder.setText2(R.id.tv_hire_price, "租赁费用:" + hireRecordBean.hirePrice + "元");
        holder.setText2(R.id.tv_time, hireRecordBean.startTime);
        // Only codes "0", "1" and "2" have labels; any other value, null included, leaves
        // tv_status unwritten in this bind.
        if ("0".equals(hireRecordBean.hireStatus)) {
            holder.setText2(R.id.tv_status, "租用中");
        } else if ("1".equals(hireRecordBean.hireStatus)) {
            holder.setText2(R.id.tv_status, "待使用");
        } else if ("2".equals(hireRecordBean.hireStatus)) {
            holder.setText2(R.id.tv_status, "已结束");
        }
    }

    @Override
    protected int getLayoutId(int viewType, HireRecordBean data) {
        // Every row uses the same layout, whatever the viewType.
        return R.layout.item_hire_record_layout;
    }

}
