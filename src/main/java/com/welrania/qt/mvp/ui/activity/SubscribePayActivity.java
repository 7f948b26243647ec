/*
 * Runs a payment confirmation screen: it shows the amount passed in the intent, loads the user's
 * vehicles and wallet balance through two presenters, and lets the user choose a plate and a
 * payment method. initData reads the "from" and "price" extras, renders the price, wires the
 * method selectors and then starts both loads. handleMessage stores the plates and the default
 * plate, or the balance in overagePrice. Confirming requires a shown plate and, when the wallet
 * option is checked, a price no higher than the balance, then posts FinishActMsg under "finish"
 * and closes. carManagerPresenter is built with the main presenter and released in onDestroy.
 */
package com.welrania.qt.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.model.entity.OverageDto;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.CarManagerPresenter;
import com.welrania.qt.mvp.presenter.SubscribePayPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.dialog.DialogFragmentHelper;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

import org.simple.eventbus.EventBus;

public class SubscribePayActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_select)
    SuperTextView tvSelect;
    @BindView(R.id.tv_wallet)
    SuperTextView tvWallet;
    @BindView(R.id.tv_aplay)
    SuperTextView tvAplay;
    @BindView(R.id.tv_wechat)
    SuperTextView tvWechat;
    @BindView(R.id.tv_unionpay)
    SuperTextView tvUnionpay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bt_play)
    SuperButton btPlay;

    /**
     * Kept as the raw intent string and parsed only when pay is tapped; "0" replaces a missing or
     * empty extra.
     */
    private String price = "0";
    /**
     * 0 for wallet, 1 for Alipay, 2 for WeChat, set by the three select methods; starts at 0,
     * matching wallet.
     */
    private int selectedPayType = 0;
    /**
     * Holds one slot per vehicle in the last list received, at the same index; a vehicle without a
     * plate leaves its slot null.
     */
    private String[] plates;
    private int from;
    /**
     * overagePrice stays 0 until a balance is read, so with the wallet checked any price above 0
     * is refused until then.
     */
    private float payPrice, overagePrice;
    private OverageDto overage;

    /**
     * Second presenter next to mPresenter; it is not what obtainPresenter returns, so this class
     * destroys it itself in onDestroy.
     */
    private CarManagerPresenter carManagerPresenter;

    @Override
    public IPresenter obtainPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_subscribe_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            from = getIntent().getIntExtra("from", 0);
            price = getIntent().getStringExtra("price");
        }
        // Treats both a missing extra and an empty string as "0", so the price shown and parsed
        // later always has a value.
        if (!EmptyUtils.isNotEmpty(price)) {
            price = "0";
        }
        e.a("金额---->"+price);
        // The else branch builds the same label with a literal "0" in place of price.
        if (EmptyUtils.isNotEmpty(price)){
            tvPrice.setText(new SpanUtils()
                    .a("支付金额:").a(Color.parseColor("#555555"))
                    .a(price).a(Color.parseColor("#FF9118")).b(80)
                    .a("元").a(Color.parseColor("#555555"))
                    .a());
        }else {
            tvPrice.setText(new SpanUtils()
                    .a("支付金额:").a(Color.parseColor("#555555"))
                    .a("0").a(Color.parseColor("#FF9118")).b(80)
                    .a("元").a(Color.parseColor("#555555"))
                    .a());
        }

        bindPayTypeListeners();
        // Both requests start here; plates and overagePrice stay unset until their results are
        // handled in handleMessage.
        carManagerPresenter.getCarList(Message.a(this, CarManagerPresenter.class));
        ((SubscribePayPresenter) mPresenter).getOverage(Message.a(this, SubscribePayPresenter.class));
    }

    public SubscribePayPresenter buildPresenter() {
        carManagerPresenter = new CarManagerPresenter(a_2.a(this));
        return new SubscribePayPresenter(a_2.a(this));
    }

    @Override
    public void showLoading() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            case 0:
                if (message.a(CarManagerPresenter.class)) {
                    List<MebVehicleDto> carInfoModels = (List<MebVehicleDto>) message.f;
                    // The first vehicle's plate is preselected; an empty list or a blank first
                    // plate leaves the selector text unchanged.
                    if (!carInfoModels.isEmpty() && EmptyUtils.isNotEmpty(carInfoModels.get(0).getPlate())) {
                        tvSelect.b(carInfoModels.get(0).getPlate());
                    }
                    // Rebuilt at the list size on every result, so a shorter list replaces the old
                    // entries entirely.
                    plates = new String[carInfoModels.size()];
                    for (int i = 0; i < carInfoModels.size(); i++) {
                        if (EmptyUtils.isNotEmpty(carInfoModels.get(i).getPlate())) {
                            plates[i] = carInfoModels.get(i).getPlate();
                        }
                    }
                }
                break;
            case 2:
                overage = (OverageDto) message.f;
                if (EmptyUtils.isNotEmpty(overage)) {
                    if (EmptyUtils.isNotEmpty(overage.getOveragePrice())) {
                        // Float.parseFloat throws NumberFormatException if the balance text is not
                        // numeric; the same text is also shown next to the wallet option.
                        overagePrice = Float.parseFloat(overage.getOveragePrice());
                        tvWallet.a("(余额："+overage.getOveragePrice()+")");
                    }
                } else {
                    e.a("获取钱包数据为空");
                }
                break;
        }
    }

    @OnClick({R.id.bt_play, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_play:
                // Checks the selector's shown text rather than plates, so both the preselected
                // plate and a plate picked in the dialog pass.
                if(!EmptyUtils.isNotEmpty(tvSelect.getRightString())){
                    showMessage("请选择您要预约支付的车辆");
                    return;
                }
                // Example: price "12.5" with balance 10 and the wallet checked gives 12.5 > 10, so
                // the "余额不足" message is shown and nothing else happens.
                payPrice = Float.parseFloat(price);
                // The balance limit applies only when the wallet option is checked; with any other
                // option the price is not compared.
                if (tvWallet.getCbisChecked() && payPrice > overagePrice) {
                    showMessage("余额不足,请充值");
                    return;
                }
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                // Posted under the tag "finish" just before this screen closes; only subscribers
                // registered for that tag receive it.
                EventBus.getDefault().post(new FinishActMsg(), "finish");
                finish();
                break;
            case R.id.tv_select:
                // plates is null until the vehicle list arrives and empty when the user has no
                // vehicles; either way no dialog opens.
                if (plates == null || plates.length == 0) {
                    showMessage("您还没有绑定车辆");
                    return;
                }
                // The dialog reports the chosen index, which selectPlate uses to look up plates.
                DialogFragmentHelper.showListDialog(getSupportFragmentManager(), "请选择车辆",
                        plates, integer -> selectPlate(integer), true);
                break;
        }
    }

    /**
     * which indexes the same array the dialog listed, so it stays within its bounds; a null slot
     * sets empty text.
     */
    private void selectPlate(Integer which) {
        tvSelect.b(plates[which]);
    }

    /**
     * Listeners are attached to wallet, Alipay and WeChat; each handler marks its own option and
     * unmarks the other two.
     */
    private void bindPayTypeListeners(){
        tvWallet.a(view -> selectWalletPay(view));
        tvAplay.a(view -> selectAlipay(view));
        tvWechat.a(view -> selectWechatPay(view));
    }

    /**
     * Each select method sets one selected and two unselected icons, so exactly one of the three
     * options looks chosen.
     */
    private void selectWalletPay(SuperTextView view){
        tvWallet.a(R.drawable.img_xz);
        tvAplay.a(R.drawable.img_wxz);
        tvWechat.a(R.drawable.img_wxz);
        selectedPayType = 0;
    }

    private void selectAlipay(SuperTextView view){
        tvAplay.a(R.drawable.img_xz);
        tvWallet.a(R.drawable.img_wxz);
        tvWechat.a(R.drawable.img_wxz);
        selectedPayType = 1;
    }

    private void selectWechatPay(SuperTextView view){
        tvWechat.a(R.drawable.img_xz);
        tvWallet.a(R.drawable.img_wxz);
        tvAplay.a(R.drawable.img_wxz);
        selectedPayType = 2;
    }

    @Override
    public void onClicked(View v, int action, String content) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check plus reset means the presenter is destroyed at most once even if
        // onDestroy runs again.
        if (carManagerPresenter != null) {
            carManagerPresenter.onDestroy();
            carManagerPresenter = null;
        }
    }
}
