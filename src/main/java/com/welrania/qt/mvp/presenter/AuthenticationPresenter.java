/*
 * Reads the user's authentication record, submits a new one, and runs a permission request, each
 * reporting back through a Message. The two network calls share errorHandler and appComponent,
 * take the user id and auth header from appComponent.a(), and use retryingTransformer. The submit
 * sends only file names, not image contents. Results come back as ints in message.a: 3 or 102 for
 * the read, 0 for a successful submit, 4/5/6 for permissions. A failed submit instead returns text
 * through message.d().a.
 */
package com.welrania.qt.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CommonRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.AuthenticationDto;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.req.AuthenticationApprovalReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;

import me.jessyan.art.a.a.AppComponent;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AuthenticationPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler errorHandler;
    private AppComponent appComponent;

    public AuthenticationPresenter(AppComponent appComponent) {
        super(
                appComponent.c().a(CommonRepository.class)
        );
        errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * auth
     */
    public void loadAuthentication(Message message) {
        // The user is the value c_2.a gives for key "id".
        appComponent.c().b(CommonService.class).getAuthentication(RequestUtils.buildAuthHeader(appComponent.a()),
                c_2.a(appComponent.a(), "id")).compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {

                    @Override
                    public void onResponse(@NonNull Object obj) {
                        handleResponse((BaseJson<AuthenticationDto>) obj);
                    }

                    public void handleResponse(@NonNull BaseJson<AuthenticationDto> response) {
                        if (EmptyUtils.isNotEmpty(response)) {
                            // The read needs both a non-empty response and isSuccess(). An
                            // unsuccessful reply posts nothing, so the receiver gets neither 3 nor
                            // 102.
                            if (response.isSuccess()) {
                                if (EmptyUtils.isNotEmpty(response.getData())) {
                                    message.a = 3;
                                    message.f = response.getData();
                                    message.f();
                                } else {
                                    // A successful reply with no data posts 102 and leaves f
                                    // unset.
                                    message.a = 102;
                                    message.f();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 提交实名认证
     */
    public void submitAuthentication(Message message, String realName, int sex, String tel, String idNum, String frontPicPath, String sidePicPath) {
        AuthenticationApprovalReq insertReq = new AuthenticationApprovalReq();
        // The user id is taken from appComponent, not from the arguments.
        insertReq.setUserId(c_2.a(appComponent.a(), "id"));
        insertReq.setRealName(realName);
        // sex is sent as its decimal text; for example, 1 becomes "1".
        insertReq.setSex(sex + "");
        insertReq.setTel(tel);
        insertReq.setIdNum(idNum);
        // Only the last path segment is kept, so "/storage/pics/front.jpg" becomes "front.jpg".
        // The file is not read or checked for existence here, and a null path throws
        // NullPointerException.
        File frontFile = new File(frontPicPath);
        insertReq.setFrontPic(frontFile.getName());
        File sideFile = new File(sidePicPath);
        insertReq.setSidePic(sideFile.getName());
        // The request object passes through appComponent.g().a and then
        // RequestUtils.createJsonBody before it is posted with the auth header.
        appComponent.c().b(CommonService.class)
                .insertAuthenticationPay(RequestUtils.buildAuthHeader(appComponent.a()), RequestUtils.createJsonBody(appComponent.g().a(insertReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object obj) {
                        handleResponse((BaseJson<String>) obj);
                    }

                    public void handleResponse(@NonNull BaseJson<String> response) {
                        if (EmptyUtils.isNotEmpty(response)) {
                            if (response.isSuccess()) {
                                // Success posts 0 with no payload in f.
                                message.a = 0;
                                message.f();
                            } else {
                                // Failure passes the server text to message.d().a and posts no
                                // code, so nothing arrives through a in this case.
                                message.d().a(response.getMsg());
                            }
                        }
                    }
                });
    }

    public void requestPermissions(final Message message, RxPermissions permissions) {
        // Same mapping as AddBerthPresenter.requestPermissions: the three callbacks post 4, 5 and
        // 6.
        f.a(new f.a_2() {
            @Override
            public void a() {
                message.a = 4;
                message.f();
            }

            @Override
            public void a(List<String> permission) {
                message.a = 5;
                message.f();
            }

            @Override
            public void b(List<String> permission) {
                message.a = 6;
                message.f();
            }
        }, permissions, errorHandler);
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appComponent = null;
    }

}
