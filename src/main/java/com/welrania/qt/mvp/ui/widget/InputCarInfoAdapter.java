/*
 * Feeds a keypad grid with one plain TextView per string, built in code and recycled through
 * convertView.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Keys of the plate input pad of InputCarInfoDialog: one cell per string of the list, shown as
 * given (the list is kept, not copied).
 */
public class InputCarInfoAdapter extends BaseAdapter {

    private final Context context;
    private List<String> mList;

    public InputCarInfoAdapter(Context context, List<String> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Swaps the list without calling notifyDataSetChanged, so the grid shows the new keys only
     * after the caller notifies it.
     */
    public void setmList(List<String> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as no keys, so getItem and getView are then not asked for any
        // position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view always came from this method, so it is a TextView; styling is applied
        // only when a cell is new, since a recycled cell keeps it.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(0, pad, 0, pad);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setTextColor(Color.BLACK);
            cell.setBackgroundColor(Color.WHITE);
        }
        cell.setText(mList.get(position));
        return cell;
    }
}
