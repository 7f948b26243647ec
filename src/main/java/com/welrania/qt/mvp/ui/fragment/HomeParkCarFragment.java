/*
 * Shows the user's current parking on the home screen. refreshView asks the presenter for the
 * user's cars; a(Message) reacts to the reply codes, starting the parking-record query on 0 and
 * filling the card or the empty text on the others. records and record keep the last reply and the
 * shown entry. The pay button and the car switch read them, and the switch's result picks another
 * entry from records.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ParkingRecordCacheDto;
import com.welrania.qt.mvp.presenter.HomeParkCarPresenter;
import com.welrania.qt.mvp.ui.activity.ParkCarOrdersActivity;
import com.welrania.qt.mvp.ui.activity.SelectCarActivity;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 首页当前停车: 先查用户车辆, 有车辆再查当前停车记录; 多辆车在停时可切换车辆(SelectCarActivity),
 * 去缴费进入停车订单(ParkCarOrdersActivity)。
 */
public class HomeParkCarFragment extends BaseFragment implements d_2, View.OnClickListener {
    /**
     * Looked up once in the view-creating method and reused on every refresh.
     */
    private TextView tvEmpty, tvPlate, tvSwitch, tvName, tvStartTime, tvTime, tvPrice;
    private View llyRecord;
    /**
     * The last non-empty record list; the switch button and onActivityResult index into it.
     */
    private List<ParkingRecordCacheDto> records;
    /**
     * The record on screen. showEmpty sets it to null so the pay button does nothing while no
     * record is shown.
     */
    private ParkingRecordCacheDto record;

    public static HomeParkCarFragment newInstance() {
        return new HomeParkCarFragment();
    }

    @Override
    public b_2 c() {
        // The presenter built here is the HomeParkCarPresenter that refreshView and a(Message)
        // later cast to.
        return new HomeParkCarPresenter(me.jessyan.art.b.a_2.a(f_3));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the caller adds the returned view to its container.
        View view = inflater.inflate(R.layout.fragment_home_park_car, container, false);
        tvEmpty = view.findViewById(R.id.tv_empty);
        llyRecord = view.findViewById(R.id.lly_record);
        tvPlate = view.findViewById(R.id.tv_plate);
        tvSwitch = view.findViewById(R.id.tv_switch);
        tvName = view.findViewById(R.id.tv_name);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvTime = view.findViewById(R.id.tv_time);
        tvPrice = view.findViewById(R.id.tv_price);
        // The switch and the pay button share this fragment's onClick, which tells them apart by
        // view id.
        tvSwitch.setOnClickListener(this);
        view.findViewById(R.id.bt_pay).setOnClickListener(this);
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // The first load reuses refreshView, so an initial display and a later refresh follow the
        // same two-step query.
        refreshView(null);
    }

    /**
     * 刷新: 重新查询车辆和当前停车记录
     */
    public void refreshView(Object data) {
        ((HomeParkCarPresenter) d).fetchCarList(Message.a(this));
    }

    @Override
    public void a(Message message) {
        switch (message.a) {
            case 0://有车辆, 查询当前停车记录
                ((HomeParkCarPresenter) d).fetchParkingRecords(Message.a(this));
                break;
            case 100://无车辆
                showEmpty("您还未绑定车辆");
                break;
            case 2://有当前停车记录
                // The reply for code 2 must be a non-empty list of ParkingRecordCacheDto, since
                // its first entry is shown right away.
                records = (List<ParkingRecordCacheDto>) message.f;
                // The switch appears only when more than one car is parked, for example with 2
                // records.
                tvSwitch.setVisibility(records.size() > 1 ? View.VISIBLE : View.GONE);
                showRecord(records.get(0));
                break;
            case 3://无当前停车记录
                showEmpty("暂无停车记录");
                break;
            default:
                break;
        }
    }

    private void showEmpty(String text) {
        // Clearing record also switches off the pay button, since onClick checks it.
        record = null;
        llyRecord.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(text);
    }

    private void showRecord(ParkingRecordCacheDto dto) {
        record = dto;
        tvEmpty.setVisibility(View.GONE);
        llyRecord.setVisibility(View.VISIBLE);
        tvPlate.setText(dto.getPlate());
        PlateUtils.setPlateIcon(f_3, dto.getPlateColor(), tvPlate);
        tvName.setText("停车地点:" + dto.getName());
        tvStartTime.setText("入场时间:" + dto.getChargeStartTime());
        // The time is a count of seconds: "3900" shows as 1小时5分钟. A blank value leaves tvTime with
        // its earlier text, and a non-numeric one throws NumberFormatException.
        if (EmptyUtils.isValidString(dto.getTime())) {
            tvTime.setText("停车时长:" + DateUtils.formatDuration(Long.valueOf(dto.getTime())));
        }
        // The amount is shown as the record gives it, without formatting.
        tvPrice.setText("应缴金额:" + dto.getPayMoney() + "元");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_pay && record != null) {
            Intent intent = new Intent(f_3, ParkCarOrdersActivity.class);
            intent.putExtra("RecordCacheDto", record);
            //0:路段停车 1:停车场停车
            intent.putExtra("fromPage", "1".equals(record.getType()) ? 1 : 0);
            intent.putExtra("isOwn", 1);
            me.jessyan.art.b.a_2.a(f_3, intent);
        } else if (v.getId() == R.id.tv_switch && EmptyUtils.hasItems(records)) {
            Intent intent = new Intent(f_3, SelectCarActivity.class);
            // The list is copied into an ArrayList so the extra can go in as Serializable.
            intent.putExtra("dataList", new ArrayList<>(records));
            // Request code 100; onActivityResult does not check it and goes by the result code.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * SelectCarActivity 以结果码100返回所选记录在列表中的位置"clickPostion"
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 with data means a row was chosen; anything else leaves the shown record
        // unchanged.
        if (resultCode == 100 && data != null && EmptyUtils.hasItems(records)) {
            // A missing position falls back to 0, the first record; an index past the list's end
            // throws IndexOutOfBoundsException.
            showRecord(records.get(data.getIntExtra("clickPostion", 0)));
        }
    }

    @Override
    public void a(String message) {
        // Error text from the presenter is shown as a toast.
        ToastUtils.show(message);
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }
}
