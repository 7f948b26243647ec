/*
 * Collects a hire option and a start and end date, then opens the payment screen once both dates
 * are set. Taps on the three rows and the button all go through onViewClicked. The date rows open
 * a shared DatePickerFragment and record in pickingStart which row asked, so that onResult later
 * knows which field to fill. hireWayIndex keeps the last chosen option so the dialog reopens with
 * it preselected, and an EventBus message tagged "finish" closes the screen.
 */
package com.welrania.qt.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.HireParkCarPresenter;
import com.welrania.qt.mvp.ui.fragment.DatePickerFragment;
import com.welrania.qt.mvp.ui.fragment.DualStringCallback;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

public class HireParkCarActivity extends BaseActivity<HireParkCarPresenter> implements DualStringCallback, CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.hire_way)
    SuperTextView hireWay;
    @BindView(R.id.start_time)
    SuperTextView startTime;
    @BindView(R.id.end_time)
    SuperTextView endTime;
    @BindView(R.id.bt_play)
    SuperButton btPlay;

    /**
     * Set just before each picker is shown and read in onResult; because one flag serves both
     * rows, it always reflects the last date row tapped.
     */
    private boolean pickingStart;
    /**
     * Starts at 0, so the first option is preselected the first time the dialog opens.
     */
    private int hireWayIndex;


    @Override
    public void initView(Bundle savedInstanceState) {
        titlebar.setListener(this);
    }

    @Override
    public HireParkCarPresenter buildPresenter() {
        return new HireParkCarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }


    @OnClick({R.id.bt_play, R.id.end_time, R.id.hire_way, R.id.start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_play:
                // Start is checked before end, so when both are empty only the start-time toast
                // appears.
                if (!EmptyUtils.isValidString(startTime.getCenterString().toString())) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                if (!EmptyUtils.isValidString(endTime.getCenterString().toString())) {
                    ToastUtils.show("请选择结束时间");
                    return;
                }
                Intent intent = new Intent(this, SubscribePayActivity.class);
                ArtUtils.startActivity(this, intent);
                break;
            case R.id.end_time:
                pickingStart = false;
                // Both date rows show the picker under the same fragment tag "date_picker".
                DatePickerFragment.newInstance().show(getSupportFragmentManager(), "date_picker");
                break;
            case R.id.hire_way:
                // The order of this array fixes the index stored in hireWayIndex: 0 for 月租, 1 for
                // 周租, 2 for 日租.
                showHireWayDialog(new String[]{"月租", "周租", "日租"});
                break;
            case R.id.start_time:
                pickingStart = true;
                DatePickerFragment.newInstance().show(getSupportFragmentManager(), "date_picker");
                break;
        }
    }


    private void showHireWayDialog(String[] items) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // hireWayIndex is passed as the checked item, so the previous choice is highlighted when
        // the dialog opens.
        alertBuilder.setSingleChoiceItems(items, hireWayIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hireWay.getCenterTextView().setText(items[which]);
                        // Any which other than 0 or 1 is stored as 2; for example, choosing 日租
                        // (which 2) shows that text in the row and stores 2.
                        if (which == 0) {
                            hireWayIndex = 0;
                        } else if (which == 1) {
                            hireWayIndex = 1;
                        } else {
                            hireWayIndex = 2;
                        }
                        // Dismissing on the first tap makes this a one-tap picker with no confirm
                        // button.
                        dialog.dismiss();
                    }
                }
        );

        AlertDialog alertPayWay = alertBuilder.create();
        alertPayWay.show();
    }

    @Override
    public void onResult(String currentTime, String dateString) {
        // For example, tapping end_time sets pickingStart to false, so the returned currentTime
        // goes into endTime; dateString is not used here.
        if (pickingStart) {
            startTime.setCenterString(currentTime);
        } else {
            endTime.setCenterString(currentTime);
        }
    }

    /**
     * Invoked by the EventBus for FinishActMsg posts carrying the tag "finish"; a null message
     * does nothing.
     */
    @Subscriber(tag = "finish")
    private void finishAct(FinishActMsg msg) {
        if (msg != null) {
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hire_park_car;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action code 2 from the title bar closes the screen.
        if (action == 2) {
            finish();
        }
    }
}
