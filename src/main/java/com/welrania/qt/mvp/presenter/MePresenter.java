/*
 * Loads the user's balance total, user info and a service telephone, and runs a permission
 * request, reporting results as integer codes on the caller's Message followed by f(). The three
 * queries go through UserService with the auth header (plus the user id for the first two), an
 * RxTransformers transformer and an RxSubscriber; only a successful, non-null response sends a
 * code, so failures and errors send none from here. Codes: 0 for the telephone, 2 for the balance,
 * 9 for user info, 4 to 6 for the permission callbacks.
 */
package com.welrania.qt.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.MeRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.MineDto;
import com.welrania.qt.mvp.model.entity.OverageDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MePresenter extends BasePresenter<MeRepository> {
    private RxErrorHandler errorHandler;
    private a_2 appComponent;

    public MePresenter(a_2 appComponent) {
        super(appComponent.c().a(MeRepository.class));
        this.errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * 请求权限
     */
    public void requestPermissions(Message message, RxPermissions rxPermissions) {
        // Callbacks map to 4, 5 and 6 in the order a(), a(List), b(List); the permission lists are
        // dropped.
        f.e(new f.a_2() {
            @Override
            public void a() {
                message.a = 4;
                message.f();
            }

            @Override
            public void a(List<String> permissions) {
                message.a = 5;
                message.f();
            }

            @Override
            public void b(List<String> permissions) {
                message.a = 6;
                message.f();
            }

        }, rxPermissions, errorHandler);
    }

    /**
     * 查询余额总额
     */
    public void fetchOverage(Message message) {
        // The balance query sends the user id from c_2.a(appComponent.a(), "id") after the auth
        // header.
        appComponent.c()
                .b(UserService.class).getOverageTotal(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"))
                .compose(RxTransformers.pipelineTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object result) {
                        handleOverage((BaseJson<OverageDto>) result);
                    }

                    public void handleOverage(@NonNull BaseJson<OverageDto> overageDto) {
                        if (EmptyUtils.isNotEmpty(overageDto)) {
                            if (overageDto.isSuccess()) {
                                // The inner isNotEmpty tests the BaseJson again rather than
                                // getData(), so a successful response with null data still sends 2
                                // with message.f set to null.
                                if (EmptyUtils.isNotEmpty(overageDto)) {
                                    message.a = 2;
                                    message.f = overageDto.getData();
                                    message.f();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 查询用户信息
     */
    public void fetchUserInfo(Message message) {
        appComponent.c()
                .b(UserService.class).getMeUserInfoApi(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"))
                .compose(RxTransformers.pipelineTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object result) {
                        handleUserInfo((BaseJson<MineDto>) result);
                    }

                    public void handleUserInfo(@NonNull BaseJson<MineDto> mineDto) {
                        if (EmptyUtils.isNotEmpty(mineDto)) {
                            if (mineDto.isSuccess()) {
                                // Same shape as handleOverage: success sends 9 with whatever
                                // getData() returns, null included.
                                if (EmptyUtils.isNotEmpty(mineDto)) {
                                    message.a = 9;
                                    message.f = mineDto.getData();
                                    message.f();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取客服电话
     */
    public void fetchServiceTelephone(Message message) {
        // Only the auth header is sent; this request carries no user id.
        appComponent.c()
                .b(UserService.class).getServiceTelephone(RequestUtils.buildAuthHeader(appComponent.a()))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object result) {
                        handleServiceTelephone((BaseJson<String>) result);
                    }

                    public void handleServiceTelephone(@NonNull BaseJson<String> overageDto) {
                        if (EmptyUtils.isNotEmpty(overageDto)) {
                            // The telephone text from getData() goes out with code 0; an
                            // unsuccessful response sends nothing.
                            if (overageDto.isSuccess()) {
                                message.a = 0;
                                message.f = overageDto.getData();
                                message.f();
                            }
                        }
                    }
                });
    }

    @Override
    public void a() {
        // Fields are released after super.a(); request methods must not be called after this.
        super.a();
        this.errorHandler = null;
        this.appComponent = null;
    }
}
