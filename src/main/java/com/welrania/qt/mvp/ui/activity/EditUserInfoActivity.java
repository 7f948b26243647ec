/*
 * Nickname editor: shows the name passed in the "name" extra and, when title-bar action 3 fires,
 * sends the edited text through UserInfoPresenter. handleMessage then reacts to the presenter's
 * reply. On code 0 it shows a message, posts the new text on EventBus under the "NAME" tag and
 * closes the page. On code 100 it shows a message and closes, and it ignores any other code.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.EventMsg;
import com.welrania.qt.mvp.presenter.UserInfoPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 编辑昵称
 * </pre>
 */
public class EditUserInfoActivity extends BaseActivity<UserInfoPresenter> implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.edit)
    EditText edit;

    private String userName = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            userName = getIntent().getStringExtra("name");
        }

        // If EmptyUtils does not accept the passed name, the field stays empty and shows a hint.
        if (EmptyUtils.isValidString(userName)) {
            edit.setText(userName);
        } else {
            edit.setHint("");
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(a_2.a(this));
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            case 0:
                showMessage("昵称设置成功");
                // The posted text is read from the field when the reply arrives, not kept from
                // when the request was sent.
                EventBus.getDefault().post(new EventMsg(edit.getText().toString()), "NAME");
                finish();
                break;
            case 100:
                showMessage("");
                finish();
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // title bar action 2 closes the page, action 3 saves the nickname
        switch (action) {
            case 2:
                finish();
                break;
            case 3:
                // If EmptyUtils rejects the text, nothing is sent and no feedback is shown.
                if (EmptyUtils.isValidString(edit.getText().toString())) {
                    p.updateNickName(Message.a(this),
                            edit.getText().toString());
                }
                break;
        }
    }
}
