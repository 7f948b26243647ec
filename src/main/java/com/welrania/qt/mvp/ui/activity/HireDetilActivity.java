/*
 * Displays one hire record handed over by the caller as a serializable "detail" extra, filling
 * text rows from its fields and turning its status code into a label. The record is read once in
 * initView, and nothing is fetched afterwards. The title bar reports its actions to the activity
 * itself, which closes the screen on action 2.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.HireDetilPresenter;
import com.welrania.qt.mvp.temp.HireRecordBean;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class HireDetilActivity extends BaseActivity<HireDetilPresenter> implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_hire_phone)
    SuperTextView tvHirePhone;
    @BindView(R.id.tv_hire_type)
    SuperTextView tvHireType;
    @BindView(R.id.start_time)
    SuperTextView startTime;
    @BindView(R.id.end_time)
    SuperTextView endTime;
    @BindView(R.id.tv_hire_day)
    SuperTextView tvHireDay;
    @BindView(R.id.tv_hire_price)
    SuperTextView tvHirePrice;

    /**
     * Stays null when the intent has no "detail" extra; initView then leaves every row at its
     * layout default.
     */
    private HireRecordBean record;

    @Override
    public void initView(Bundle savedInstanceState) {
        titlebar.setListener(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            //取出字符串用getStringExtra(),其他类型参考Intent
            record = (HireRecordBean) intent.getSerializableExtra("detail");
        }
        // The rows are only filled when EmptyUtils.isNotEmpty accepts the record.
        if (EmptyUtils.isNotEmpty(record)) {
            tvAdress.setText(record.address);
            // Only the car number gets a text prefix; the other values are shown exactly as stored
            // in the record.
            tvCarNum.setText("车位编号:" + record.carNum);
            tvHirePhone.setCenterString(record.hirePhone);
            tvHireType.setCenterString(record.hireType);
            startTime.setCenterString(record.startTime);
            endTime.setCenterString(record.entdTime);
            tvHireDay.setCenterString(record.hireDay);
            tvHirePrice.setCenterString(record.hirePrice);
            // Status codes map as "0" to 租用中, "1" to 待使用 and "2" to 已结束; any other value,
            // including null, leaves tvStatus with its layout text.
            if ("0".equals(record.hireStatus)) {
                tvStatus.setText("租用中");
            } else if ("1".equals(record.hireStatus)) {
                tvStatus.setText("待使用");
            } else if ("2".equals(record.hireStatus)) {
                tvStatus.setText("已结束");
            }
        }
    }

    @Override
    public HireDetilPresenter buildPresenter() {
        return new HireDetilPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }



    @Override
    public void showMessage(String message) {
        ToastUtils.show( message);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hire_detil;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action code 2 from the title bar closes the screen; every other action is ignored.
        if (action == 2) {
            finish();
        }
    }
}
