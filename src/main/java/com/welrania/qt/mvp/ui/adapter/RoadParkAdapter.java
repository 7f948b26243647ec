/*
 * Renders section history records (SectionRecordHisPageDto) into the same bill-apply row as
 * ParkLotAdapter, with the price and berth check hidden. It shows the first picture, the section
 * name, and the plate with a colour icon set after the text. The charge start and end times appear
 * as the entry and exit times. Blank text or bare labels are used when EmptyUtils.isValidString
 * fails.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.SectionRecordHisPageDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class RoadParkAdapter extends BaseAdapter<SectionRecordHisPageDto> {

    private Context context;

    public RoadParkAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int i, SectionRecordHisPageDto dto) {
        return R.layout.item_bill_apply_layout;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SectionRecordHisPageDto dto, int i) {
        // Hidden on each bind because this list has no selection or pricing.
        baseViewHolder.setVisible(R.id.checkBerth,false);
        baseViewHolder.setVisible(R.id.price,false);
        baseViewHolder.setVisible(R.id.priceTxt,false);
        // Only pic1 is loaded into the car photo.
        ImageLoader.getInstance().loadImage(context,dto.getPic1(),(ImageView) baseViewHolder.findView(R.id.carPic));
        if (EmptyUtils.isValidString(dto.getSectionName())){
            baseViewHolder.setText2(R.id.sectionName,dto.getSectionName());
        }else {
            baseViewHolder.setText2(R.id.sectionName,"");
        }
        if (EmptyUtils.isValidString(dto.getPlate())){
            baseViewHolder.setText2(R.id.plate,dto.getPlate());
        }else {
            baseViewHolder.setText2(R.id.plate,"");
        }
        // Looked up after setText2, so PlateUtils decorates the view that already holds this row's
        // plate.
        TextView plateTv = (TextView) baseViewHolder.findView(R.id.plate);
        PlateUtils.setPlateIcon(context,dto.getPlateColor(),plateTv);
        // The charge start and end times fill the entry and exit labels. A blank start keeps a
        // trailing space after the label, but a blank end does not.
        if (EmptyUtils.isValidString(dto.getChargeStartTime())){
            baseViewHolder.setText2(R.id.inTime,"驶入时间: " + dto.getChargeStartTime());
        }else {
            baseViewHolder.setText2(R.id.inTime,"驶入时间: ");
        }
        if (EmptyUtils.isValidString(dto.getChargeEndTime())){
            baseViewHolder.setText2(R.id.outTime,"离开时间: " + dto.getChargeEndTime());
        }else {
            baseViewHolder.setText2(R.id.outTime,"离开时间:");
        }
    }

}
