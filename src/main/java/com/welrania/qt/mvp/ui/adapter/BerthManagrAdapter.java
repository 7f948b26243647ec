/*
 * Binds BerthManageBean rows to the berth manager layout. Each row shows the address, berth code,
 * tenant count and total, plus a SuperTextView that carries the publish time and a status word
 * chosen by type.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.BerthManageBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class BerthManagrAdapter extends BaseAdapter<BerthManageBean> {
    public BerthManagrAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, BerthManageBean item, int position) {
        holder.setText2(R.id.tv_adress, item.getTitle());
        holder.setText2(R.id.tv_car_num, "车位编号: " + item.getBerthCode());
        holder.setText2(R.id.tvHireNum, "租户数量: " + item.getHireNum());
        holder.setText2(R.id.tvTotal, "收益总额: " + item.getTotlePrice());
        SuperTextView tvTime = (SuperTextView) holder.findView(R.id.tvTime);
        tvTime.a(item.getPublicTime());
        // Type "0" and type "1" each select their own status word. Any other value, including
        // null, gets the third word, since "0".equals(null) is false.
        if ("0".equals(item.getType())) {
            tvTime.b("审核中");
        } else if ("1".equals(item.getType())) {
            tvTime.b("租用中");
        } else {
            tvTime.b("未通过");
        }

    }

    @Override
    protected int getItemLayoutId(int position, BerthManageBean item) {
        return R.layout.item_car_berth_manager_layout;
    }
}
