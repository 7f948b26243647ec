/*
 * Makes four CommonService requests and one permission request, each reporting back through a code
 * in message.a, optional data in message.f and a call to message.f(). The subscribers are typed
 * RxSubscriber<BaseJson<...>>, so onResponse receives the body without a cast. The reads use
 * pipelineTransformer and the booking uses retryingTransformer. Only getShareParkList and
 * subShareParking override onError, so the two reserved-berth queries report nothing on a failure
 * or an unsuccessful answer.
 */
package com.welrania.qt.mvp.presenter;

import com.amap.api.services.core.LatLonPoint;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.ShareParkCarActivityRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.AlreadyShareBean;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.ShareParkBean;
import com.welrania.qt.mvp.model.entity.req.SubShareParkReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the share-garage screens (ShareCar, ShareCarDetail): nearby share garages, booked berths and
 * booking a berth against CommonService, and the location permission.
 */
public class ShareParkCarActivityPresenter extends BasePresenter<ShareParkCarActivityRepository> {
    private RxErrorHandler errorHandler;
    /**
     * Every request method reaches CommonService and the auth header through this field, so none
     * of them may be called after a().
     */
    private a_2 appComponent;

    public ShareParkCarActivityPresenter(a_2 appComponent) {
        super(appComponent.c().a(ShareParkCarActivityRepository.class));
        errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /** 附近的共享车场: 0 列表, 100 空或失败 */
    public void getShareParkList(final Message message, LatLonPoint point) {
        // Coordinates are sent longitude first, each turned into text by string concatenation: a
        // point at latitude 30.5, longitude 120.25 sends "120.25" and then "30.5". A null point
        // throws before the request.
        appComponent.c().b(CommonService.class)
                .getShareParkList(RequestUtils.buildAuthHeader(appComponent.a()), point.getLongitude() + "", point.getLatitude() + "")
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<List<ShareParkBean>>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<List<ShareParkBean>> body) {
                        // All three tests must pass. Success with an empty list, a failed answer
                        // or a missing body each give 100, and message.f() runs once after either
                        // branch.
                        if (EmptyUtils.isNotEmpty(body) && body.isSuccess() && EmptyUtils.hasItems(body.getData())) {
                            message.a = 0;
                            message.f = body.getData();
                        } else {
                            message.a = 100;
                        }
                        message.f();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /** 我已预约的共享车位: 2 列表 */
    public void getAlreadyShareList(final Message message, String userId) {
        // The user id comes from the caller here, not from the c_2 "id" lookup.
        appComponent.c().b(CommonService.class)
                .getAlreadyShareList(RequestUtils.buildAuthHeader(appComponent.a()), userId)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<List<AlreadyShareBean>>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<List<AlreadyShareBean>> body) {
                        // Only the body's presence and its success flag are checked, so an empty
                        // or null list is still delivered with code 2; any other answer calls
                        // nothing.
                        if (EmptyUtils.isNotEmpty(body) && body.isSuccess()) {
                            message.a = 2;
                            message.f = body.getData();
                            message.f();
                        }
                    }
                });
    }

    /** 车场里已被预约的车位: 0 列表 */
    public void queryAlreadyShare(final Message message, String parklotCode) {
        appComponent.c().b(CommonService.class)
                .queryAlreadyShare(RequestUtils.buildAuthHeader(appComponent.a()), parklotCode)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<List<AlreadyShareBean>>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<List<AlreadyShareBean>> body) {
                        // Data must be non-null but need not have items, so an empty list still
                        // gives 0, while null data or a failed answer produce no call.
                        if (EmptyUtils.isNotEmpty(body) && body.isSuccess() && body.getData() != null) {
                            message.a = 0;
                            message.f = body.getData();
                            message.f();
                        }
                    }
                });
    }

    /** 预约共享车位: 10 成功, 11 服务器的提示, 101 失败 */
    public void subShareParking(final Message message, SubShareParkReq req) {
        appComponent.c().b(CommonService.class)
                .subShareParking(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(appComponent.g().a(req)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<String>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<String> body) {
                        // Any other answer, including a missing body, gives 11. message.f then
                        // holds the server text, or "" when there is no body, so it is never null
                        // on that path.
                        if (EmptyUtils.isNotEmpty(body) && body.isSuccess()) {
                            message.a = 10;
                        } else {
                            message.a = 11;
                            message.f = EmptyUtils.isNotEmpty(body) ? body.getMsg() : "";
                        }
                        message.f();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        message.a = 101;
                        message.f();
                    }
                });
    }

    /** 定位权限: 4 允许, 5 拒绝, 6 拒绝且不再询问 */
    public void requestPermissions(final Message message, RxPermissions permissions) {
        // Same callback-to-code mapping as ReportPresenter, but through f.b instead of f.a; the
        // permission lists are not passed on.
        f.b(new f.a_2() {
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

    /**
     * super.a() runs first, then both fields are nulled. The pending response handlers use only
     * the message and the body.
     */
    @Override
    public void a() {
        super.a();
        errorHandler = null;
        appComponent = null;
    }
}
