/*
 * Binds club card records to rows in one of two modes chosen at construction. With showDetail
 * true, a row shows the plate, buy time, end time and an optional sealing time. It also shows a
 * checkbox whose changes open a confirm dialog to archive or unarchive, and a renew entry that
 * opens SubscribePayActivity with the price. With showDetail false, the detail block and end time
 * are hidden and a pay button and buyer line are shown. The flag picks the type label, and whether
 * the card has ended picks between per-type backgrounds and one shared background.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.ClubCardBean;
import com.welrania.qt.mvp.ui.activity.SubscribePayActivity;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;
import me.jessyan.art.b.a_2;

public class ClubCardListAdapter extends BaseAdapter<ClubCardBean> {

    private Context context;
    /**
     * The default true is overwritten by the only constructor.
     */
    private boolean showDetail = true;

    public ClubCardListAdapter(Context context, boolean showDetail) {
        super(context);
        this.context = context;
        this.showDetail = showDetail;
    }

    @Override
    protected int getItemLayoutId(int viewType, ClubCardBean item) {
        return R.layout.item_club_card_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubCardBean item, int position) {
        holder.setText(R.id.tv_adress, item.getTitle());

        // Ended cards get a background per type, for example flag "1" gives shape_club_top_club2;
        // the others all use shape_club_top_club4 and differ only in label.
        if (item.getIsEnd()) {
            //"0" 年卡  "1"季卡  其余月卡
            if ("0".equals(item.getFlag())) {
                holder.setText(R.id.tv_type, "年卡");
                holder.findView(R.id.rly_bg).setBackgroundResource(R.drawable.shape_club_top_yellow);
            } else if ("1".equals(item.getFlag())) {
                holder.setText(R.id.tv_type, "季卡");
                holder.findView(R.id.rly_bg).setBackgroundResource(R.drawable.shape_club_top_club2);
            } else {
                holder.setText(R.id.tv_type, "月卡");
                holder.findView(R.id.rly_bg).setBackgroundResource(R.drawable.shape_club_top_club3);
            }
        } else {
            //"0" 年卡  "1"季卡  其余月卡
            if ("0".equals(item.getFlag())) {
                holder.setText(R.id.tv_type, "年卡");
                holder.findView(R.id.rly_bg).setBackgroundResource(R.drawable.shape_club_top_club4);
            } else if ("1".equals(item.getFlag())) {
                holder.setText(R.id.tv_type, "季卡");
                holder.findView(R.id.rly_bg).setBackgroundResource(R.drawable.shape_club_top_club4);
            } else {
                holder.setText(R.id.tv_type, "月卡");
                holder.findView(R.id.rly_bg).setBackgroundResource(R.drawable.shape_club_top_club4);
            }
        }


        if (showDetail) {
            holder.setText(R.id.tv_plate, item.getCarPlate());
            holder.setText(R.id.start_time, item.getBuyTime());
            holder.setText(R.id.end_time, item.getEndTime());
            if (EmptyUtils.isValidString(item.getFencunTime())) {
                holder.setText(R.id.fencun_time, item.getFencunTime());
                holder.setVisible(R.id.fencun_time, true);
            } else {
                holder.setVisible(R.id.fencun_time, false);
            }


            // The listener is cleared before setChecked so that setting the state of a reused row
            // does not fire the listener and open a dialog; it is attached again below.
            CheckBox tvCardFlag = (CheckBox) holder.findView(R.id.tv_card_flag);
            tvCardFlag.setOnCheckedChangeListener(null);
            // A card in the sealed state shows the unseal label with the box unchecked; otherwise
            // it shows the seal label with the box checked.
            if (item.isFenCun()) {
                holder.setText(R.id.tv_card_flag, "解封");
                tvCardFlag.setChecked(false);
            } else {
                holder.setText(R.id.tv_card_flag, "封存");
                tvCardFlag.setChecked(true);

            }
            // The checkbox has already changed state by the time either dialog opens: checking
            // leads to the unarchive dialog and unchecking to the archive dialog.
            tvCardFlag.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    showUnarchiveDialog(holder);
                } else {
                    showArchiveDialog(holder);
                }
            });


            // Both pay paths start the activity through a_2.a, which casts the Context to
            // Activity, so the constructor must receive an Activity.
            holder.setOnClickListener(R.id.lly_xufei, v -> {
                Intent intent = new Intent(context, SubscribePayActivity.class);
                intent.putExtra("from", "1");
                intent.putExtra("price", item.getPrice());
                a_2.a((Activity) context, intent);
            });
        } else {

            // In this mode start_time and tv_plate are reused to show the range and the price
            // instead of the dates and the plate.
            holder.setVisible(R.id.lly_frag, false);
            holder.setVisible(R.id.end_time, false);
            holder.setVisible(R.id.btn_pay, true);
            holder.setVisible(R.id.tv_buy_person, true);//买卡人信息

            holder.setText(R.id.start_time, "使用范围:" + item.getInfo());
            holder.setText(R.id.tv_plate, "价格:" + item.getPrice());
            holder.setText(R.id.tv_buy_person, item.getCarPlate() + "已经购买该卡");


            // Here the "from" extra is put as an int, while the renew path above puts it as a
            // string, so the receiver must read each with the matching getter type.
            holder.setOnClickListener(R.id.btn_pay, v -> {
                Intent intent = new Intent(context, SubscribePayActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("price", item.getPrice());
                a_2.a((Activity) context, intent);
            });

        }
    }


    /**
     * Shows the shared confirm layout titled for archiving; confirm dismisses it and sets the flag
     * text to the unseal label, while cancel only dismisses.
     */
    private void showArchiveDialog(BaseViewHolder holder) {
        final AlertDialogCustom dialog = new AlertDialogCustom.Builder(context)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();
        dialog.setText(R.id.tv_title, "封存");
        dialog.setText(R.id.textView4, context.getString(R.string.show_archive_content));
        dialog.setOnClickListener(R.id.tv_cancel, view -> dismissArchiveDialog(dialog, view));
        dialog.setOnClickListener(R.id.tv_sure, view -> archiveAndDismiss(dialog, holder, view));
    }

    /**
     * Static, since it needs only the dialog passed to it and no adapter state.
     */
    private static void dismissArchiveDialog(AlertDialogCustom dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The holder is captured when the dialog opens, so the text goes to whichever item that holder
     * shows when confirm is tapped.
     */
    private static void archiveAndDismiss(AlertDialogCustom dialog, BaseViewHolder holder, View view) {
        dialog.dismiss();
        holder.setText(R.id.tv_card_flag, "解封");
    }

    /**
     * Mirrors showArchiveDialog with the unarchive title and content, and on confirm sets the flag
     * text back to the seal label.
     */
    private void showUnarchiveDialog(BaseViewHolder holder) {
        final AlertDialogCustom dialog = new AlertDialogCustom.Builder(context)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();
        dialog.setText(R.id.tv_title, "解封");
        dialog.setText(R.id.textView4, context.getString(R.string.show_unarchive_content));
        dialog.setOnClickListener(R.id.tv_cancel, view -> dismissUnarchiveDialog(dialog, view));
        dialog.setOnClickListener(R.id.tv_sure, view -> unarchiveAndDismiss(dialog, holder, view));
    }

    private static void dismissUnarchiveDialog(AlertDialogCustom dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Like archiveAndDismiss, it writes to the captured holder and changes only the label, not the
     * checked state.
     */
    private static void unarchiveAndDismiss(AlertDialogCustom dialog, BaseViewHolder holder, View view) {
        dialog.dismiss();
        holder.setText(R.id.tv_card_flag, "封存");

    }


}
