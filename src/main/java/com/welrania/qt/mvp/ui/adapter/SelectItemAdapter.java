/*
 * Binds SelectItemBeam entries to rows that show a name and a checked or unchecked image.
 */
package com.welrania.qt.mvp.ui.adapter;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.SelectItemBeam;
import com.welrania.qt.mvp.ui.widget.AbsRecycleAdapter;

public class SelectItemAdapter extends AbsRecycleAdapter {

    @Override
    public void convert(VH baseViewHolder, Object baseBean, int i) {
        // Each item is cast to SelectItemBeam, so the list must hold only that type or a
        // ClassCastException is thrown.
        bindItem(baseViewHolder,(SelectItemBeam) baseBean,i);
    }
    public void bindItem(VH view, final SelectItemBeam item, int position) {
        view.setText(R.id.tv_weeks, item.mName);
        // isChecked picks img_xz when true and img_wxz otherwise.
        view.setImageResid(R.id.img_select, item.isChecked() ? R.drawable.img_xz : R.drawable.img_wxz);
    }
    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_layout;
    }
}
