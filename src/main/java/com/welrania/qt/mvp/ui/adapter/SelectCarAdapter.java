/*
 * Lists cached parking records as plate rows. The plate text is set only when it is valid, and
 * PlateUtils then adds the colour icon to the same TextView.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ParkingRecordCacheDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class SelectCarAdapter extends BaseAdapter<ParkingRecordCacheDto> {

    /**
     * Passed to PlateUtils when the icon is set.
     */
    private Context context;

    public SelectCarAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int i, ParkingRecordCacheDto o) {
        return R.layout.item_select_car_layout;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ParkingRecordCacheDto o, int i) {
        if (EmptyUtils.isValidString(o.getPlate())){
            baseViewHolder.setText2(R.id.plate,o.getPlate());
        }
        // The icon is applied whether or not a plate was set, based only on plateColor.
        TextView textView = (TextView) baseViewHolder.findView(R.id.plate);
        PlateUtils.setPlateIcon(context,o.getPlateColor(),textView);
    }
}
