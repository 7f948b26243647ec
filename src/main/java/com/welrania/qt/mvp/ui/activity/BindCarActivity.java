/*
 * Screen for binding a licence plate to the account. The plate is typed into mInputView through
 * the keyboard field, and the plate type is picked from a dialog that updates plateType and
 * plateTypeCode. superButton sends the number and code to BindCarPresenter.bindCar. Presenter
 * replies arrive in a(Message), keyed by message.a: 0 ends the screen, 1 may open the appeal
 * dialog that leads to CarAuthenticationActivity, 2 carries the default plate from loadDefaultCar,
 * and 3 sets tvName.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.parkingwang.keyboard.f;
import com.parkingwang.keyboard.view.InputView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.CarDefaultBean;
import com.welrania.qt.mvp.presenter.BindCarPresenter;
import com.welrania.qt.mvp.ui.utils.DialogUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 绑定车辆
 */
public class BindCarActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, d_2 {

    /**
     * These fields are assigned from the layout by BindCarActivity_ViewBinding and set back to
     * null by its unbind, so they hold views only between those two points.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.rly_select_plate)
    RelativeLayout rlySelectPlate;
    @BindView(R.id.rly_select_type)
    RelativeLayout rlySelectType;
    @BindView(R.id.et_car_number)
    TextView etCarNumber;
    @BindView(R.id.superButton)
    SuperButton superButton;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.temp_view01)
    View tempView01;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_guide_type)
    ImageView imgGuideType;
    @BindView(R.id.tv_plate_type)
    TextView tvPlateType;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;
    @BindView(R.id.input_view)
    InputView mInputView;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private f keyboard; //车牌号输入键盘
    /**
     * Last type chosen in the dialog. It starts at 0 and is handed back to the dialog so the
     * dialog knows the current choice.
     */
    private int plateType;
    /**
     * String form of plateType that is sent with bindCar; setPlateType keeps the two in step, so
     * type 4 gives "4".
     */
    private String plateTypeCode = "0"; //默认code

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_bind_car;
    }

    @Override
    public b_2 k() {
        // The presenter is built here, so buildPresenter must not touch bound views or fields that
        // b sets up later.
        return buildPresenter();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        ((BindCarPresenter) mPresenter).loadDefaultCar(Message.a(this));

        keyboard = new f(this);
        // keyboard is attached to mInputView here; the click handlers, the title bar handler and
        // message code 2 all call methods on this field.
        keyboard.a(mInputView, this);
        //输入变化与输入完成的回调
        keyboard.a().a(new com.parkingwang.keyboard.d_2() {
            @Override
            public void a(String text, boolean isCompleted) {
                e.a(text + "<-----isCompleted----->" + isCompleted);
            }

            @Override
            public void b(String text, boolean isAutoCompleted) {
                e.a(text + "<-----isAutoCompleted----->" + isAutoCompleted);
                // This is the same call the other handlers make only when keyboard.b() is true;
                // here it runs on every auto-complete.
                keyboard.b(BindCarActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public BindCarPresenter buildPresenter() {
        //用于创建Presentet和注入View
        return new BindCarPresenter(a_2.a(this));
    }

    /**
     * 接收事件点击
     *
     * @param v
     */
    @OnClick({R.id.rly_select_plate, R.id.rly_select_type, R.id.rootView, R.id.superButton})
    public void onViewClicked(View v) {
        // rly_select_plate is wired to this method by the binding but has no case, so its clicks
        // fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.rly_select_type: //弹出选择框
                // The current plateType is passed in, and the chosen name and type come back
                // through setPlateType.
                DialogUtils.showPlateTypeDialog(BindCarActivity.this, plateType, (name, type) -> setPlateType(name, type));
                break;
            case R.id.rootView:
                if (keyboard.b()) {
                    keyboard.b(this);
                }
                break;
            case R.id.superButton: //绑定车辆
                // The empty check runs first so that an empty entry gets its own message before
                // the length test.
                if (!EmptyUtils.isValidString(mInputView.getNumber())) {
                    a("请选择绑定车牌号!");
                    return;
                }
                // Seven characters or more pass: a 7- or 8-character plate is sent, while a
                // 6-character entry gets the "incorrect plate" toast.
                if (mInputView.getNumber().length() >= 7) {
                    if (keyboard.b()) {
                        keyboard.b(BindCarActivity.this);
                    }
                    //绑定车辆
                    ((BindCarPresenter) mPresenter).bindCar(Message.a(this), mInputView.getNumber(), plateTypeCode);
                } else {
                    a("请输入正确的车牌号!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置车牌颜色
     *
     * @param name
     * @param type
     */
    private void setPlateType(String name, int type) {
        // The label, the int and the string code are all set together, so the dialog, the bind
        // request and the appeal screen see the same choice.
        tvPlateType.setText(name);
        plateType = type;
        plateTypeCode = String.valueOf(type);
        //类型为4时键盘使用另一种模式
        if (plateType == 4) {
            keyboard.a().a(null, true);
        } else {
            keyboard.a().a(null, false);
        }
    }

    @Override
    public void a(Message message) {
        // message.a holds the reply code, and message.f holds the payload whose type depends on
        // that code.
        switch (message.a) {
            case 0:
                a("绑定成功!");
                finish();
                break;
            case 1:
                // Only the error payload "100206" opens the appeal dialog; any other failure does
                // nothing here. Putting the constant first makes a null payload compare false
                // instead of throwing.
                if ("100206".equals((String) message.f)) {
                    showRebindDialog();
                }
                break;
            case 2: //获取默认车牌
                // The payload is cast to CarDefaultBean; an invalid ctrlValue leaves the screen
                // unchanged.
                CarDefaultBean bean = (CarDefaultBean) message.f;
                String plateNum = bean.getCtrlValue();
                if (EmptyUtils.isValidString(plateNum)) {
                    // The default plate is pushed into the keyboard only in the else branch. When
                    // keyboard.b() is true, keyboard.b(this) is called instead and plateNum is not
                    // used.
                    if (keyboard.b()) {
                        keyboard.b(BindCarActivity.this);
                    } else {
                        keyboard.a(BindCarActivity.this);
                        keyboard.a().a(plateNum);
                    }
                }
                break;
            case 3:
                // Code 3 carries no payload and only sets the label text.
                tvName.setText("浙");
                break;
            default:
                break;
        }
    }

    private void showRebindDialog() {
        // The dialog is built and shown first, and then its text and both button listeners are set
        // on the returned instance.
        AlertDialogCustom dialog = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_bind_car_layout)
                .show();
        dialog.setText(R.id.tv_content, "该车牌号已被别人绑定,您可提交车牌的真实信息,进行申诉,申诉成功后您方可绑定该车辆!");
        // Confirm dismisses the dialog and opens the appeal screen; cancel only dismisses it.
        dialog.setOnClickListener(R.id.tv_sure, v -> openCarAuthentication(dialog, v));
        dialog.setOnClickListener(R.id.tv_cancel, v -> dismissDialog(dialog, v));
    }

    private void openCarAuthentication(AlertDialogCustom dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(BindCarActivity.this, CarAuthenticationActivity.class);
        intent.putExtra("formPager", 1);
        // The plate typed on the plate keyboard.
        intent.putExtra("plate", mInputView.getNumber());
        // The appeal screen receives the displayed type name, not plateTypeCode.
        intent.putExtra("plateColor", tvPlateType.getText().toString());
        a_2.a(BindCarActivity.this, intent);
    }

    private static void dismissDialog(AlertDialogCustom dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void i() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void onClicked(View v, int position, String text) {
        // Only title bar position 2 is handled: keyboard.b(this) is called when keyboard.b() is
        // true, then the screen finishes. Other positions are ignored.
        if (position == 2) {
            if (keyboard.b()) {
                keyboard.b(BindCarActivity.this);
            }
            finish();
        }
    }
}
