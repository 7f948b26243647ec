/*
 * Shows one reservable parking spot passed in by the list screen and lets the user go on to
 * payment. b() reads a SubscribeBerthBean from the launching Intent under the key "berthBean" and
 * copies its fields into the bound views. The same bean is kept in berthBean so the pay button
 * handler can later read its stop price. The title bar's back action finishes the screen, and
 * a(String) shows its text as a toast.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.SubscribeDetailPresenter;
import com.welrania.qt.mvp.temp.SubscribeBerthBean;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

public class SubscribeDetailActivity extends BaseActivity<SubscribeDetailPresenter> implements CommonTitleBar.OnTitleBarListener, d_2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.rly_info)
    RelativeLayout rlyInfo;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.lly_berthnum)
    LinearLayout llyBerthnum;
    @BindView(R.id.tv_usable)
    TextView tvUsable;
    @BindView(R.id.lly_usable)
    LinearLayout llyUsable;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lly_price)
    LinearLayout llyPrice;
    @BindView(R.id.tv_standard)
    SuperTextView tvStandard;
    @BindView(R.id.tv_time)
    SuperTextView tvTime;
    @BindView(R.id.tv_phone)
    SuperTextView tvPhone;
    @BindView(R.id.superButton)
    SuperButton superButton;

    /**
     * Set once in b() and read again by onViewClicked; it stays null if the Intent has no such
     * extra, and both methods check it with EmptyUtils before use.
     */
    private SubscribeBerthBean berthBean;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_subscribe_detail;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null){
            // The cast throws ClassCastException if the extra holds another Serializable type;
            // SubscribeListActivity.onItemClick puts a SubscribeBerthBean under this key.
            berthBean = (SubscribeBerthBean) getIntent().getSerializableExtra("berthBean");
        }
        if (EmptyUtils.isNotEmpty(berthBean)){
            carName.setText(berthBean.getTitle());
            distance.setText(berthBean.getDistance());
            tvAdress.setText(berthBean.getAddress());
            tvTotalNum.setText(berthBean.getSlowTotalNum());
            tvUsable.setText(berthBean.getSlowEmptyNum());
            tvPrice.setText(berthBean.getServicePrice());
            tvStandard.a(berthBean.getStandard());
            // Start and end times are joined with a hyphen, so "08:00" and "22:00" show as
            // "08:00-22:00".
            tvTime.a(berthBean.getStartTime()+"-"+berthBean.getEndTime());
            tvPhone.a(berthBean.getServicePhone());
        }
    }

    @Override
    public SubscribeDetailPresenter k() {
        return new SubscribeDetailPresenter(a_2.a(this));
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
        // Only action 2 is handled; every other title bar action is ignored.
        switch (action){
            // 左侧返回键
            case 2:
                finish();
                break;
        }
    }

    @OnClick({R.id.img_guide, R.id.lly_berthnum, R.id.lly_usable, R.id.lly_price, R.id.superButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.superButton:
                //订单支付
                Intent intent = new Intent(this,SubscribePayActivity.class);
                // The pay screen is started even when berthBean is empty, and in that case it gets
                // neither a "price" nor a "from" extra.
                if (EmptyUtils.isNotEmpty(berthBean)){
                    // An empty stop price is sent as the string "0" rather than left out, so the
                    // pay screen always receives a price when a bean exists; "from" is 0 in both
                    // branches.
                    if (EmptyUtils.isNotEmpty(berthBean.getStopPrice())){
                        intent.putExtra("price", berthBean.getStopPrice());
                        intent.putExtra("from", 0);
                    }else {
                        intent.putExtra("price", "0");
                        intent.putExtra("from", 0);
                    }
                }
                a_2.a(this,intent);
                break;
        }
    }
}
