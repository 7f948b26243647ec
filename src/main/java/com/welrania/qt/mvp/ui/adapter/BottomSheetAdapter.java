/*
 * Binds UserCouponDto rows for coupon selection. convert shows the expiry, range and a check icon,
 * then picks the display by couponType: "1" shows the fee in yuan, "2" shows a coloured one-time
 * free parking line with tvTimes visible, and any other value shows only a generic name. A row
 * click flips isCheck on the item, redraws all rows, and passes the item, its position and the new
 * state to the CouponCheckListener.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.UserCouponDto;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.b.e;

public class BottomSheetAdapter extends BaseAdapter<UserCouponDto> {
    private Context context3;
    public CouponCheckListener listener;

    /**
     * The constructor's own copy of the list; a null argument leaves it empty.
     */
    private List<UserCouponDto> coupons;

    public BottomSheetAdapter(Context context, List<UserCouponDto> coupons) {
        super(context);
        this.context3 = context;
        this.coupons = new ArrayList<>();
        e.a("****BottomSheetAdapter-------->" + (coupons == null ? 0 : coupons.size()));
        if (coupons != null)
            this.coupons.addAll(coupons);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCouponDto item, int position) {
        //优惠券名称
        holder.setText2(R.id.tv_name, item.getCouponCode());

        ImageView ivCheck = (ImageView) holder.findView(R.id.check_item);
        // Set on every bind, because recycled rows would otherwise keep an earlier check state.
        if (item.isCheck()) {
            ivCheck.setImageResource(R.drawable.img_xz);
        } else {
            ivCheck.setImageResource(R.drawable.img_wxz);
        }
        holder.setText2(R.id.tv_indate_ime, "有效期至:" + item.getInvalidTime());
        holder.setText2(R.id.tv_range, "使用范围:" + item.getRangeName());
        TextView tvPrice = (TextView) holder.findView(R.id.tv_status);
        if ("1".equals(item.getCouponType())) {
            holder.setText2(R.id.tv_name, "代金券");
            tvPrice.setText(item.getCouponFee() + "元");
            // setTextSize(float) is in sp, so the fee shows at 20sp and the styled line below at
            // 16sp.
            tvPrice.setTextSize(20);
            holder.setVisible(R.id.tvTimes, false);
        } else if ("2".equals(item.getCouponType())) {
            holder.setText2(R.id.tv_name, "次券");
            // Three spans: the two grey parts surround a blue "1".
            tvPrice.setText(
                    new SpanUtils()
                            .append("免费停车").setForegroundColor(Color.parseColor("#999999"))
                            .append("1").setForegroundColor(Color.parseColor("#469FD8"))
                            .append("次").setForegroundColor(Color.parseColor("#999999")
                            ).create());
            tvPrice.setTextSize(16);
            holder.setVisible(R.id.tvTimes, true);
        } else {
            holder.setText2(R.id.tv_name, "券");
        }
        // The position is captured when the row is bound and reaches the listener unchanged.
        holder.setOnClickListener2(R.id.rootView, (v) -> {
            onItemClicked(item, position, v);
        });
    }


    private void onItemClicked(UserCouponDto item, int position, View view) {
        // Toggles the flag stored on the item itself, so the state survives rebinding.
        if (item.isCheck) {
            item.isCheck = false;
        } else {
            item.isCheck = true;
        }
        // Redraws every row rather than only the clicked one.
        notifyDataSetChanged();
        if (listener != null) {
            // check is the state after the toggle.
            listener.onCheckChanged(item, position, item.isCheck);
        }
    }

    /**
     * Same effect as assigning the public listener field; null turns the callback off.
     */
    public void setCouponCheckListener(CouponCheckListener listener) {
        this.listener = listener;
    }

    public interface CouponCheckListener {
        void onCheckChanged(UserCouponDto item, int position, boolean check);
    }

    @Override
    protected int getItemLayoutId(int position, UserCouponDto item) {
        // Every row uses the same layout.
        return R.layout.item_select_coupon_layout;
    }
}
