/*
 * Shows the user's orders and routes actions on them. bindItem fills plate, place, times and
 * amounts, then the order status decides whether a row offers pay and cancel or only delete. Pay
 * opens a payment screen built from the row's order; cancel goes straight to the registered
 * OrderActionListener; delete first asks for confirmation in a dialog held in a field and notifies
 * the listener only on confirm. Order type 1 is timed parking and every other type is handled as a
 * month-card payment.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.BoCardDto;
import com.welrania.qt.mvp.model.entity.OrderInfoDto;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.ui.activity.CardPayActivity;
import com.welrania.qt.mvp.ui.activity.UserPayActivity;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

public class UnpaidAdapter extends BaseAdapter<OrderInfoDto> {
    private Context context;
    /**
     * Only showCancelDialog assigns this field and its button handlers read it, so it refers to
     * the most recently opened delete dialog.
     */
    private AlertDialogCustom dialog;
    /**
     * While this is null, cancel does nothing and a confirmed delete only closes the dialog.
     */
    private OrderActionListener listener;

    public UnpaidAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, OrderInfoDto model, int position) {
        // Each of these text fields falls back to an empty string when isValidString rejects the
        // value, so all four are written on every bind.
        if (EmptyUtils.isValidString(model.getPlate())) {
            holder.setText2(R.id.tv_car_plate, model.getPlate());
        } else {
            holder.setText2(R.id.tv_car_plate, "");
        }
        //set plate color
        TextView plate = (TextView) holder.findView(R.id.tv_car_plate);
        PlateUtils.setPlateIcon(context, model.getPlateColor(), plate);
        if (EmptyUtils.isValidString(model.getAddress())) {
            holder.setText2(R.id.tvName, model.getAddress());
        } else {
            holder.setText2(R.id.tvName, "");
        }
        if (EmptyUtils.isValidString(model.getCreateTime())) {
            holder.setText2(R.id.tv_create_time, model.getCreateTime());
        } else {
            holder.setText2(R.id.tv_create_time, "");
        }
        if (EmptyUtils.isValidString(model.getCode())) {
            holder.setText2(R.id.tv_order_num, model.getCode());
        } else {
            holder.setText2(R.id.tv_order_num, "");
        }
        if ("1".equals(model.getOrderType())) {
            holder.setText2(R.id.temp_time, "停车时长");
            if (EmptyUtils.isValidString(model.getActualParkTm())) {
                // Park time is read as whole minutes; a non-numeric string makes parseInt throw
                // NumberFormatException out of bindItem.
                int actualParkTm = Integer.parseInt(model.getActualParkTm());
                // Only values above 60 are split, so 125 becomes 2小时5分钟 while exactly 60 stays
                // 60分钟.
                if (actualParkTm > 60) {
                    int hour = actualParkTm / 60;
                    int m = actualParkTm % 60;
                    holder.setText2(R.id.tv_time, hour + "小时" + m + "分钟");
                } else {
                    holder.setText2(R.id.tv_time, actualParkTm + "分钟");
                }
            } else {
                holder.setText2(R.id.tv_time, "0");
            }
            // Timed-parking rows hide lly02 and the charge line. The coupon block shows only when
            // couponMoney parses above zero, so 2.5 shows it and 0 hides it.
            holder.setVisible(R.id.lly02,false);
            holder.setVisible(R.id.tv_charge_recode, false);
            holder.setVisible(R.id.tv_consumption_price, false);
            if (EmptyUtils.isValidString(model.getCouponMoney())) {
                if (Double.parseDouble(model.getCouponMoney()) > 0) {
                    holder.setVisible(R.id.lly03, true);
                    holder.setVisible(R.id.tv_coupon_recode, true);
                    holder.setVisible(R.id.tv_coupon_price, true);
                } else {
                    holder.setVisible(R.id.lly03, false);
                    holder.setVisible(R.id.tv_coupon_recode, false);
                    holder.setVisible(R.id.tv_coupon_price, false);
                }
            } else {

                holder.setVisible(R.id.lly03, false);
                holder.setVisible(R.id.tv_coupon_recode, false);
                holder.setVisible(R.id.tv_coupon_price, false);
            }
        } else {
            // Month-card rows reuse the duration slot for the card number taken from the order
            // code. They also set the place name again, without the validity check used above.
            holder.setText2(R.id.tvName, model.getAddress());
            holder.setText2(R.id.temp_time, "月卡编号");
            if (EmptyUtils.isValidString(model.getCode())) {
                holder.setText2(R.id.tv_time, model.getCode());
            } else {
                holder.setText2(R.id.tv_time, "");
            }
            holder.setVisible(R.id.tv_charge_recode, false);
            holder.setVisible(R.id.tv_consumption_price, false);
            holder.setVisible(R.id.tv_coupon_recode, false);
            holder.setVisible(R.id.tv_coupon_price, false);
        }
        if (EmptyUtils.isValidString(model.getPayableFee())) {
            holder.setText2(R.id.tv_price, "¥" + model.getPayableFee());
        } else {
            holder.setText2(R.id.tv_price, "¥0");
        }
        if (EmptyUtils.isValidString(model.getPayMoney())) {
            // The paid amount shows 0.0 for status 0 and status 12 even when payMoney holds a
            // value; other statuses show payMoney as given.
            if ("0".equals(model.getOrderStatus())||"12".equals(model.getOrderStatus())) {
                holder.setText2(R.id.tv_call_phone, "实付: 0.0");
            } else {
                holder.setText2(R.id.tv_call_phone, "实付: " + model.getPayMoney());
            }
        } else {
            holder.setText2(R.id.tv_call_phone, "实付: 0.0");
        }
        if (EmptyUtils.isValidString(model.getCouponMoney())) {
            holder.setText2(R.id.tv_coupon_price, model.getCouponMoney());
        } else {
            holder.setText2(R.id.tv_coupon_price, "");
        }
        //判断订单状态
        if ("0".equals(model.getOrderStatus())) {
            //待支付 （可点击支付）
            me.jessyan.art.b.e.a("00000");
            holder.setText2(R.id.tvStatus, "待支付");
            bindButtons(true, holder, model,position);
        } else if ("10".equals(model.getOrderStatus())) {
            //成功
            me.jessyan.art.b.e.a("101010");
            holder.setText2(R.id.tvStatus, "已成功");
            // Statuses 10, 11 and 12 share the delete-only button set. A status outside 0, 10, 11
            // and 12 sets neither the label nor the buttons in this bind.
            bindButtons(false, holder, model,position);
        } else if ("12".equals(model.getOrderStatus())) {
            //已经关闭
            me.jessyan.art.b.e.a("121212");
            holder.setText2(R.id.tvStatus, "已关闭");
            bindButtons(false, holder, model,position);
        } else if ("11".equals(model.getOrderStatus())) {
            //已取消
            me.jessyan.art.b.e.a("1111");
            holder.setText2(R.id.tvStatus, "已取消");
            bindButtons(false, holder, model,position);
        }
    }

    /**
     * True shows pay and cancel and hides delete; false shows only delete. Listeners go only on
     * the buttons made visible, and each one captures this row's model and position.
     */
    private void bindButtons(boolean bool, BaseViewHolder holder, OrderInfoDto model, int position) {
        if (bool) {
            holder.setVisible(R.id.tv_btn, true);
            holder.setVisible(R.id.tv_delete, false);
            holder.setOnClickListener2(R.id.tv_btn, view -> onPayClick(model,view));
            holder.setVisible(R.id.tv_cancel, true);
            holder.setOnClickListener2(R.id.tv_cancel, view -> onCancelClick(model, position, view));
        } else {
            holder.setVisible(R.id.tv_cancel, false);
            holder.setVisible(R.id.tv_delete, true);
            holder.setVisible(R.id.tv_btn, false);
            holder.setOnClickListener2(R.id.tv_delete, view -> onDeleteClick(model, position, view));
        }
    }

    /**
     * Type 1 opens UserPayActivity with a BoPostpaidDto carrying the payable fee. Record source 0
     * fills BoPostpaidCode with type 0, source 1 fills BoPkinCode with type 1, and any other
     * source leaves both unset. Other types open CardPayActivity with a BoCardDto built from
     * payMoney rather than payableFee, plus the order code.
     */
    private void onPayClick(OrderInfoDto model, View view) {
        if ("1".equals(model.getOrderType())) {
            //临时停车 可以直接支付
            Intent intent = new Intent(context, UserPayActivity.class);
            BoPostpaidDto boPostpaidDto = new BoPostpaidDto();
            boPostpaidDto.setPayMoney(model.getPayableFee());
            if ("0".equals(model.getRecordSrc())) {
                boPostpaidDto.setBoPostpaidCode(model.getCode());
                boPostpaidDto.setType(0);
            } else if ("1".equals(model.getRecordSrc())) {
                boPostpaidDto.setBoPkinCode(model.getCode());
                boPostpaidDto.setType(1);
            }
            boPostpaidDto.setRecordCode(model.getRecordCode());

            intent.putExtra("boPostpaidDto", boPostpaidDto);
            context.startActivity(intent);
        } else {
            //月卡补缴
            BoCardDto boCardDto = new BoCardDto();
            boCardDto.setPayMoney(model.getPayMoney());
            boCardDto.setBoCardCode(model.getCode());
            Intent intent = new Intent(context, CardPayActivity.class);
            intent.putExtra("boCardDto", boCardDto);
            context.startActivity(intent);
        }

    }

    /**
     * Cancel is reported to the listener at once, with no confirmation step, unlike delete.
     */
    private void onCancelClick(OrderInfoDto model, int position, View view) {
        //取消操作
        if (listener != null) {
            listener.onCancelOrder(model, position);
        }

    }

    private void onDeleteClick(OrderInfoDto model, int position, View view) {
        //删除操作
        showCancelDialog(model, position);

    }

    /**
     * Shows a confirmation titled 删除订单 that quotes the order code, so code A123 gives
     * 确定删除订单号:A123?. The dialog's own tv_cancel is a different view from the row's cancel button.
     */
    private void showCancelDialog(OrderInfoDto model, int position) {
        dialog = new AlertDialogCustom.Builder(context)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();
        dialog.getView(R.id.temp_lly).setBackgroundResource(R.drawable.shape_dialog_top_white);
        TextView tvTitle = dialog.getView(R.id.tv_title);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.back));
        tvTitle.setText("删除订单");
        dialog.setText(R.id.textView4, "确定删除订单号:" + model.getCode() + "?");
        dialog.setOnClickListener(R.id.tv_sure, view -> onConfirmCancel(model, position, view));
        dialog.setOnClickListener(R.id.tv_cancel, view -> dismissDialog(view));
    }

    /**
     * The listener is notified before the dialog is dismissed, so the dialog still closes when no
     * listener is set.
     */
    private void onConfirmCancel(OrderInfoDto model, int position, View view) {
        if (listener != null) {
            listener.onDeleteOrder(model, position);
        }
        dialog.dismiss();
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Both callbacks receive the row's model and the position captured when the row was bound.
     */
    public interface OrderActionListener {
        void onDeleteOrder(OrderInfoDto model, int position);

        void onCancelOrder(OrderInfoDto model, int position);
    }


    /**
     * This can be set at any time, because click handlers read the field when they fire, not when
     * the row was bound.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayout(int position, OrderInfoDto item) {
        return R.layout.item_unpaid_layout;
    }
}
