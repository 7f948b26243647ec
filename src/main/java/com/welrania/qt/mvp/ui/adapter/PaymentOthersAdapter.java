/*
 * Lists parking records (ParkingRecordDto) with plate, place, berth, start time, parked duration
 * and amount due. A row with money owing can open ParkCarOrdersActivity. convert shows the berth
 * group only when a berth code exists, shows the price group and the pay button only when payMoney
 * is above zero, and sets the VIP marks from isVip. The pay button turns the record into a
 * ParkingRecordCacheDto through toCacheDto and passes it, with the fromPage and isOwn extras, to
 * that activity.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ParkingRecordCacheDto;
import com.welrania.qt.mvp.model.entity.ParkingRecordDto;
import com.welrania.qt.mvp.ui.activity.ParkCarOrdersActivity;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class PaymentOthersAdapter extends BaseAdapter<ParkingRecordDto> {
    /**
     * Used to start the orders activity from the pay button.
     */
    private Context context;

    public PaymentOthersAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int i, ParkingRecordDto o) {
        return R.layout.item_payment_others;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ParkingRecordDto o, int i) {

        // Only isVip 1 shows the VIP badge; 0 and every other value hide it.
        if (o.getIsVip() == 1){
            baseViewHolder.setVisible(R.id.imgVip,true);
        }else {
            baseViewHolder.setVisible(R.id.imgVip,false);
        }
        if (EmptyUtils.isValidString(o.getPlate())){
            baseViewHolder.setText2(R.id.tvPlate,o.getPlate());
        }else {
            baseViewHolder.setText2(R.id.tvPlate,"");
        }
        if (EmptyUtils.isValidString(o.getStopping())){
            baseViewHolder.setText2(R.id.tvName,o.getStopping());
        }else {
            baseViewHolder.setText2(R.id.tvName,"");
        }
        // With no berth code the whole berth group is hidden, not just left blank.
        if (EmptyUtils.isValidString(o.getBerthCode())){
            baseViewHolder.setText2(R.id.tvBerth,o.getBerthCode());
            baseViewHolder.setVisible(R.id.group02,true);
        }else {
            baseViewHolder.setText2(R.id.tvBerth,"");
            baseViewHolder.setVisible(R.id.group02,false);
        }
        if (EmptyUtils.isValidString(o.getStartTime())){
            baseViewHolder.setText2(R.id.tvCarIn,o.getStartTime());
        }else {
            baseViewHolder.setText2(R.id.tvCarIn,"");
        }

        ImageView view = (ImageView) baseViewHolder.findView(R.id.imageView4);
        PlateUtils.setPlateImage(o.getPlateColor(),view);

        // The duration joins DateUtils' hours text, its minutes text and the 分 (minutes) suffix.
        // It is built with SpanUtils and set as plain text through toString().
        baseViewHolder.setText2(R.id.tvTime,
                new SpanUtils().append(DateUtils.formatDurationHours(Long.valueOf(o.getTime())))
                .setForegroundColor(Color.parseColor("#999999"))
                .append(DateUtils.formatMinutes(Long.valueOf(o.getTime())))
                .append("分").setForegroundColor(Color.parseColor("#999999"))
                .create().toString());

        // The price group and the pay button appear only for a positive amount; e.g. 5 shows 5元.
        // Zero or less hides both, so no payment can start from that row.
        if (o.getPayMoney() > 0){
            baseViewHolder.setText2(R.id.tvPrice,o.getPayMoney() + "元");
            baseViewHolder.setVisible(R.id.group05,true);
            baseViewHolder.setVisible(R.id.btArrearsPay,true);
        }else {
            baseViewHolder.setVisible(R.id.group05,false);
            baseViewHolder.setVisible(R.id.btArrearsPay,false);
        }
        //普通车
        if (o.getIsVip() == 0){
            baseViewHolder.setVisible(R.id.tvCarStatus,true);
            baseViewHolder.setText2(R.id.tvCarStatus,"普通车");
        }else if (o.getIsVip() == 1){
            //会员车
            baseViewHolder.setVisible(R.id.tvCarStatus,true);
            baseViewHolder.setText2(R.id.tvCarStatus,"会员车");
        }else {
            // Any isVip other than 0 or 1 hides the status label.
            baseViewHolder.setVisible(R.id.tvCarStatus,false);
        }
        // The listener captures this row's record, so the payment opens the record that was
        // tapped.
        baseViewHolder.setOnClickListener2(R.id.btArrearsPay,view1 -> onArrearsPayClick(o,view1));
    }

    /**
     * The cache object travels in the bundle under the key RecordCacheDto.
     */
    private void onArrearsPayClick(ParkingRecordDto dto,View view){
        Intent intent = new Intent(context, ParkCarOrdersActivity.class);
        Bundle bundle = new Bundle();
        ParkingRecordCacheDto cacheDto = toCacheDto(dto);
        bundle.putSerializable("RecordCacheDto",cacheDto);
        intent.putExtras(bundle);
        // fromPage is 0 or 1, matching type "0" or "1"; for any other type it is not put.
        if ("0".equals(cacheDto.getType()))
            intent.putExtra("fromPage",0);
        else if ("1".equals(cacheDto.getType()))
            intent.putExtra("fromPage",1);
        // toCacheDto does not copy isOwn, so it is sent as a separate extra from the original
        // record.
        intent.putExtra("isOwn",dto.getIsOwn());
        context.startActivity(intent);
    }

    /**
     * Maps parkingRecordId to recordCode, stopping to name and startTime to chargeStartTime. time
     * and payMoney become strings through String.valueOf; e.g. payMoney 5 becomes "5".
     */
    private ParkingRecordCacheDto toCacheDto(ParkingRecordDto dto){
        ParkingRecordCacheDto recordCacheDto = new ParkingRecordCacheDto();
        recordCacheDto.setType(dto.getType());
        recordCacheDto.setRecordCode(dto.getParkingRecordId());
        recordCacheDto.setName(dto.getStopping());
        recordCacheDto.setPlate(dto.getPlate());
        recordCacheDto.setPlateColor(dto.getPlateColor());
        recordCacheDto.setTime(String.valueOf(dto.getTime()));
        recordCacheDto.setChargeStartTime(dto.getStartTime());
        recordCacheDto.setPayMoney(String.valueOf(dto.getPayMoney()));
        recordCacheDto.setRecordStatus(dto.getRecordStatus());
        return recordCacheDto;
    }
}
