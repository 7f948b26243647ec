/*
 * Bottom sheet that lets the user pick one coupon from a list passed in through its arguments.
 * newInstance stores the list and the preselected index, and onCreateView reads them back.
 * onCreateView then sets each coupon's check flag so that at most the preselected one is checked,
 * and hands the list to BottomSheetAdapter. When the adapter reports a check change, the result
 * goes to the host activity if that activity implements CouponSelectListener. The sheet closes
 * only in that case.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.UserCouponDto;
import com.welrania.qt.mvp.ui.adapter.BottomSheetAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class XBottomSheetDialogFragment extends BottomSheetDialogFragment implements BottomSheetAdapter.CouponCheckListener{

    private View rootView;
    private RecyclerView recyclerView;
    private BottomSheetAdapter adapter;
    private ImageView okImage;
    private List<UserCouponDto> coupons;
    private int initialPosition;
    private int selectedPosition = -1;

    public static XBottomSheetDialogFragment newInstance(ArrayList<UserCouponDto> arrayList, int selectedPos) {
        XBottomSheetDialogFragment fragment = new XBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        // The keys FLAG and POS must match the reads in onCreateView.
        bundle.putParcelableArrayList("FLAG", arrayList);
        bundle.putInt("POS", selectedPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bottom_sheet,container);
        okImage = rootView.findViewById(R.id.img_ok);
        okImage.setOnClickListener(v -> onOkClicked(v));
        recyclerView = rootView.findViewById(R.id.recyclerView);
        me.jessyan.art.b.a_2.b(recyclerView, new LinearLayoutManager(getActivity()));

        // Assumes the arguments set by newInstance are present.
        coupons = getArguments().getParcelableArrayList("FLAG");
        initialPosition = getArguments().getInt("POS");
        // 判断是否等于-1
        if (initialPosition != -1) {
            for (int i = 0; i < coupons.size(); i++) {
                if (i == initialPosition) {
                    coupons.get(i).setCheck(true);
                } else {
                    coupons.get(i).setCheck(false);
                }
            }
        }else {  // 等于-1情况
            // With -1, every coupon starts unchecked, so flags already set on the passed coupons
            // are cleared.
            for (int i = 0; i < coupons.size(); i++) {
                coupons.get(i).setCheck(false);
            }
        }
        adapter = new BottomSheetAdapter(getActivity(),coupons);
        adapter.setCouponCheckListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(coupons);
        return rootView;
    }

    private void onOkClicked(View view) {
        // Closing through the OK image reports nothing to the activity.
        dismiss();
    }
    @Override
    public void onCheckChanged(UserCouponDto coupon, int position,boolean isChecked) {
        // If the host activity doesn't implement the listener, the change is ignored and the sheet
        // stays open.
        if (getActivity() instanceof CouponSelectListener) {
            CouponSelectListener listener = (CouponSelectListener) getActivity();
            if (isChecked) {
                this.selectedPosition = position;
                listener.onCouponSelected(coupon, selectedPosition);
                ToastUtils.show("选择优惠券成功");
                dismiss();
            }else {
                // Unchecking reports a null coupon with position -1, meaning no coupon is
                // selected.
                listener.onCouponSelected(null, -1);
                ToastUtils.show("您没有选择优惠券");
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
