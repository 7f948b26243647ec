/*
 * Complaint form: the user picks a type from a single-choice dialog, enters text and a contact
 * number, and submits them as JSON to UserService.putComplain. The picked position is kept in
 * complaintTypeIndex and its code in complaintType. The submit click checks type, content and
 * contact in that order before it builds the request. No presenter is created, so the activity
 * makes the network call itself, shows a loading dialog while the call runs and closes the page
 * once a non-empty response arrives.
 */
package com.welrania.qt.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.req.ComplainInsertReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.PhoneUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <pre>
 *     desc   : 投诉建议
 * </pre>
 */
public class ComplainActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.complaintClassification)
    TextView complaintClassification;
    @BindView(R.id.complaintClassificationLayout)
    RelativeLayout complaintClassificationLayout;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.bt_play)
    SuperButton btPlay;

    /**
     * -1 means no type has been picked yet; it is also passed as the checked item to the dialog,
     * where -1 leaves every row unchecked.
     */
    private int complaintTypeIndex = -1;
    private String complaintType = "";

    /**
     * Set in initView and cleared in onDestroy; putComplain reads it, so putComplain must not run
     * before initView.
     */
    private a_2 appComponent;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_complain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        appComponent = me.jessyan.art.b.a_2.a(this);
        titlebar.setListener(this);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // title bar action 2 closes the page
        switch (action) {
            case 2:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appComponent != null) {
            appComponent = null;
        }
    }

    @OnClick({R.id.complaintClassificationLayout, R.id.bt_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complaintClassificationLayout:
                // Five rows, one for each branch in onComplainTypeSelected; a new row also needs a
                // new branch there.
                showComplainTypeDialog(new String[]{
                        "",
                        "",
                        "",
                        "",
                        ""
                });
                break;
            case R.id.bt_play:

                if (complaintTypeIndex == -1) { // 类型代码在此为空串, 以是否选过类型为准
                    ToastUtils.show("");
                    return;
                }

                // The checks run in order and stop at the first failure, so content is checked
                // only after a type has been picked.
                if (!EmptyUtils.isValidString(content.getText().toString())) {
                    ToastUtils.show("");
                    return;
                }

                // The contact passes if it is either a mobile number or a telephone number.
                if (!PhoneUtils.isMobileNumber(contact.getText().toString()) && !PhoneUtils.isTelephoneNumber(contact.getText().toString())) {
                    ToastUtils.show("");
                    return;
                }
                putComplain();
                break;
        }
    }

    private void putComplain() {
        ComplainInsertReq bean = new ComplainInsertReq();
        bean.setUserId(c_2.a(appComponent.a(), "id"));
        bean.setProblemTitle("");
        bean.setProblemContent(content.getText().toString());
        bean.setProblemType(complaintType);
        bean.setContact(contact.getText().toString());

        // The first subscribeOn puts the request on the IO scheduler; the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only the request and the
        // loading dialog appears once. doFinally closes the dialog after success, error or
        // disposal.
        appComponent.c().b(UserService.class).putComplain(
                RequestUtils.buildAuthHeader(appComponent.a()),
                RequestUtils.createJsonBody(appComponent.g().a(bean))
        ).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .subscribe(new RxSubscriber(appComponent.d()) {
                    @Override
                    public void onResponse(Object data) {
                        handleResponse((BaseJson<String>) data);
                    }

                    public void handleResponse(BaseJson<String> response) {
                        // An empty response leaves the page open; a non-empty one ends with finish
                        // whether isSuccess is true or false.
                        if (EmptyUtils.isNotEmpty(response)) {
                            if (response.isSuccess()) {
                                me.jessyan.art.b.a_2.a(getApplicationContext(), "");
                                finish();
                            } else {
                                me.jessyan.art.b.a_2.a(getApplicationContext(), "");
                                finish();
                            }
                        }
                    }
                });
    }

    private void showLoading(Disposable d) throws Exception {
        ResponseDialog.showLoading(ComplainActivity.this);
    }

    /**
     * Static because it only touches ResponseDialog and not this activity; doFinally calls it.
     */
    private static void hideLoading() throws Exception {
        ResponseDialog.closeLoading();
    }

    private void showComplainTypeDialog(String[] mStrs) {
        // When the dialog is opened again, complaintTypeIndex pre-checks the row picked before.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        builder.setSingleChoiceItems(mStrs, complaintTypeIndex,
                (dialog, which) -> onComplainTypeSelected(mStrs, dialog, which));
        AlertDialog dialog = builder.create();   //创建AlertDialog对象
        dialog.show();
    }

    private void onComplainTypeSelected(String[] mStrs, DialogInterface dialog, int which) {

        // The label is set before the branches, so it changes even for a position that no branch
        // handles.
        complaintClassification.setText(mStrs[which]);
        // Each branch sets the code and the index together, so the -1 check on submit and the
        // dialog's checked row stay in step; e.g. tapping the third row gives which 2 and
        // complaintTypeIndex 2.
        if (which == 0) {
            complaintType = "";
            complaintTypeIndex = 0;
        } else if (which == 1) {
            complaintType = "";
            complaintTypeIndex = 1;
        } else if (which == 2) {
            complaintType = "";
            complaintTypeIndex = 2;
        } else if (which == 3) {
            complaintType = "";
            complaintTypeIndex = 3;
        } else if (which == 4) {
            complaintType = "";
            complaintTypeIndex = 4;
        }
        // Dismissing here closes the dialog on the first tap, so picking a type takes one step.
        dialog.dismiss();
    }

}
