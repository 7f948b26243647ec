/*
 * Renders each berth of a shared car park as a row and lets the user pick one bookable berth.
 * convert fills the row's title, status and background from the item. The tap handler clears
 * isCheck on every berth of parkBean's list, sets it on the tapped item, redraws and notifies the
 * listener. The single-selection rule therefore depends on the adapter's items being the same
 * objects as parkBean.getBerthList().
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.BerthList;
import com.welrania.qt.mvp.model.entity.ShareParkBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

/**
 * 共享停车场的泊位列表: each berth's code and whether it can still be booked (isSub). Tapping a
 * bookable berth marks it as the only chosen one (isCheck) and tells the listener; a booked one
 * does nothing.
 */
public class BerthAdapter extends BaseAdapter<BerthList> {

    public interface OnBerthItemListener {
        void onBerthSelected(BerthList item, int position);
    }

    /**
     * The owner of the berth list that the tap handler clears; it is not the adapter's own data
     * set.
     */
    private final ShareParkBean parkBean;
    private OnBerthItemListener onBerthItemListener;

    public BerthAdapter(Context context, ShareParkBean parkBean) {
        super(context);
        this.parkBean = parkBean;
    }

    public void setOnBerthItemListener(OnBerthItemListener listener) {
        this.onBerthItemListener = listener;
    }

    @Override
    protected int getItemLayoutId(int position, BerthList item) {
        return R.layout.widget_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, BerthList item, int position) {
        holder.setText(R.id.widget_item_title, "泊位 " + item.getBerthCode());
        holder.setText(R.id.widget_item_content, item.isSub ? "可预约" : "已预约");
        // A checked row gets a light blue background and any other row white; the colour comes
        // from isCheck on every bind.
        holder.itemView.setBackgroundColor(item.isCheck ? Color.rgb(0xDD, 0xEE, 0xFA) : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            // Taps on a booked berth, or when the park has no berth list, change nothing and do
            // not reach the listener.
            if (!item.isSub || parkBean.getBerthList() == null) {
                return;
            }
            for (BerthList berth : parkBean.getBerthList()) {
                berth.isCheck = false;
            }
            item.isCheck = true;
            // The whole list is redrawn so the previously checked row loses its highlight too.
            notifyDataSetChanged();
            if (onBerthItemListener != null) {
                // The position is read from the holder when the tap happens, not taken from the
                // position convert was called with.
                onBerthItemListener.onBerthSelected(item, holder.getAdapterPosition());
            }
        });
    }
}
