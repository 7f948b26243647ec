/*
 * Binds each string in the list to the plate view of its own row, one row per string, all using
 * the same layout.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class LookRangeAdapter extends BaseAdapter<String> {

    public LookRangeAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    protected void onBindViewHolder2(BaseViewHolder holder, String string, int position) {
        holder.setText2(R.id.plate, string);
    }
    @Override
    protected int getLayoutId(int viewType, String data) {
        return R.layout.item_look_range_layout;
    }
}
