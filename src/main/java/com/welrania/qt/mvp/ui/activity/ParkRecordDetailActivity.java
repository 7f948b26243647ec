/*
 * Shows one past parking record, roadside or parking lot, and requests its detail list. initView
 * reads both possible record objects and a fromPage flag from the intent. It fills name, car
 * image, plate, plate color icon and entry and exit times from the record matching the flag, then
 * asks ParkRecordPresenter for details by that record's code. The reply arrives in handleMessage
 * as a list that becomes the data of HisPageAdapter. The adapter is created in buildPresenter
 * rather than in initView.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.ParklotRecordHisPageDto;
import com.welrania.qt.mvp.model.entity.SectionRecordHisPageDto;
import com.welrania.qt.mvp.presenter.ParkRecordPresenter;
import com.welrania.qt.mvp.ui.adapter.HisPageAdapter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 停车记录详情
 */
public class ParkRecordDetailActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_car_color)
    ImageView tvCarColor;
    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.inTime)
    TextView inTime;
    @BindView(R.id.outTime)
    TextView outTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lly01)
    LinearLayout lly01;

    /**
     * Created in buildPresenter, attached to recyclerView in initView, and given its rows in
     * handleMessage.
     */
    private HisPageAdapter hisPageAdapter;
    /**
     * Only one of sectionRecord and parklotRecord is read, chosen by sourcePage, so the other may
     * be null.
     */
    private SectionRecordHisPageDto sectionRecord;
    private ParklotRecordHisPageDto parklotRecord;
    /**
     * A value other than 0 or 1 leaves the header unfilled and sends no detail request.
     */
    private int sourcePage;//0:路线界面过来 1:停车场界面过来

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_park_record_detail;
    }

    @Override
    public void initView(Bundle bundle) {
        titleBar.setListener(this);

        a_2.b(recyclerView, new LinearLayoutManager(this));
        // The adapter is attached before any data arrives; handleMessage fills it later.
        recyclerView.setAdapter(hisPageAdapter);


        if (getIntent() != null) {
            // The roadside record comes under "hisPageDto" and the lot record under
            // "parkHisPageDto", while sourcePage reads the same "fromPage" key that
            // ParkCarOrdersActivity reads.
            sectionRecord = (SectionRecordHisPageDto) getIntent().getSerializableExtra("hisPageDto");
            parklotRecord = (ParklotRecordHisPageDto) getIntent().getSerializableExtra("parkHisPageDto");
            sourcePage = getIntent().getIntExtra("fromPage", 0);
        }

        if (sourcePage == 0) {
            //从路边停车过来
            if (EmptyUtils.isNotEmpty(sectionRecord)) {
                // A blank name is set to empty text, whereas the plate and time rows below are
                // left untouched when their value is not a valid string.
                if (EmptyUtils.isValidString(sectionRecord.getSectionName())) {
                    tvName.setText(sectionRecord.getSectionName());
                } else {
                    tvName.setText("");
                }
                ImageLoader.getInstance().loadImage(this, sectionRecord.getPic1(), imgCar);

                if (EmptyUtils.isValidString(sectionRecord.getPlate())) {
                    tvCarPlate.setText(sectionRecord.getPlate());
                }
                // The plate color icon is applied to tvCarPlate even when no plate text was set.
                PlateUtils.setPlateIcon(this, sectionRecord.getPlateColor(), tvCarPlate);

                if (EmptyUtils.isValidString(sectionRecord.getChargeStartTime())) {
                    // Roadside records use the charge start and end times as the entry and exit
                    // times.
                    inTime.setText("驶入时间: " + sectionRecord.getChargeStartTime());
                }
                if (EmptyUtils.isValidString(sectionRecord.getChargeEndTime())) {
                    outTime.setText("离开时间: " + sectionRecord.getChargeEndTime());
                }
                ((ParkRecordPresenter) presenter).loadRoadDetails(Message.a(this), sectionRecord.getRecordCode());
            }
        } else if (sourcePage == 1) {
            //从停车场过来
            if (EmptyUtils.isNotEmpty(parklotRecord)) {
                if (EmptyUtils.isValidString(parklotRecord.getParklotName())) {
                    tvName.setText(parklotRecord.getParklotName());
                } else {
                    tvName.setText("");
                }
                // Lot records use the entry picture and their own in and out times instead of
                // charge times.
                ImageLoader.getInstance().loadImage(this, parklotRecord.getInPic(), imgCar);

                if (EmptyUtils.isValidString(parklotRecord.getPlate())) {
                    tvCarPlate.setText(parklotRecord.getPlate());
                }
                PlateUtils.setPlateIcon(this, parklotRecord.getPlateColor(), tvCarPlate);

                if (EmptyUtils.isValidString(parklotRecord.getInTime())) {
                    inTime.setText("驶入时间: " + parklotRecord.getInTime());
                }
                if (EmptyUtils.isValidString(parklotRecord.getOutTime())) {
                    outTime.setText("离开时间: " + parklotRecord.getOutTime());
                }
                ((ParkRecordPresenter) presenter).loadParkLotDetails(Message.a(this), parklotRecord.getRecordCode());
            }
        }

    }

    public ParkRecordPresenter buildPresenter() {
        // The adapter is built here alongside the presenter, so it exists whenever buildPresenter
        // has run.
        hisPageAdapter = new HisPageAdapter(this);
        return new ParkRecordPresenter(a_2.a(this));
    }

    /**
     * This screen shows no loading indicator; both loading hooks do nothing.
     */
    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Only case 0 is handled, and its raw List goes to the adapter without a type check; other
        // cases are ignored.
        switch (message.a) {
            case 0:
                List list = (List) message.f;
                hisPageAdapter.setData(list);
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }
}
