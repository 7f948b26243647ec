/*
 * Shows the detail of one booking, either a parking record or a charging-pile record, chosen by an
 * int extra. b() reads "postion" and the two possible beans, "detail" and "detail2", from the
 * Intent. A value of 1 fills the views from the StopCarRecordBean, and any other value fills them
 * from the SubscribePilesBean. Apart from this one-time fill, only the title bar's back action
 * does anything.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribeParkCarDetailPresenter;
import com.welrania.qt.mvp.temp.StopCarRecordBean;
import com.welrania.qt.mvp.temp.SubscribePilesBean;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

/**
 * 预约停车订单 or 充电订单 详情
 */
public class SubscribeParkCarDetailActivity extends BaseActivity<SubscribeParkCarDetailPresenter> implements CommonTitleBar.OnTitleBarListener, d_2 {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_hire_price)
    TextView tvHirePrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_adress_detail)
    TextView tvAdressDetail;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;

    /**
     * Defaults to 0 when the extra is absent, which selects the charging-pile branch.
     */
    private int position;
    /**
     * Only the bean matching position is read, and it is used without a null check, so the caller
     * must send "detail" when position is 1 and "detail2" otherwise.
     */
    private StopCarRecordBean carRecord;
    private SubscribePilesBean pilesDetail;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_subscribe_park_car_detail;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titlebar.setListener(this);

        position = getIntent().getIntExtra("postion",0);
        carRecord = (StopCarRecordBean) getIntent().getSerializableExtra("detail");
        pilesDetail = (SubscribePilesBean) getIntent().getSerializableExtra("detail2");

        if (position == 1){
            tvAdress.setText(carRecord.getTitle());
            tvCarNum.setText("车牌号:"+carRecord.getPlate());
            tvHirePrice.setText("预约金额:"+carRecord.getPrice());
            tvTime.setText("预约时间:"+carRecord.getTime());
            tvAdressDetail.setText("详细地址:"+carRecord.getAddress());
            // A true status shows the entered state and hides the reason line; a false status
            // keeps the reason visible and fills it. Both cases show getTime() as the time.
            if (carRecord.getStatus()){
                tvStatus.setText("已驶入");
                tvReason.setVisibility(View.GONE);
                tvCancelTime.setText("时间:"+carRecord.getTime());
            }else {
                tvStatus.setText("已取消");
                tvReason.setText("原因:"+carRecord.getReason());
                tvCancelTime.setText("时间:"+carRecord.getTime());
            }
        }else {
            // The car number and booking time labels get their prefixes with no value, and the
            // status, reason and cancel time views keep whatever text the layout gives them.
            tvAdress.setText(pilesDetail.getTitle());
            tvCarNum.setText("车牌号:");
            tvHirePrice.setText("预约金额:"+pilesDetail.getPrice());
            tvTime.setText("预约时间:");
            tvAdressDetail.setText("详细地址:"+pilesDetail.getAddress());
        }

    }

    @Override
    public SubscribeParkCarDetailPresenter k() {
        return new SubscribeParkCarDetailPresenter(a_2.a(this));
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }


    @Override
    public void a(Message message) {
        switch (message.a){

        }
    }

    //-----------------------导航栏----------------
    @Override
    public void onClicked(View v, int action, String tag) {
        switch (action){
            // 左侧返回键
            case 2:
                finish();
                break;
        }
    }
}
