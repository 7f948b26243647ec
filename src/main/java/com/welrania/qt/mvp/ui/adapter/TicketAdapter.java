/*
 * Shows the user's coupons as cards. Each bind picks a name and price style from the coupon type,
 * prints the expiry and usable range, and shows or hides a validity badge from the flag given at
 * construction. Tapping the range line splits the range names on slashes and opens a list dialog
 * through the supplied FragmentManager, so that manager must be usable whenever a row can be
 * clicked.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.UserCouponDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;
import com.welrania.qt.mvp.ui.widget.dialog.DialogFragmentHelper;
import com.welrania.qt.mvp.ui.widget.dialog.IDialogResultListener;

/**
 * 优惠券
 */
public class TicketAdapter extends BaseAdapter<UserCouponDto> {

    /**
     * Kept so that bindItem can resolve colour resources with ContextCompat.
     */
    private Context context4;
    public TicketListener listener;
    /**
     * This flag is fixed for the adapter's lifetime, so one instance applies the same badge
     * visibility to every row.
     */
    private boolean valid;
    private FragmentManager fragmentManager;

    public TicketAdapter(Context context, FragmentManager fragmentManager, boolean valid) {
        super(context);
        this.context4 = context;
        this.valid = valid;
        this.fragmentManager = fragmentManager;
    }

    public void setListener(TicketListener listener) {
        this.listener  =  listener;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, UserCouponDto model, int position) {
        TextView tvPrice = (TextView) holder.findView(R.id.tv_status);
        // Type 1 shows the fee in size-20 chocolate text. Type 2 shows a fixed grey 免费停车 line with
        // a blue count of 1. Any other type only renames the card and leaves tv_status as it was.
        if("1".equals(model.getCouponType()))
        {
            holder.setText2(R.id.tv_name,"代金券");
            tvPrice.setText(model.getCouponFee() + "元");
            tvPrice.setTextSize(20);
            tvPrice.setTextColor(ContextCompat.getColor(context4, R.color.chocolate));
        }else if("2".equals(model.getCouponType()))
        {
            holder.setText2(R.id.tv_name,"次券");
            tvPrice.setText(new SpanUtils().append("免费停车").setForegroundColor(Color.parseColor("#999999")).append("1").setForegroundColor(Color.parseColor("#469FD8"))
                    .append("次").setForegroundColor(Color.parseColor("#999999")).create());

            tvPrice.setTextSize(16);
        }else{
            holder.setText2(R.id.tv_name,"券");

        }

        holder.setText2(R.id.tv_indate_ime, "有效期至" + model.getInvalidTime());
        if (EmptyUtils.isNonEmptyString(model.getRangeName())) {
            holder.setText2(R.id.tv_range, "使用范围:" + model.getRangeName());
        } else {
            holder.setText2(R.id.tv_range, "使用范围:");
        }
        if (!valid) {
            holder.setVisible(R.id.img_valid, false);
        } else {
            holder.setVisible(R.id.img_valid, true);
        }
        holder.setOnClickListener2(R.id.tv_range, view -> showRangeDialog(model,view));
    }

    private void showRangeDialog(UserCouponDto model, View view) {
        String rangeName = model.getRangeName();
        if(EmptyUtils.isNonEmptyString(rangeName))
        {
            // A range of A/B becomes two dialog entries; no dialog opens when isNonEmptyString
            // rejects the range.
            String[] splitRANGE = rangeName.split("/");

            DialogFragmentHelper.showListDialog(fragmentManager, "使用范围", splitRANGE, new IDialogResultListener() {
                @Override
                public void onDataResult(Object data) {
                    handleResult((Integer) data);
                }

                public void handleResult(Integer type) {

                }

            },true);
        }
    }

    @Override
    protected int getItemLayout(int position, UserCouponDto item) {
        return R.layout.item_coupon_layout;
    }

    public interface TicketListener {

    }
}
