/*
 * Lets the user type a plate in an InputView and choose a plate type, then opens the next screen
 * with both values. b() reads fromPage from the intent, creates the f instance held in keyboard
 * and passes inputPlate to it. The submit button requires at least seven characters and then
 * starts PaymentOthers1Activity for fromPage 0 or ArrearsPayActivity for fromPage 1. It passes the
 * number as plate and the type code as plateColor. Choosing a type in the dialog updates plateType
 * and feeds the current text back to the keyboard, while presenter replies arrive in a(Message).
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
import com.parkingwang.keyboard.d_2;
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
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class PaymentOthersActivity extends BaseActivity<BindCarPresenter> implements CommonTitleBar.OnTitleBarListener, IView {

    private f keyboard;
    private int fromPage;//0 跳转PaymentOthers1Activity；1 跳转ArrearsPayActivity
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_guide_type)
    ImageView imgGuideType;
    @BindView(R.id.inputPlate)
    InputView inputPlate;
    @BindView(R.id.superButton)
    SuperButton superButton;
    @BindView(R.id.rly_select_plate)
    RelativeLayout rlySelectPlate;
    @BindView(R.id.tv_plate_type)
    TextView tvPlateType;
    @BindView(R.id.rly_select_type)
    RelativeLayout rlySelectType;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;


    private String plateTypeCode = "0";
    /**
     * Selected plate-type code; it starts at 0, is handed to the choice dialog each time the
     * dialog opens, and is sent as the plateColor extra on submit.
     */
    private int plateType;

    @Override
    public BindCarPresenter k() {
        return buildPresenter();
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_payment_others_layout;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing, which sends the submit to
            // PaymentOthers1Activity.
            fromPage = getIntent().getIntExtra("fromPage", 0);
        }
        keyboard = new f(this);
        //注册输入框
        keyboard.a(inputPlate, this);
        //车牌号码输入回调
        keyboard.a().a(new d_2() {
            @Override
            public void a(String number, boolean isCompleted) {
                e.a(number + "<-----isCompleted----->" + isCompleted);
            }

            @Override
            public void b(String number, boolean isCompleted) {
                e.a(number + "<-----isAutoCompleted----->" + isCompleted);
                keyboard.b(PaymentOthersActivity.this);

            }
        });
    }


    public BindCarPresenter buildPresenter() {
        return new BindCarPresenter(a_2.a(this));
    }


    @Override
    public void a(Message msg) {
        // Codes: 0 shows a toast and finishes, 2 carries a CarDefaultBean whose ctrl value may go
        // to the keyboard, 3 sets the tvName text; other codes are ignored.
        switch (msg.a) {
            case 0:
                ToastUtils.show("绑定成功!");
                finish();
                break;
            case 2:
                // For code 2, msg.f must be a CarDefaultBean or the cast throws
                // ClassCastException.
                String data = ((CarDefaultBean) msg.f).getCtrlValue();
                if (EmptyUtils.isValidString(data)) {
                    // data reaches keyboard.a().a(data) only on the branch where keyboard.b() is
                    // false, after keyboard.a(this); when it is true, keyboard.b(this) runs and
                    // data is not applied.
                    if (keyboard.b()) {
                        keyboard.b(this);
                    } else {
                        keyboard.a(this);
                        keyboard.a().a(data);
                    }
                }
                break;
            case 3:
                tvName.setText("浙");
                break;

        }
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
    public void a(String message) {
        ToastUtils.show(message);
    }


    @OnClick({R.id.rly_select_type, R.id.rootView, R.id.superButton, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_select_type:
                // The lambda forwards the chosen name and code to updatePlateType.
                DialogUtils.showSingleChoiceDialog(this, plateType, (name, code) -> updatePlateType(name, code));
                break;
            case R.id.rootView:
                if (keyboard.b()) {
                    keyboard.b(this);
                }
                break;
            case R.id.superButton:
                if (!EmptyUtils.isValidString(inputPlate.getNumber())) {
                    ToastUtils.show("请选择绑定车牌号!");
                    return;
                } else {
                    // Seven characters is the minimum accepted; for example, a six-character
                    // number shows the error toast and opens nothing.
                    if (inputPlate.getNumber().length() >= 7) {
                        if (keyboard.b()) {
                            keyboard.b(this);
                        }
                        Intent intent = new Intent();
                        if (fromPage == 0) {
                            intent.setClass(this, PaymentOthers1Activity.class);
                        } else if (fromPage == 1) {
                            intent.setClass(this, ArrearsPayActivity.class);
                        }
                        intent.putExtra("plate", inputPlate.getNumber());
                        // plateType goes out under the plateColor key as its decimal string, so
                        // type 4 becomes "4"; PaymentOthers1Activity reads it back with
                        // getStringExtra.
                        intent.putExtra("plateColor", String.valueOf(plateType));
                        // This screen is not finished after starting the next one, so going back
                        // returns here.
                        startActivity(intent);

                    } else {
                        ToastUtils.show("请输入正确的车牌号!");
                    }
                }
                break;
            case R.id.tv_name:
                // Swaps the tvName label for the input view; nothing in this class swaps them
                // back.
                inputPlate.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
                if (keyboard.b()) {
                    keyboard.b(this);
                } else {
                    keyboard.a(this);
                    keyboard.a().a("");
                }
                break;
        }
    }

    /**
     * Stores the chosen type and feeds the current number back through keyboard.a().a(text, flag).
     * Type 4 passes the whole text with true. Any other type passes false: a valid number of eight
     * or more characters loses its last character (8 chars gives the first 7), a valid shorter one
     * is not passed at all, and an invalid one is passed as it is.
     */
    private void updatePlateType(String name, int code) {
        tvPlateType.setText(name);
        this.plateType = code;
        plateTypeCode = String.valueOf(code);
        String content = inputPlate.getNumber();
        if (plateType == 4) {
            keyboard.a().a(content, true);
        } else {
            if (EmptyUtils.isValidString(content)) {
                if (content.length() >= 8) {
                    keyboard.a().a(content.substring(0, content.length() - 1), false);
                }
            } else {
                keyboard.a().a(content, false);
            }
        }
    }


    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            // Before finishing on the back action, keyboard.b(this) is called when keyboard.b() is
            // true, the same guard used in the root-view click.
            if (keyboard.b()) {
                keyboard.b(this);
            }
            finish();
        }
    }
}
