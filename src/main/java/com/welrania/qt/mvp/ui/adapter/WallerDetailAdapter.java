/*
 * Lists wallet history entries. The order type picks a label and a sign for the amount, and the
 * operation time is formatted through DateUtils. The only constructor is protected and passes null
 * to the base, so instances can be made only by subclasses or by code in this package.
 */
package com.welrania.qt.mvp.ui.adapter;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.UserRecordPageDto;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 钱包明细
 */
public class WallerDetailAdapter extends BaseAdapter<UserRecordPageDto> {


    @Override
    protected void bindItem(BaseViewHolder holder, UserRecordPageDto model, int position) {
        //设置内容
        //0: 充值 1：过路 2：停车 3：退费 4：补缴
        if ("0".equals(model.getOrderType())) {
            // Types 0 and 3 get a + prefix and types 1, 2 and 4 a - prefix, so type 2 with 15
            // shows -15. Any other type leaves both the label and the amount unset.
            holder.setText2(R.id.tv_inactive, "充值");
            holder.setText2(R.id.tv_price, "+" + model.getChangeMoney());
        } else if ("1".equals(model.getOrderType())) {
            holder.setText2(R.id.tv_inactive, "道路-付费");
            holder.setText2(R.id.tv_price, "-" + model.getChangeMoney());
        } else if ("2".equals(model.getOrderType())) {
            holder.setText2(R.id.tv_inactive, "停车场--付费");

            holder.setText2(R.id.tv_price, "-" + model.getChangeMoney());
        } else if ("3".equals(model.getOrderType())) {
            holder.setText2(R.id.tv_inactive, "退费" + "");
            holder.setText2(R.id.tv_price, "+" + model.getChangeMoney());
        } else if ("4".equals(model.getOrderType())) {
            holder.setText2(R.id.tv_inactive, "补缴");
            holder.setText2(R.id.tv_price, "-" + model.getChangeMoney());
        }

        //设置时间
        if (EmptyUtils.isValidString(model.getOpTime())) {
            // opTime must parse as a long, because a non-numeric string makes parseLong throw.
            // Values that isValidString rejects fall back to 时间获取失败.
            holder.setText2(R.id.tv_time, DateUtils.formatDateTime(Long.parseLong(model.getOpTime())));

        } else {
            holder.setText2(R.id.tv_time, "时间获取失败");
        }

    }

    @Override
    protected int getItemLayout(int position, UserRecordPageDto item) {
        return R.layout.item_report_forms_layout;
    }

    protected WallerDetailAdapter() {
        super(null);
    }
}
