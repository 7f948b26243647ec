/*
 * Renders a list of section payment records. Each row shows the operation time and, for a
 * recognised order type, a status label, an amount caption and the paid amount with its unit
 * suffix. All six handled types format the amount the same way and differ only in their two
 * labels.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.SectionRecordDetailDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class HisPageAdapter extends BaseAdapter<SectionRecordDetailDto> {
    public HisPageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId(int viewType, SectionRecordDetailDto data) {
        // A single layout serves every record, whatever the viewType.
        return R.layout.item_loadparkdetail;
    }

    @Override
    protected void onBindViewHolder2(BaseViewHolder holder, SectionRecordDetailDto sectionRecordDto, int position) {
        // There is no else branch, so the time view is not written when opTime is invalid.
        if (EmptyUtils.isValidString(sectionRecordDto.getOpTime()))
            holder.setText2(R.id.time, sectionRecordDto.getOpTime());
        // The handled types are "10", "11", "12", "20", "21" and "0"; any other type writes none
        // of status, priceStatus or price.
        if ("10".equals(sectionRecordDto.getOrderType())) {
            holder.setText2(R.id.status, "预付费");
            holder.setText2(R.id.priceStatus, "预付费金额: ");
            // A valid payMoney gets the unit suffix, so "8.5" becomes "8.5元"; a null or invalid
            // value shows "0元".
            if (EmptyUtils.isValidString(sectionRecordDto.getPayMoney())) {
                holder.setText2(R.id.price, sectionRecordDto.getPayMoney() + "元");
            } else {
                holder.setText2(R.id.price, "0元");
            }
        } else if ("11".equals(sectionRecordDto.getOrderType())) {
            holder.setText2(R.id.status, "后付费");
            holder.setText2(R.id.priceStatus, "后付费金额: ");
            if (EmptyUtils.isValidString(sectionRecordDto.getPayMoney())) {
                holder.setText2(R.id.price, sectionRecordDto.getPayMoney() + "元");
            } else {
                holder.setText2(R.id.price, "0元");
            }
        } else if ("12".equals(sectionRecordDto.getOrderType())) {
            holder.setText2(R.id.status, "结算付费");
            holder.setText2(R.id.priceStatus, "结算付费金额: ");
            if (EmptyUtils.isValidString(sectionRecordDto.getPayMoney())) {
                holder.setText2(R.id.price, sectionRecordDto.getPayMoney() + "元");
            } else {
                holder.setText2(R.id.price, "0元");
            }
        } else if ("20".equals(sectionRecordDto.getOrderType())) {
            holder.setText2(R.id.status, "欠费补缴");
            holder.setText2(R.id.priceStatus, "欠费补缴金额: ");
            if (EmptyUtils.isValidString(sectionRecordDto.getPayMoney())) {
                holder.setText2(R.id.price, sectionRecordDto.getPayMoney() + "元");
            } else {
                holder.setText2(R.id.price, "0元");
            }

        } else if ("21".equals(sectionRecordDto.getOrderType())) {
            holder.setText2(R.id.status, "退费充值");
            holder.setText2(R.id.priceStatus, "退费充值: ");
            if (EmptyUtils.isValidString(sectionRecordDto.getPayMoney())) {
                holder.setText2(R.id.price, sectionRecordDto.getPayMoney() + "元");
            } else {
                holder.setText2(R.id.price, "0元");
            }

        } else if ("0".equals(sectionRecordDto.getOrderType())) {
            holder.setText2(R.id.status, "场内付费");
            holder.setText2(R.id.priceStatus, "付费金额: ");
            if (EmptyUtils.isValidString(sectionRecordDto.getPayMoney())) {
                holder.setText2(R.id.price, sectionRecordDto.getPayMoney() + "元");
            } else {
                holder.setText2(R.id.price, "0元");
            }

        }
    }
}
