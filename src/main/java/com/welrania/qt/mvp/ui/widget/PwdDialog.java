/*
 * Shows the payment password prompt as a borderless dialog and hands the entered password to the
 * caller's UserClickSure when sure is pressed. PayPsdInputView reports back through the
 * onPasswordListener methods: inputFinished records the entry and enables sure, onDifference wipes
 * it and disables sure, and onEqual clears the compare value. The forgetPwd link passes an Intent
 * for ResetPayPwdActivity to a_2.a.
 */
package com.welrania.qt.mvp.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.activity.ResetPayPwdActivity;

import me.jessyan.art.b.a_2;

/**
 * @describe 交易密码弹窗
 */

public class PwdDialog extends Dialog implements View.OnClickListener, PayPsdInputView.onPasswordListener {

    private TextView pleasePwd, forgetPwd, errorPwd, cancel, sure;
    private PayPsdInputView passwordInputView;
    private Context context;
    /**
     * When null, pressing sure neither reports the password nor dismisses the dialog.
     */
    public UserClickSure userClickSure;

    /**
     * userPwd starts empty and is only set by inputFinished, so pressing sure before a finished
     * entry reports an empty string.
     */
    private String userPwd = "", pwd, traOrderCode, signature;



    public PwdDialog(@NonNull Context context, int themeResId, UserClickSure userClickSure) {
        super(context, themeResId);
        this.context = context;
        this.userClickSure = userClickSure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        //这里隐去边框
        Window dialogWindow = getWindow();// 获取对话框所在的窗体
        // A ColorDrawable with color 0 is fully transparent, so the default window background
        // disappears and only the inflated layout shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pwddialog, null);

        forgetPwd = view.findViewById(R.id.forgetPwd);
        pleasePwd = view.findViewById(R.id.pleasePwd);
        errorPwd = view.findViewById(R.id.errorPwd);
        cancel = view.findViewById(R.id.cancel);
        sure = view.findViewById(R.id.sure);
        passwordInputView = view.findViewById(R.id.password);

        forgetPwd.setOnClickListener(this);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);

        // Registers this dialog with the input view so that inputFinished, onEqual and
        // onDifference are called back here.
        passwordInputView.setComparePassword(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forgetPwd:
                //忘记密码跳转
                a_2.a((Activity) context, new Intent(context, ResetPayPwdActivity.class));
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                 if (userClickSure != null){
                     userClickSure.clickSure(userPwd);
                     dismiss();
                 }
                break;
        }
    }

    @Override
    public void onDifference(String oldPsd, String newPsd) {
        // On a mismatch the typed digits are wiped, the forget link is shown, and sure stays
        // disabled until inputFinished enables it again.
        passwordInputView.cleanPsd();

        forgetPwd.setVisibility(View.VISIBLE);

        sure.setClickable(false);
        sure.setEnabled(false);
    }

    @Override
    public void onEqual(String psd) {
        forgetPwd.setVisibility(View.GONE);
        passwordInputView.setComparePassword("");
        passwordInputView.cleanPsd();
    }

    @Override
    public void inputFinished(String inputPsd) {
        // The finished entry becomes the input view's compare value and is also kept in userPwd
        // for the sure click.
        passwordInputView.setComparePassword(inputPsd);

        sure.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        sure.setClickable(true);
        sure.setEnabled(true);

        userPwd = inputPsd;
    }


    public interface  UserClickSure{
        void clickSure(String userPwd);
    }
}
