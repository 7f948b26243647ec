/*
 * Renders car-park history records (ParklotRecordHisPageDto) into the shared bill-apply row
 * layout, used here for display only. convert hides the berth check and the price views, then
 * loads the entry photo. It fills the lot name, the plate with a colour icon, and the entry and
 * exit times, using empty text or bare labels when a value fails EmptyUtils.isValidString.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ParklotRecordHisPageDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class ParkLotAdapter extends BaseAdapter<ParklotRecordHisPageDto> {
    private Context context;

    public ParkLotAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int i, ParklotRecordHisPageDto dto) {
        // RoadParkAdapter uses the same layout; convert turns off its selection and price parts.
        return R.layout.item_bill_apply_layout;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ParklotRecordHisPageDto dto, int i) {
        // These views are hidden on every bind, so no row in this list shows a checkbox or a
        // price.
        baseViewHolder.setVisible(R.id.checkBerth,false);
        baseViewHolder.setVisible(R.id.price,false);
        baseViewHolder.setVisible(R.id.priceTxt,false);
        ImageLoader.getInstance().loadImage(context,dto.getInPic(),(ImageView) baseViewHolder.findView(R.id.carPic));
        if (EmptyUtils.isValidString(dto.getParklotName())){
            baseViewHolder.setText2(R.id.sectionName,dto.getParklotName());
        }else {
            baseViewHolder.setText2(R.id.sectionName,"");
        }
        // The plate view is fetched directly because PlateUtils needs the TextView itself once its
        // text is set.
        TextView view = (TextView) baseViewHolder.findView(R.id.plate);
        if (EmptyUtils.isValidString(dto.getPlate())){
            view.setText(dto.getPlate());
        }else {
            view.setText("");
        }
        // The icon is applied after the text is set, so it decorates the view that already holds
        // this row's plate.
        PlateUtils.setPlateIcon(context,dto.getPlateColor(),view);
        if (EmptyUtils.isValidString(dto.getInTime())){
            baseViewHolder.setText2(R.id.inTime,"驶入时间: " + dto.getInTime());
        }else {
            // With no time, the label has no trailing space, unlike the filled form "驶入时间: ".
            baseViewHolder.setText2(R.id.inTime,"驶入时间:");
        }
        if (EmptyUtils.isValidString(dto.getOutTime())){
            baseViewHolder.setText2(R.id.outTime,"离开时间: " + dto.getOutTime());
        }else {
            baseViewHolder.setText2(R.id.outTime,"离开时间:");
        }
    }
}
