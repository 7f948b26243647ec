/*
 * Shows a two-step dialog for setting a six-digit payment password, typed one character per box
 * across six fields. Each press of the sure button joins the six boxes into one string. The first
 * press stores it as the entry and the second stores it as the confirmation. pwdType tracks which
 * step is active, and pwdOne carries the first entry into the second step. Only when both entries
 * match does resetLoginPwd send the password through UserService.setPayPwd, and the dialog closes
 * once a non-empty reply arrives.
 */
package com.welrania.qt.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.req.SetPayPwdReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SetPwdDialog extends Dialog implements View.OnClickListener {

    private TextView pleasePwd, sure, cancel;
    private EditText passNumOne, passNumTwo, passNumThree, passNumFour, passNumFive, passNumSix;
    private Context context;

    /**
     * pwdType is "1" while the first entry is taken and "2" during confirmation. Nothing sets it
     * back to "1", so once confirmation begins every later press is treated as a confirmation
     * attempt.
     */
    private String pwdType = "1", pwdOne, pwdTwo;

    private a_2 appComponent;


    public SetPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appComponent is only set here, so resetLoginPwd, which dereferences it, works only after
        // the dialog has been created (shown).
        appComponent = me.jessyan.art.b.a_2.a(context);
        init();

    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's layout params, so the dialog window and
        // theme decide the final size.
        View view = inflater.inflate(R.layout.dialog_set_pwd_layout, null);

        pleasePwd = view.findViewById(R.id.pleasePwd);
        sure = view.findViewById(R.id.sure);
        cancel = view.findViewById(R.id.cancel);

        passNumOne = view.findViewById(R.id.passNumOne);
        passNumTwo = view.findViewById(R.id.passNumTwo);
        passNumThree = view.findViewById(R.id.passNumThree);
        passNumFour = view.findViewById(R.id.passNumFour);
        passNumFive = view.findViewById(R.id.passNumFive);
        passNumSix = view.findViewById(R.id.passNumSix);

        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Watchers are attached before setContentView so auto-advance is active from the first
        // keystroke.
        setViewsLisener();

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                if (pwdType.equals("1")) {
                    // The check is on the combined length only. Six filled boxes give length 6 and
                    // pass, while five filled boxes give 5 and only show a toast, keeping the step
                    // at "1".
                    pwdOne = passNumOne.getText().toString() + passNumTwo.getText().toString() + passNumThree.getText().toString() + passNumFour.getText().toString() + passNumFive.getText().toString() + passNumSix.getText().toString();
                    if (pwdOne.length() != 6) {
                        ToastUtils.show("请输入正确的6位密码");
                        return;
                    }
                    // The boxes are cleared and focus returns to the first one so the same six
                    // fields can be reused for the confirmation.
                    passNumOne.setText("");
                    passNumTwo.setText("");
                    passNumThree.setText("");
                    passNumFour.setText("");
                    passNumFive.setText("");
                    passNumSix.setText("");

                    passNumOne.requestFocus();

                    pleasePwd.setText("请确认支付密码");
                    sure.setText("确定");
                    pwdType = "2";
                } else {
                    pwdTwo = passNumOne.getText().toString() + passNumTwo.getText().toString() + passNumThree.getText().toString() + passNumFour.getText().toString() + passNumFive.getText().toString() + passNumSix.getText().toString();
                    if (pwdTwo.length() != 6) {
                        ToastUtils.show("请输入正确的6位密码");
                    } else if (!pwdOne.equals(pwdTwo)) {
                        ToastUtils.show("两次密码不一致请重新输入");
                        // On a mismatch only the confirmation is discarded. pwdOne and step "2"
                        // are kept, so the user retypes just the second entry.
                        pwdTwo = "";
                        passNumOne.setText("");
                        passNumTwo.setText("");
                        passNumThree.setText("");
                        passNumFour.setText("");
                        passNumFive.setText("");
                        passNumSix.setText("");
                        passNumOne.requestFocus();
                    } else {
                        resetLoginPwd();
                    }
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void resetLoginPwd(){
        SetPayPwdReq setPayPwdReq = new SetPayPwdReq();
        // The request body takes its user id from whatever c_2.a returns for the key "id". The
        // password is the confirmed pwdTwo, which equals pwdOne at this point.
        setPayPwdReq.setUserId(c_2.a(appComponent.a(), "id"));
        setPayPwdReq.setPayPwd(pwdTwo);
        // The request is serialized to JSON by appComponent.g().a and carries an auth header.
        // Failures are retried according to RetryWithDelay(3, 2) before an error reaches the
        // subscriber. Work runs on Schedulers.io, and the callback runs on the main thread so
        // toasts and dismiss touch the UI safely.
        appComponent.c().b(UserService.class)
                .setPayPwd(RequestUtils.buildAuthHeader(appComponent.a()), RequestUtils.createJsonBody(appComponent.g().a(setPayPwdReq)))
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseJson<String>>(appComponent.d()) {
                    @Override
                    public void onResponse(BaseJson<String> baseJson) {
                        // An empty reply falls through both branches, so no toast is shown and the
                        // dialog stays open.
                        if (EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                ToastUtils.show("支付密码设置成功");
                                // The flag under "payPwd" is written only on success. On failure
                                // the dialog still closes, but the flag is left unchanged.
                                c_2.a(appComponent.a(), "payPwd", true);
                                dismiss();
                            }else{
                                ToastUtils.show("支付密码设置失败");
                                dismiss();
                            }
                        }

                    }
                });
    }

    /**
     * Each watcher moves focus to the next box as soon as its own box holds exactly one character.
     * For example, typing "7" in box three jumps to box four. Box six has no watcher because there
     * is no box after it, and deleting never moves focus backward.
     */
    private void setViewsLisener(){
        passNumOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box leaves its length at 0, so resetting the boxes in onClick does
                // not trigger a jump.
                if (s.length() == 1) {
                    passNumTwo.requestFocus();
                }
            }
        });

        passNumTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    passNumThree.requestFocus();
                }
            }
        });
        passNumThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    passNumFour.requestFocus();
                }
            }
        });
        passNumFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    passNumFive.requestFocus();
                }
            }
        });

        passNumFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    passNumSix.requestFocus();
                }
            }
        });
    }



}
