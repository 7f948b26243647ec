/*
 * Binds each CardDto to a card row showing its code, price, applicable range, and a type label and
 * background chosen from the type codes "1" to "4". The Context given to the constructor is kept
 * for two taps. A tap on the range text opens a dialog that explains the validity period. A tap on
 * the buy button starts BuyCardSelectActivity with the whole item under the extra "item". The
 * dialog field always holds the range dialog shown last, and its close button dismisses that one.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.ui.activity.BuyCardSelectActivity;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

public class BuyCardAdapter extends BaseAdapter<CardDto> {

    /**
     * Replaced on every showRangeDialog call, so dismissDialog closes whichever range dialog was
     * built most recently.
     */
    private AlertDialogCustom dialog;

    /**
     * The context is stored so that convert can start activities and showRangeDialog can build
     * dialogs long after construction.
     */
    public BuyCardAdapter(Context cxt) {
        super(cxt);
        this.context = cxt;
    }


    private Context context;

    @Override
    protected int getItemLayoutId(int viewType, CardDto item) {
        return R.layout.item_by_card_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, CardDto item, int position) {

        // Each text field falls back to its bare label when the value fails the check, so every
        // row has its text set.
        if (EmptyUtils.isValidString(item.getCode())) {
            holder.setText(R.id.tvNum, "NO: " + item.getCode());
        } else {
            holder.setText(R.id.tvNum, "NO:");
        }

        if (EmptyUtils.isValidString(item.getPrice())) {
            holder.setText(R.id.tv_price, "\uffe5" + item.getPrice());
        } else {
            holder.setText(R.id.tv_price, "\uffe5");

        }
        if (EmptyUtils.isValidString(item.getRange())) {
            holder.setText(R.id.tv_range, "适用范围: " + item.getRange());
        } else {
            holder.setText(R.id.tv_range, "适用范围: ");

        }

        // Maps the type code to a label and a background, for example "3" gives the half-year
        // label with the green card drawable; codes outside "1" to "4" set neither.
        if ("1".equals(item.getType())) {
            holder.setText(R.id.tv_type, "月卡");
            holder.setBackgroundResource(R.id.rly_root, R.drawable.me_card_blue);
        } else if ("2".equals(item.getType())) {
            holder.setText(R.id.tv_type, "季卡");
            holder.setBackgroundResource(R.id.rly_root, R.drawable.me_card_yellow);
        } else if ("3".equals(item.getType())) {
            holder.setText(R.id.tv_type, "半年卡");
            holder.setBackgroundResource(R.id.rly_root, R.drawable.me_card_green);
        } else if ("4".equals(item.getType())) {
            holder.setText(R.id.tv_type, "年卡");
            holder.setBackgroundResource(R.id.rly_root, R.drawable.me_card_back);
        }

        holder.setOnClickListener(R.id.tv_range, view -> {
            showRangeDialog(item);
        });

        // The CardDto goes into the intent as it is, which compiles only because it is a type that
        // Intent.putExtra accepts (Serializable or Parcelable).
        holder.setOnClickListener(R.id.tvBuy, view -> {
            Intent intent = new Intent(context, BuyCardSelectActivity.class);
            intent.putExtra("item", item);
            context.startActivity(intent);
        });
    }

    /**
     * Builds and shows a new dialog, then fills its info text by the same type codes as convert:
     * one, three, six or twelve months from the purchase date, moving on one day when the target
     * date does not exist.
     */
    private void showRangeDialog(CardDto item) {
        dialog = new AlertDialogCustom.Builder(context)
                .setContentView(R.layout.dialog_look_range_layout)
                .show();
        TextView tvInfo = (TextView) dialog.getView(R.id.tv_info);
        if ("1".equals(item.getType())) {
            tvInfo.setText(("自购买日起至下月该日期，若下月无该日期，则顺延一天"));
        } else if ("2".equals(item.getType())) {
            tvInfo.setText(("自购买日起至3个月后的该日期，若3个月后无该日期，则顺延一天"));
        } else if ("3".equals(item.getType())) {
            tvInfo.setText(("自购买日起至6个月后的该日期，若6个月后无该日期，则顺延一天"));
        } else if ("4".equals(item.getType())) {
            tvInfo.setText(("自购买日起至12个月后的该日期，若12个月后无该日期，则顺延一天"));
        }
        // The range is set without the validity check that convert applies to the same value.
        dialog.setText(R.id.tv_range, item.getRange());
        dialog.setOnClickListener(R.id.img_dismiss, view -> {
            dismissDialog(view);
        });
    }

    /**
     * Closes the dialog stored by the latest showRangeDialog call.
     */
    private void dismissDialog(View view) {
        dialog.dismiss();
    }


}
