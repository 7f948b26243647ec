/*
 * Sends profile changes for the current user and starts a permission request, reporting each
 * outcome as a numeric code in a Message. The three update methods share one pattern. Each reads
 * the user id with c_2.a(appComponent.a(), "id") and fills a request object, which
 * appComponent.g().a(...) and RequestUtils.createJsonBody turn into a JSON body. That body is
 * posted to UserService.setUserNameApi with an auth header and passed through
 * RxTransformers.pipelineTransformer. Success codes differ per method (0 nickname, 1 sex, 2
 * avatar), while every failure, rejected or errored, reports 100. a() clears the shared
 * appComponent and errorHandler.
 */
package com.welrania.qt.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CommonRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.req.MemberUpdateImgReq;
import com.welrania.qt.mvp.model.entity.req.MemberUpdateReq;
import com.welrania.qt.mvp.model.entity.req.MemberUpdateSexReq;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public class UserInfoPresenter extends BasePresenter<CommonRepository> {

    /**
     * Passed to every RxSubscriber and to f.a; it is null once a() has run.
     */
    private RxErrorHandler errorHandler;
    private a_2 appComponent;

    public UserInfoPresenter(a_2 appComponent) {
        super(appComponent.c().a(CommonRepository.class));
        this.errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    // Result codes: 4 granted, 5 denied, 6 denied with "never ask again"
    public void requestPermissions(Message message, RxPermissions permissions) {
        // The three callback overloads differ only in the code written to message.a before
        // message.f(). f.a receives the same RxPermissions and error handler this presenter holds.
        f.a(new f.a_2() {
            @Override
            public void a() {
                message.a = 4;
                message.f();
            }

            @Override
            public void a(List<String> deniedList) {
                message.a = 5;
                message.f();
            }

            @Override
            public void b(List<String> deniedList) {
                message.a = 6;
                message.f();
            }
        }, permissions, this.errorHandler);
    }

    /**
     * The failure code 100 is shared with updateSex and updateAvatar, so the receiver can tell
     * which update failed only from the message it sent.
     */
    public void updateNickName(Message message, String nickName) {
        MemberUpdateReq updateReq = new MemberUpdateReq();
        updateReq.setUserId(c_2.a(this.appComponent.a(), "id"));
        updateReq.setNickName(nickName);
        this.appComponent.c().b(UserService.class)
                .setUserNameApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(this.appComponent.g().a(updateReq)))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(@NonNull BaseJson<String> response) {
                        // A reply with isSuccess() false still arrives through onResponse rather
                        // than onError, so it needs its own branch to map to 100 instead of 0.
                        if (response.isSuccess()) {
                            message.a = 0;
                            message.f();
                        } else {
                            message.a = 100;
                            message.f();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so whatever RxSubscriber does with the error
                        // happens before the message reports 100.
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /**
     * Posts to the same setUserNameApi endpoint as updateNickName. It differs only in the
     * MemberUpdateSexReq request type and the success code 1.
     */
    public void updateSex(Message message, String sex) {
        MemberUpdateSexReq updateReq = new MemberUpdateSexReq();
        updateReq.setUserId(c_2.a(this.appComponent.a(), "id"));
        updateReq.setSex(sex);
        this.appComponent.c().b(UserService.class)
                .setUserNameApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(this.appComponent.g().a(updateReq)))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(@NonNull BaseJson<String> response) {
                        if (response.isSuccess()) {
                            message.a = 1;
                            message.f();
                        } else {
                            message.a = 100;
                            message.f();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    public void updateAvatar(Message message, String path) {
        MemberUpdateImgReq updateReq = new MemberUpdateImgReq();
        updateReq.setUserId(c_2.a(this.appComponent.a(), "id"));
        // Only the last path segment is sent: for example, "/storage/pics/me.jpg" becomes
        // "me.jpg". No file bytes travel in this request, and the file need not exist. A null path
        // throws NullPointerException from the File constructor before any request is made.
        updateReq.setUserPic(new File(path).getName());
        this.appComponent.c().b(UserService.class)
                .setUserNameApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(this.appComponent.g().a(updateReq)))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(@NonNull BaseJson<String> response) {
                        if (response.isSuccess()) {
                            // Success code 2 distinguishes an avatar change from the nickname (0)
                            // and sex (1) updates that share this endpoint.
                            message.a = 2;
                            message.f();
                        } else {
                            message.a = 100;
                            message.f();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        // The update methods dereference appComponent, so each throws NullPointerException if
        // called after a().
        this.appComponent = null;
    }
}
