/*
 * Shows a list of plain strings, one per row, each in the tvName text of the search row layout.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class BuyCardSearchAdapter extends BaseAdapter<String> {


    public BuyCardSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType, String item) {
        return R.layout.item_buy_card_search_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        // Items that fail the validity check still get an empty string written, so every row has
        // its text set.
        if (EmptyUtils.isValidString(item)) {
            holder.setText(R.id.tvName, item);
        } else {
            holder.setText(R.id.tvName, "");
        }
    }
}
