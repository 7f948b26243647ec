/*
 * Fills service-outlet rows with title, address and distance on the shared info layout, and sets
 * the title and address text sizes on every bind.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.WebsiteServiceBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 网点服务列表
 */
public class WebsiteServiceAdapter extends BaseAdapter<WebsiteServiceBean> {

    private Context context;

    public WebsiteServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, WebsiteServiceBean item, int position) {
        holder.setText2(R.id.car_name, item.getTitle());
        holder.setText2(R.id.tv_adress, item.getAddress());
        holder.setText2(R.id.distance, item.getDistance());
        // Sizes are applied on each bind, so this list shows a size-16 title over a size-14
        // address whatever sizes the layout defines.
        holder.setTextSize2(R.id.car_name, 16);//左侧标题
        holder.setTextSize2(R.id.tv_adress, 14);

    }


    @Override
    protected int getItemLayout(int position, WebsiteServiceBean item) {
        return R.layout.include_info_layout;
    }
}
