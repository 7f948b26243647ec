/*
 * Binds each UserCardDto to one card row showing price, plate with a colour icon, id, validity
 * dates and range. The style depends on the card type and on the viewMode given at construction.
 * convert runs for each row and writes every text field, using only the label prefix when a value
 * fails the EmptyUtils check, so a reused row does not show the previous card's values in those
 * fields. Tapping the range area opens a dialog that explains how long that card type lasts and
 * shows its full range. The dialog is kept in a field so the close button's listener can dismiss
 * it.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.UserCardDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

public class MonthlyCardAdapter extends BaseAdapter<UserCardDto> {
    /**
     * Used by the plate icon helper and to build the range dialog.
     */
    private Context context;
    /**
     * 0 gives each card type its own coloured background with img_valid hidden; any other value
     * shows img_valid and grays every card.
     */
    private int viewMode = 0;
    /**
     * Holds the range dialog shown last; each tap replaces it, and dismissDialog closes whichever
     * dialog this field holds at that moment.
     */
    private AlertDialogCustom dialog;

    public MonthlyCardAdapter(Context context,int viewMode) {
        super(context);
        this.viewMode = viewMode;
        this.context = context;
    }

    @Override
    protected int getLayoutId(int i, UserCardDto userCardDto) {
        // Every card uses the same layout, whatever its position or type.
        return R.layout.item_mouth_card_layout;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserCardDto o, int i) {
        TextView tvPlate = (TextView) baseViewHolder.findView(R.id.tv_car_plate);
        //车牌显示图标
        PlateUtils.setPlateIconRight(context,o.getPlateColor(),tvPlate);

        // A missing price shows ￥0 rather than a bare currency sign; e.g. price "25" gives ￥25,
        // and null gives ￥0.
        if (EmptyUtils.isValidString(o.getPrice())){
            baseViewHolder.setText2(R.id.tv_price,  "￥" + o.getPrice());
        }else{
            baseViewHolder.setText2(R.id.tv_price,  "￥" + "0");
        }
        if (EmptyUtils.isValidString(o.getPlate())){
            baseViewHolder.setText2(R.id.tv_car_plate,  o.getPlate());
        }else{
            baseViewHolder.setText2(R.id.tv_car_plate, "");
        }
        // The id uses isNotEmpty rather than isValidString, so any non-empty id is appended after
        // "NO:".
        if (EmptyUtils.isNotEmpty(o.getId())){
            baseViewHolder.setText2(R.id.tvNum,  "NO:" + o.getId());
        }else{
            baseViewHolder.setText2(R.id.tvNum,  "NO:");
        }
        if (EmptyUtils.isValidString(o.getValidTime())){
            baseViewHolder.setText2(R.id.end_time, "生效时间: " + o.getValidTime());
        }else {
            baseViewHolder.setText2(R.id.end_time, "生效时间: ");
        }
        if (EmptyUtils.isValidString(o.getInvalidTime())){
            baseViewHolder.setText2(R.id.valid_time, "到期时间: " + o.getInvalidTime());
        }else {
            baseViewHolder.setText2(R.id.valid_time, "到期时间: ");
        }
        if (EmptyUtils.isValidString(o.getRange())){
            baseViewHolder.setText2(R.id.tv_range, "适用范围: " + o.getRange());
        }else {
            baseViewHolder.setText2(R.id.tv_range, "适用范围: ");
        }
        // In mode 0 the type picks both the label and the background; e.g. type "2" gives 季卡
        // (quarter card) on the yellow drawable. A type outside 1 to 4 sets neither.
        if (viewMode == 0){
            baseViewHolder.setVisible(R.id.img_valid,false);
            //1:月卡，2:季卡，3:半年卡，4:年卡
            if ("1".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"月卡");
                baseViewHolder.setBackgroundResource2(R.id.rly_root,R.drawable.me_blue_card);
            }else if ("2".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"季卡");
                baseViewHolder.setBackgroundResource2(R.id.rly_root,R.drawable.me_yellow_card);
            }else if ("3".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"半年卡");
                baseViewHolder.setBackgroundResource2(R.id.rly_root,R.drawable.me_green_card);
            }else if ("4".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"年卡");
                baseViewHolder.setBackgroundResource2(R.id.rly_root,R.drawable.me_back_card);
            }
        }else {
            // Any other mode shows the img_valid marker and uses the gray card for every type;
            // only the label still follows the type.
            baseViewHolder.setVisible(R.id.img_valid,true);
            //1:月卡，2:季卡，3:半年卡，4:年卡
            if ("1".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"月卡");
            }else if ("2".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"季卡");
            }else if ("3".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"半年卡");
            }else if ("4".equals(o.getType())){
                baseViewHolder.setText2(R.id.tvType,"年卡");
            }
            baseViewHolder.setBackgroundResource2(R.id.rly_root,R.drawable.me_gray_card);
        }

        // The listener captures this row's dto, so the dialog describes the card that was tapped.
        baseViewHolder.setOnClickListener2(R.id.rly_range, view -> onRangeClick(o,view));
    }

    /**
     * The tapped view is not used; this only forwards to showRangeDialog.
     */
    private void onRangeClick(UserCardDto dto,View view){
        showRangeDialog(dto);
    }

    private void showRangeDialog(UserCardDto dto) {
        // The dialog is built and shown first, and its tv_info and tv_range are then filled
        // through the returned instance.
        dialog = new AlertDialogCustom.Builder(context)
                .setContentView(R.layout.dialog_look_range_layout)
                .show();
        TextView tvInfo = (TextView) dialog.getView(R.id.tv_info);
        //1:月卡，2:季卡，3:半年卡，4:年卡
        if ("1".equals(dto.getType())){
            tvInfo.setText("自购买日起至下月该日期，若下月无该日期，则顺延一天");
        }else if ("2".equals(dto.getType())){
            tvInfo.setText("自购买日起至3个月后的该日期，若3个月后无该日期，则顺延一天");
        }else if ("3".equals(dto.getType())){
            tvInfo.setText("自购买日起至6个月后的该日期，若6个月后无该日期，则顺延一天");
        }else if ("4".equals(dto.getType())){
            tvInfo.setText("自购买日起至12个月后的该日期，若12个月后无该日期，则顺延一天");
        }
        // Unlike the list row, the dialog shows the raw range with no label prefix and no empty
        // check.
        dialog.setText(R.id.tv_range,dto.getRange());

        dialog.setOnClickListener(R.id.img_dismiss, view ->dismissDialog(view));
    }

    /**
     * Depends on showRangeDialog having set dialog first; the view argument is ignored.
     */
    private void dismissDialog(View view) {
        dialog.dismiss();
    }
}
