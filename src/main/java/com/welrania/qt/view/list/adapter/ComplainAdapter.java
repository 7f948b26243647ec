/*
 * Binds each ComplainDto to the shared one-row layout: the content goes in the title line, and the
 * type and creation time share the second line.
 */
package com.welrania.qt.view.list.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ComplainDto;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 投诉记录列表: 内容, 类型和时间.
 */
public class ComplainAdapter extends BaseAdapter<ComplainDto> {

    public ComplainAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int position, ComplainDto item) {
        // Every row uses the same layout, whatever the item or position.
        return R.layout.widget_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, ComplainDto item, int position) {
        // The values are joined by string concatenation, so a null field shows up as the text
        // null.
        holder.setText(R.id.widget_item_title, "内容: " + item.getProblemContent());
        holder.setText(R.id.widget_item_content, "类型: " + item.getProblemType() + "  时间: " + item.getCreateTime());
    }
}
