/*
 * Binds each member vehicle to a row with a panorama image, the plate and a plate icon chosen from
 * the plate colour, a time formatted from the record's system time, the owner name, and an
 * approval display. Approval status "0" shows only the authentication entry, "1" to "3" show only
 * a status image, and any other value hides both. Tapping the authentication entry builds an
 * intent for CarAuthenticationActivity carrying the vehicle and its status, and passes it to
 * a_2.a. That call casts the constructor's Context to Activity.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.ui.activity.CarAuthenticationActivity;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;
import me.jessyan.art.b.a_2;

public class CarManagerAdapter extends BaseAdapter<MebVehicleDto> {

    private Context context;

    public CarManagerAdapter(Context cxt) {
        super(cxt);
        this.context = cxt;
    }


    @Override
    protected int getItemLayoutId(int viewType, MebVehicleDto item) {
        return R.layout.item_car_manager_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, MebVehicleDto item, int position) {
        // The ImageLoader singleton loads the panorama source into img_car on every bind, whatever
        // the value is.
        ImageLoader.getInstance().loadImage(context, item.getPanorama(), (ImageView) holder.findView(R.id.img_car));
        if (EmptyUtils.isValidString(item.getPlate())) {
            holder.setText(R.id.tv_car_plate, item.getPlate());

        } else {
            holder.setText(R.id.tv_car_plate, "");
        }
        // The system time string is parsed with Long.parseLong before formatting, so a non-numeric
        // value throws NumberFormatException during binding.
        if (EmptyUtils.isValidString(item.getSysTime())) {
            holder.setText(R.id.tv_time, DateUtils.formatHourMinute(Long.parseLong(item.getSysTime())));
        } else {
            holder.setText(R.id.tv_time, "");
        }
        // When the owner name is absent the line is hidden rather than blanked.
        if (EmptyUtils.isValidString(item.getOwenerName())) {
            holder.setText(R.id.tv_name, "车主姓名: " + item.getOwenerName());
            holder.setVisible(R.id.tv_name, true);
        } else {
            holder.setVisible(R.id.tv_name, false);
        }
        // For example, status "2" puts the pass image on tv_status, hides toAuthentication and
        // shows tv_status, so exactly one of the two is visible for "0" to "3".
        if ("0".equals(item.getApprovalStatus())) {

            holder.setVisible(R.id.toAuthentication, true);
            holder.setVisible(R.id.tv_status, false);

        } else if ("1".equals(item.getApprovalStatus())) {
            holder.setImageResource(R.id.tv_status, R.drawable.img_checking);
            holder.setVisible(R.id.toAuthentication, false);
            holder.setVisible(R.id.tv_status, true);

        } else if ("2".equals(item.getApprovalStatus())) {
            holder.setImageResource(R.id.tv_status, R.drawable.img_haspass);
            holder.setVisible(R.id.toAuthentication, false);
            holder.setVisible(R.id.tv_status, true);

        } else if ("3".equals(item.getApprovalStatus())) {
            holder.setImageResource(R.id.tv_status, R.drawable.img_nopass);
            holder.setVisible(R.id.toAuthentication, false);
            holder.setVisible(R.id.tv_status, true);

        } else {
            holder.setVisible(R.id.toAuthentication, false);
            holder.setVisible(R.id.tv_status, false);

        }

        // The plate icon is applied to the same TextView that received the plate text above.
        TextView tvPlate = (TextView) holder.findView(R.id.tv_car_plate);
        PlateUtils.setPlateIcon(context, item.getPlateColor(), tvPlate);

        // The cast to Activity means the constructor's Context must be an Activity, or the tap
        // throws ClassCastException.
        holder.setOnClickListener(R.id.toAuthentication, v -> {
            Intent intent = new Intent(context, CarAuthenticationActivity.class);
            intent.putExtra("MebVehicleDto", item);
            intent.putExtra("approvalStatus", item.getApprovalStatus());
            a_2.a((Activity) context, intent);
        });
    }


}
