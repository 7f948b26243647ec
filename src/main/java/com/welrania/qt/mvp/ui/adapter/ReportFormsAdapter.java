/*
 * Binds each FormsBean to a row with its time, its price and a status word chosen from its type.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.FormsBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class ReportFormsAdapter extends BaseAdapter<FormsBean> {
    public ReportFormsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int i, FormsBean formsBean) {
        return R.layout.item_report_forms_layout;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FormsBean formsBean, int i) {
        // Time and price are set as given, with no empty checks.
        baseViewHolder.setText2(R.id.tv_time,formsBean.getTime());
        baseViewHolder.setText2(R.id.tv_price,formsBean.getPrice());
        // Type "0" shows 待使用 (awaiting use) and "1" shows 租赁中 (leasing). Any other value,
        // including null, shows 已结束 (ended).
        if ("0".equals(formsBean.getType()))
            baseViewHolder.setText2(R.id.tv_inactive,"待使用");
        else if ("1".equals(formsBean.getType()))
            baseViewHolder.setText2(R.id.tv_inactive,"租赁中");
        else
            baseViewHolder.setText2(R.id.tv_inactive,"已结束");
    }
}
