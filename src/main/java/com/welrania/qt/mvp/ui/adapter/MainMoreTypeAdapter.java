/*
 * Shows a list of entries, each drawing its icon from the bean's resource id and its label from
 * the bean's name.
 */
package com.welrania.qt.mvp.ui.adapter;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.MainMoreTypeBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class MainMoreTypeAdapter extends BaseAdapter<MainMoreTypeBean> {

    @Override
    protected void onBindViewHolder2(BaseViewHolder holder, MainMoreTypeBean bean, int position) {
        holder.setImageResource2(R.id.iv_img, bean.resId);
        holder.setText2(R.id.tv_name, bean.name);
    }

    @Override
    protected int getLayoutId(int viewType, MainMoreTypeBean data) {
        return R.layout.item_main_more_type_layout;
    }

    /**
     * This constructor is protected, so only subclasses or classes in this package can create the
     * adapter; it passes a null context to BaseAdapter.
     */
    protected MainMoreTypeAdapter() {
        super(null);
    }
}
