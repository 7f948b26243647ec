/*
 * List adapter that shows location results as a title row over an address row, recycling row views
 * through a holder kept in each view's tag. setLocations swaps the whole list and tells an
 * optional ItemListener whether the new data has any rows.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.widget.map.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends BaseAdapter {

    private Context            context;
    /**
     * Starts empty so getCount returns 0 before any data arrives; setLocations replaces this
     * reference rather than filling it.
     */
    private List<LocationBean> locations = new ArrayList<>();
    private ItemListener       listener;

    public PoiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered; the holder stored as its
        // tag spares later findViewById calls.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.app_list_item_poi, null);
            viewHolder.titleView = convertView.findViewById(R.id.tv_title);
            viewHolder.addressView = convertView.findViewById(R.id.tv_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LocationBean info = (LocationBean) getItem(position);
        if (EmptyUtils.isNonEmptyString(info.getTitle())) {
            viewHolder.titleView.setText(info.getTitle());
        } else {
            // Clearing the text matters because a recycled row would otherwise keep the previous
            // item's title.
            viewHolder.titleView.setText("");
        }
        if (EmptyUtils.isValidString(info.getContent())) {
            viewHolder.addressView.setText(info.getContent());
        } else {
            // Shows a fixed message saying the detailed address could not be fetched.
            viewHolder.addressView.setText("获取详细地址失败");
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView titleView;
        public TextView addressView;
    }

    public void setLocations(List<LocationBean> locations) {
        this.locations = locations;
        // If a listener is set, it gets onDataLoaded for one or more items and onDataEmpty for
        // zero.
        if (locations.size() > 0) {
            if (null != listener) {
                listener.onDataLoaded();
            }
        } else {
            if (null != listener) {
                listener.onDataEmpty();
            }
        }
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public interface ItemListener {
        void onDataLoaded();

        void onDataEmpty();
    }
}
