/*
 * Shows each AddressDto search result with its name, its detailed address and its distance from
 * the origin passed in at construction. A missing name or address shows a fixed failure message
 * instead. Distance text is set only when both the result's point and the origin are present.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.AddressDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.GeoUtils;
import com.welrania.qt.mvp.ui.utils.NumberFormatUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class SearchAdapter extends BaseAdapter<AddressDto> {

    /**
     * The reference point for every row's distance; when it is null, no distance text is set.
     */
    private LatLonPoint origin;

    public SearchAdapter(Context context,LatLonPoint origin) {
        super(context);
        this.origin = origin;
    }

    @Override
    protected int getLayoutId(int position, AddressDto addressDto) {
        return R.layout.item_seach_list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressDto addressDto, int i) {
        if (EmptyUtils.isValidString(addressDto.getName())){
            baseViewHolder.setText2(R.id.address,addressDto.getName());
        }else {
            baseViewHolder.setText2(R.id.address,"获取位置失败");
        }
        if (EmptyUtils.isValidString(addressDto.getAddr())){
            baseViewHolder.setText2(R.id.city,addressDto.getAddr());
        }else {
            baseViewHolder.setText2(R.id.city,"获取详细地址失败");
        }
        if (EmptyUtils.isNotEmpty(addressDto.getLatLonPoint()) && EmptyUtils.isNotEmpty(origin)) {
            // The distance is computed and formatted again in each branch. When the formatted
            // value starts with a dot, a 0 is put in front; e.g. ".35" becomes "0.35km". Otherwise
            // "km" is appended as is.
            if (NumberFormatUtils.formatTwoDecimals("" + GeoUtils.calculateDistance(origin, addressDto.getLatLonPoint())).startsWith(".")) {
                baseViewHolder.setText2(R.id.tvDistance, "0" + NumberFormatUtils.formatTwoDecimals("" + GeoUtils.calculateDistance(origin, addressDto.getLatLonPoint())) + "km");
            } else
                baseViewHolder.setText2(R.id.tvDistance, NumberFormatUtils.formatTwoDecimals("" + GeoUtils.calculateDistance(origin, addressDto.getLatLonPoint())) + "km");
        }


    }
}
