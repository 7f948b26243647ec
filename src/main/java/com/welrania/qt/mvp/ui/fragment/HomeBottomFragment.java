/*
 * Holds four entry tiles on the home screen, each opening a different activity. Clicks on all four
 * reach onViewClicked through HomeBottomFragment_ViewBinding, and onViewClicked dispatches on the
 * view id. c() supplies no presenter and returns null.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.activity.ArrearsPayActivity;
import com.welrania.qt.mvp.ui.activity.CarManagerActivity;
import com.welrania.qt.mvp.ui.activity.PaymentOthersActivity;
import com.welrania.qt.mvp.ui.activity.RechargePayActivity;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.b_2;

public class HomeBottomFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;

    @BindView(R.id.llySurrenderPay)
    LinearLayout llySurrenderPay;
    @BindView(R.id.llyArrearsPay)
    LinearLayout llyArrearsPay;

    public HomeBottomFragment() {
        // Required empty public constructor
    }

    /**
     * param1 and param2 are copied only when arguments were set; otherwise firstArg and secondArg
     * stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_bottom, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {

    }

    /**
     * Only two of the four ids have bound fields; llyRecharge and llyCarManage are reached only
     * through this click handler.
     */
    @OnClick({R.id.llySurrenderPay,R.id.llyArrearsPay,R.id.llyRecharge,R.id.llyCarManage })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The payment page is opened with fromPage set to 0, while the other three tiles pass
            // no extras.
            case R.id.llySurrenderPay:
                //主页缴费入口-停车费缴纳
                me.jessyan.art.b.a_2.a(
                        new Intent(f_3,PaymentOthersActivity.class)
                                .putExtra("fromPage",0));
                break;
            case R.id.llyArrearsPay:    //主页欠费入口-停车费缴纳
                me.jessyan.art.b.a_2.a(new Intent(f_3,ArrearsPayActivity.class));
                break;
            case R.id.llyRecharge://主页车牌额缴费入口-停车费缴纳
                //车牌额充值
                me.jessyan.art.b.a_2.a(new Intent(f_3,RechargePayActivity.class));
                break;
            case R.id.llyCarManage:
                //车辆管理-主页的车辆管理入口
                me.jessyan.art.b.a_2.a(new Intent(f_3,CarManagerActivity.class));
                break;
            // Any other id is ignored; the binding only attaches this handler to the four listed
            // ids.
            default:
                break;
        }
    }

    /**
     * Returns null instead of building a presenter, as ClubCouponFragment and HomeFragment do in
     * their c().
     */
    @Override
    public b_2 c() {
        return null;
    }
}
