/*
 * Binding only: each ShareParkBean fills the two text views of the shared row layout, and click
 * delivery is left to BaseRecyclerAdapter.
 */
package com.welrania.qt.view.list.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ShareParkBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseRecyclerAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 共享停车场列表: each lot's name and its free berths; a tap goes to the OnItemClickListener with
 * the lot.
 */
public class ShareParkAdapter extends BaseRecyclerAdapter<ShareParkBean> {

    public ShareParkAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int position, ShareParkBean item) {
        // One layout for every row, whatever the item or position.
        return R.layout.widget_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareParkBean item, int position) {
        holder.setText(R.id.widget_item_title, item.getName());
        // The count is joined as text, so 3 shows as 3余位.
        holder.setText(R.id.widget_item_content, item.getBerthEmptyNum() + "余位");
    }
}
