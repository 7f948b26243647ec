/*
 * Sets up a screen from activity_bill_apply with a list, a refresh wrapper, a select-all box, a
 * count text and a bottom button. b() only wires the title bar and puts loadDataLayout into a
 * fixed status with an empty-list message. k() returns a new BillApplyPresenter, a(String) toasts
 * the text, and a(Message) drops every message through a switch with only a default branch.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.scwang.smartrefresh.layout.a.h;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.BillApplyPresenter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class BillApplyActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * The type h is used as it stands; the binding class casts the refreshLayout view to it.
     */
    @BindView(R.id.refreshLayout)
    h refreshLayout;
    @BindView(R.id.tv_all_select)
    CheckBox tvAllSelect;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bt_play)
    SuperButton btPlay;
    @BindView(R.id.rlyBottom)
    RelativeLayout rlyBottom;
    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public IPresenter k() {
        return createPresenter();
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_bill_apply;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        // Status is fixed at 12 here; nothing in this class changes it later.
        loadDataLayout.setStatus(12);
        loadDataLayout.setEmptyText("\u6682\u6ca1\u6709\u53ef\u4ee5\u7533\u9886\u7684\u53d1\u7968");
    }

    public BillApplyPresenter createPresenter() {
        return new BillApplyPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        int what = message.a;
        switch (what) {
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 finishes the screen.
        if (action == 2) {
            finish();
        }
    }
}
