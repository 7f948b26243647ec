/*
 * Binds arrears records to selectable rows and reports changes in selection. convert fills the
 * image, section name, plate, times, amount and a check icon from isCheck, then connects the row
 * click to onItemCheckClicked. That method flips isCheck on the item itself, redraws all rows and
 * calls the listener. Selection is kept in the SectionArrearPageDto objects, so callers read it
 * back from the data list.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.SectionArrearPageDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class ArrearsPayAdapter extends BaseAdapter<SectionArrearPageDto> {

    /**
     * Taken from each bound row's view, because the base class receives a null context.
     */
    private Context context2;

    @Override
    protected void convert(BaseViewHolder holder, SectionArrearPageDto item, int position) {
        // 车辆图片
        ImageView carPic = (ImageView) holder.findView(R.id.carPic);
        // Refreshed on every bind, so it always belongs to a view that is attached now.
        context2 = carPic.getContext();
        ImageLoader.getInstance().loadImage(context2, item.getPic1(), carPic);
        // 路段名称
        if (EmptyUtils.isValidString(item.getSectionName()))
            holder.setText2(R.id.sectionName, item.getSectionName());
        else
            holder.setText2(R.id.sectionName, "停车路段获取失败");
        // 车牌颜色
        TextView tv = (TextView) holder.findView(R.id.plate);
        // R.id.plate gets its colour icon here and its plate text further down, so both calls
        // target the same TextView.
        PlateUtils.setPlateIcon(context2, item.getPlateColor(), tv);
        // 驶入时间
        if (EmptyUtils.isValidString(item.getStartTime()))
            holder.setText2(R.id.inTime, "驶入时间：" + item.getStartTime());
        else
            holder.setText2(R.id.inTime, "驶入时间：");
        // 离开时间
        if (EmptyUtils.isValidString(item.getEndTime()))
            holder.setText2(R.id.outTime, "离开时间：" + item.getEndTime());
        else
            holder.setText2(R.id.outTime, "离开时间：");
        // 价格
        if (EmptyUtils.isValidString(item.getArrearMoney()))
            holder.setText2(R.id.price, item.getArrearMoney());
        else
            holder.setText2(R.id.price, "0");
        // 车牌号
        if (EmptyUtils.isValidString(item.getPlate()))
            holder.setText2(R.id.plate, item.getPlate());
        else
            holder.setText2(R.id.plate, "");

        ImageView checkBerth = (ImageView) holder.findView(R.id.checkBerth);
        // Set on every bind, because rows are recycled and would otherwise keep the icon of an
        // earlier item.
        if (item.isCheck) {
            checkBerth.setImageResource(R.drawable.img_xz);
        } else {
            checkBerth.setImageResource(R.drawable.img_wxz);
        }
        // Set again on each bind, so a recycled row's click acts on the item now shown in it.
        holder.setOnClickListener2(R.id.rlyItem, (view) -> {
            onItemCheckClicked(item, view);
        });
    }

    private void onItemCheckClicked(SectionArrearPageDto infoInnerDto, View view) {
        // Toggles the flag stored on the item, so the new state survives rebinding.
        if (infoInnerDto.isCheck) {
            infoInnerDto.isCheck = false;
        } else {
            infoInnerDto.isCheck = true;
        }
        // Redraws every row rather than only the clicked one.
        notifyDataSetChanged();
        // The listener is optional; with none set, the toggle still takes effect silently.
        if (listener != null) {
            listener.onCheckChanged();
        }
    }

    @Override
    protected int getItemLayoutId(int position, SectionArrearPageDto item) {
        return R.layout.item_bill_apply_layout;
    }

    /**
     * Passes a null context to the base; context2 is taken from the bound row's views in
     * convert for image loading and plate icons.
     */
    protected ArrearsPayAdapter() {
        super(null);
    }

    /**
     * Public field assigned directly by the owner; null means no callback.
     */
    public CheckListener listener;

    public interface CheckListener {
        void onCheckChanged();
    }
}
