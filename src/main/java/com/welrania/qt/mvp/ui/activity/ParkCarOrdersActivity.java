/*
 * Shows the fee summary for one parking record and starts its payment. initView reads the record
 * and the fromPage flag from the intent and asks HomeParkCarPresenter for a pre-order. For
 * fromPage 0 it builds a roadside request from the record's fields; for fromPage 1 it sends only
 * the record code. Replies come back through handleMessage, which fills the fee rows and keeps
 * preOrderDto; the coupon row opens a bottom sheet over that pre-order's coupons, and
 * onCouponSelected stores the chosen code and recomputes the payable amount. The sure button then
 * requests an order carrying that code, and a case 4 or 6 reply opens UserPayActivity.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.BoPkinPreDto;
import com.welrania.qt.mvp.model.entity.ParkingRecordCacheDto;
import com.welrania.qt.mvp.model.entity.UserCouponDto;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.model.entity.req.PreBoOrderReq;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.HomeParkCarPresenter;
import com.welrania.qt.mvp.ui.fragment.CouponSelectListener;
import com.welrania.qt.mvp.ui.fragment.XBottomSheetDialogFragment;
import com.welrania.qt.mvp.ui.utils.AmountFormatUtils;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.Subscriber;

public class ParkCarOrdersActivity extends BaseActivity implements CouponSelectListener, CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_interval)
    TextView tvInterval;
    @BindView(R.id.tv_car_address)
    SuperTextView tvCarAddress;
    @BindView(R.id.tv_car_plate)
    SuperTextView tvCarPlate;
    @BindView(R.id.tv_start_time)
    SuperTextView tvStartTime;
    @BindView(R.id.tv_end_time)
    SuperTextView tvEndTime;
    @BindView(R.id.tv_charging_time)
    SuperTextView tvChargingTime;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.park_price)
    SuperTextView parkPrice;
    @BindView(R.id.tv_deduction)
    SuperTextView tvDeduction;
    @BindView(R.id.tv_coupon)
    SuperTextView tvCoupon;
    @BindView(R.id.pay_price)
    SuperTextView payPrice;
    @BindView(R.id.pay_num)
    SuperTextView payNum;
    @BindView(R.id.sure)
    SuperButton sure;

    /**
     * Amount left to pay after a type "1" coupon, recomputed in onCouponSelected; it never goes
     * below zero, because a coupon larger than the fee sets it to 0.
     */
    double deductionAmount;


    /**
     * Read from the "isOwn" extra with default 0 and only forwarded unchanged to UserPayActivity.
     */
    private int isOwn;
    /**
     * A value other than 0 or 1 sends no pre-order request and makes the sure button do nothing.
     */
    private int fromPage;//0:路线停车 1: 停车场停车界面
    /**
     * Taken from the "RecordCacheDto" extra; initView and the reply cases dereference it without a
     * null check, so the starting intent has to carry it.
     */
    private ParkingRecordCacheDto recordCache;
    private XBottomSheetDialogFragment couponDialog;
    /**
     * Stays null until the case 1 reply arrives; the coupon row and onCouponSelected read its fee
     * and coupon list.
     */
    private BoPkinPreDto preOrderDto;
    /**
     * Null until a coupon is chosen and the empty string after a selection is cleared; it is sent
     * as is with either order request.
     */
    private String couponCode;
    /**
     * Position of the chosen coupon in the pre-order list, -1 for none; handed back to
     * XBottomSheetDialogFragment.newInstance each time the sheet opens.
     */
    private int couponIndex = -1;

    /**
     * Kept in a field so both dialog button handlers can dismiss the dialog that showTipDialog
     * opened.
     */
    private AlertDialogCustom dialog;

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_park_car_orders;
    }

    @Override
    public void initView(Bundle bundle) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            recordCache = (ParkingRecordCacheDto) getIntent().getExtras().getSerializable("RecordCacheDto");
            fromPage = getIntent().getIntExtra("fromPage", 0);
            isOwn = getIntent().getIntExtra("isOwn", 0);
        }

        // Roadside flow: the request is assembled from the cached record's code, plate, plate
        // color, parking time, start time and fee.
        if (fromPage == 0) {
            PreBoOrderReq req = new PreBoOrderReq();
            req.setParkingRecordCode(recordCache.getRecordCode());
            req.setUserId(c_2.a(a_2.a(this).a(), "id"));
            req.setPlate(recordCache.getPlate());
            req.setPlateColor(recordCache.getPlateColor());
            req.setParkingTime(recordCache.getTime());
            // The charge start time is re-formatted as 14 digits, from year down to seconds; if it
            // cannot be parsed, the request goes out without a start time and the exception is
            // only printed.
            try {
                req.setStartTime(DateUtils.formatDate(DateUtils.parseDateTime(recordCache.getChargeStartTime()),
                        "yyyyMMddHHmmss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // Any failure in the integer conversion or the parse leaves the receivable fee
                // unset, and the request is still sent.
                int payMoney = Integer.parseInt(AmountFormatUtils.toIntegerAmount(recordCache.getPayMoney()));
                req.setReceivableFee(payMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((HomeParkCarPresenter) presenter).fetchRoadPreOrder(Message.a(this), req);
        } else if (fromPage == 1) {
            //停车场停车界面过来
            ((HomeParkCarPresenter) presenter).fetchPkinPreOrder(Message.a(this), recordCache.getRecordCode());
        }

    }


    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 is handled, by closing the screen; every other action is
        // ignored.
        if (action == 2) {
            finish();
        }
    }

    public HomeParkCarPresenter buildPresenter() {
        return new HomeParkCarPresenter(a_2.a(this));
    }

    @Override
    public void handleMessage(Message message) {
        // Each case casts message.f to a different type, so a reply has to arrive under the case
        // that matches its object; unlisted cases are ignored.
        switch (message.a) {
            case 1:
                //预创建订单信息
                preOrderDto = (BoPkinPreDto) message.f;
                // preOrderDto is stored before this check, so the coupon handlers work from this
                // reply even when the rows stay blank.
                if (EmptyUtils.isNotEmpty(preOrderDto)) {
                    tvCarAddress.b(recordCache.getName());
                    tvCarPlate.b(recordCache.getPlate());
                    tvStartTime.b(preOrderDto.getChargeStartTime());
                    if (EmptyUtils.isValidString(preOrderDto.getParkingTime())) {
                        // A parking time that is not a whole number throws NumberFormatException
                        // here, outside the try below.
                        Long time = Long.parseLong(preOrderDto.getParkingTime());
                        tvChargingTime.b(DateUtils.formatDuration(time));
                    }
                    try {
                        // One pay fee feeds three views: this row with a 元 suffix, the payable row
                        // with a ¥ prefix, and a spanned 应付 line with the amount at font size 80
                        // in price color. A formatting failure skips every view not yet set.
                        parkPrice.b(AmountFormatUtils.formatAmount(preOrderDto.getPayFee()) + "元");
                        payNum.b("¥" + AmountFormatUtils.formatAmount(preOrderDto.getPayFee()));
                        tvPrice.setText(new SpanUtils().append("应付:")
                                .setForegroundColor(ContextCompat.getColor(this, R.color.gray_color))
                                .append(AmountFormatUtils.formatAmount(preOrderDto.getPayFee()))
                                .setForegroundColor(ContextCompat.getColor(this, R.color.price_color))
                                .setFontSize(80)
                                .append("元").setForegroundColor(ContextCompat.getColor(this, R.color.gray_color)).create());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //预缴金额金额
                    if (EmptyUtils.isValidString(recordCache.getAlreadPayMoney())) {
                        // The already-paid amount comes from the cached record, not the pre-order,
                        // and is shown unformatted with 元.
                        payPrice.b(recordCache.getAlreadPayMoney() + "元");
                    }
                }
                break;
            case 4://跳转支付路边停车
                BoPostpaidDto dto = (BoPostpaidDto) message.f;
                // Roadside payment opens only when the cached record status is "2", "30" or "31";
                // any other status only gets a toast.
                if ("2".equals(recordCache.getRecordStatus()) || "30".equals(recordCache.getRecordStatus()) || "31".equals(recordCache.getRecordStatus())) {
                    if (EmptyUtils.isNotEmpty(dto)) {
                        // A blank pay money, or one that parses to zero such as "0.00", shows a
                        // toast and returns from handleMessage at once.
                        if (!EmptyUtils.isValidString(dto.getPayMoney()) || Double.parseDouble(dto.getPayMoney()) == 0) {
                            showMessage("还未产生费用,暂不需要支付");
                            return;
                        }
                        Intent i = new Intent(this, UserPayActivity.class);
                        // A fresh BoPostpaidDto carries only pay money, postpaid code, record code
                        // and type 0, whereas case 6 forwards the reply object itself with type 1.
                        BoPostpaidDto boPostPay = new BoPostpaidDto();
                        boPostPay.setPayMoney(dto.getPayMoney());
                        boPostPay.setBoPostpaidCode(dto.getBoPostpaidCode());
                        boPostPay.setRecordCode(recordCache.getRecordCode());
                        boPostPay.setType(0);
                        i.putExtra("boPostpaidDto", boPostPay);
                        i.putExtra("isOwn", isOwn);
                        startActivity(i);
                    }
                } else {
                    showMessage("该订单暂不需要支付");
                }


                break;
            case 6://跳转支付停车场停车
                // Parking-lot payment has no record-status check; the reply is tagged with the
                // record code and passed on.
                BoPostpaidDto recordDto = (BoPostpaidDto) message.f;
                if (EmptyUtils.isNotEmpty(recordDto)) {
                    if (!EmptyUtils.isValidString(recordDto.getPayMoney()) || Double.parseDouble(recordDto.getPayMoney()) == 0) {
                        showMessage("还未产生费用,暂不需要支付");
                        return;
                    }
                    Intent i = new Intent(this, UserPayActivity.class);
                    recordDto.setRecordCode(recordCache.getRecordCode());
                    recordDto.setType(1);
                    i.putExtra("boPostpaidDto", recordDto);
                    i.putExtra("isOwn", isOwn);
                    startActivity(i);
                }
                break;
            case 102:
                String error = (String) message.f;
                showMessage(error);
                break;
            case 104:
                String msgTip = (String) message.f;
                // showTipDialog substitutes the no_pay_order string when this text is not a valid
                // string.
                showTipDialog(msgTip);
                break;
        }
    }

    /**
     * Shows the dialog first, then restyles its header and fills the body; sure opens
     * MyOrderActivity but leaves this screen open, while cancel closes it.
     */
    private void showTipDialog(String tip) {
        dialog = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();

        dialog.getView(R.id.temp_lly).setBackgroundResource(R.drawable.shape_dialog_top_white);
        TextView title = (TextView) dialog.getView(R.id.tv_title);
        title.setTextColor(ContextCompat.getColor(this, R.color.back));
        title.setText("提示");
        if (EmptyUtils.isValidString(tip)) {
            dialog.setText(R.id.textView4, tip);
        } else {
            dialog.setText(R.id.textView4, getString(R.string.no_pay_order));
        }
        dialog.setOnClickListener(R.id.tv_sure, this::onDialogSure);
        dialog.setOnClickListener(R.id.tv_cancel, this::onDialogCancel);
    }

    private void onDialogSure(View v) {
        dialog.dismiss();
        startActivity(new Intent(this, MyOrderActivity.class));
    }

    private void onDialogCancel(View v) {
        dialog.dismiss();
        finish();
    }

    @OnClick({R.id.sure, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // The request that is sent matches the fromPage flow and carries the chosen couponCode.
                if (EmptyUtils.isNotEmpty(recordCache)) {
                    if (fromPage == 0) {
                        ((HomeParkCarPresenter) presenter).createPostPaidOrder(Message.a(this), recordCache.getRecordCode(), couponCode);
                    } else if (fromPage == 1) {
                        //停车场内的停车支付
                        ((HomeParkCarPresenter) presenter).createParkLotOrder(Message.a(this), recordCache.getRecordCode(), couponCode);
                    }
                } else {
                    showMessage("无效操作");
                }

                break;
            case R.id.tv_coupon:
                // Before the pre-order arrives preOrderDto is still null, so no coupons are offered
                // then.
                if (preOrderDto == null || !EmptyUtils.hasItems(preOrderDto.getUserCouponList())) {
                    ToastUtils.show("暂无可用优惠券");
                } else {
                    // The list is cast to ArrayList, so getUserCouponList has to return one or
                    // this throws ClassCastException.
                    couponDialog = XBottomSheetDialogFragment.newInstance((ArrayList<UserCouponDto>) preOrderDto.getUserCouponList(), couponIndex);
                    couponDialog.show(getSupportFragmentManager(), "dialog");
                }
                break;
        }
    }

    @Override
    public void onCouponSelected(UserCouponDto dto, int couponIndex) {
        // A null dto clears the choice and restores the full fee; a coupon of a type other than
        // "1" or "2" still stores its code and index but leaves the views unchanged.
        if (EmptyUtils.isNotEmpty(dto)) {
            this.couponIndex = couponIndex;
            this.couponCode = dto.getCouponCode();
            // Type "1" subtracts the coupon fee: with a fee of 10 and a coupon of 3,
            // deductionAmount is 7 and the row shows ￥7.00; a coupon of 15 gives 0 and shows
            // ￥0.00.
            if ("1".equals(dto.getCouponType())) {
                tvCoupon.b(dto.getCouponFee());
                double couponDouble = Double.parseDouble(dto.getCouponFee());
                double payDouble = Double.parseDouble(preOrderDto.getPayFee());
                if (couponDouble - payDouble > 0) {
                    deductionAmount = 0;
                } else {
                    deductionAmount = payDouble - couponDouble;
                }
                // "######0.00" keeps two decimals and at least one integer digit, so 7.5 becomes
                // 7.50.
                DecimalFormat df = new DecimalFormat("######0.00");
                payNum.b("￥" + df.format(deductionAmount));
            } else if ("2".equals(dto.getCouponType())) {
                // Type "2" shows 次券 and a zero payable amount without touching deductionAmount.
                tvCoupon.b("次券");
                payNum.b("￥0");
            }
        } else {
            // Clearing shows the coupon count, such as "3张可用", and the raw pay fee string without
            // formatting.
            this.couponIndex = -1;
            this.couponCode = "";
            if (EmptyUtils.hasItems(preOrderDto.getUserCouponList())) {
                tvCoupon.b(preOrderDto.getUserCouponList().size() + "张可用");
            }
            payNum.b("￥" + preOrderDto.getPayFee());
        }
    }

    /**
     * 停车缴费成功
     */
    @Subscriber(tag = "pay_finish")
    private void finishAct(FinishActMsg msg) {
        // Any non-null message on the "pay_finish" tag closes this screen; a null one is ignored.
        if (msg != null) {
            finish();
        }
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
}
