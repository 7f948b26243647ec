/*
 * Issues user-scoped requests for vehicles, current parking records and several kinds of orders,
 * and reports each outcome by setting an integer on the caller's Message and calling its f().
 * Every request follows one path: a service from appComponent.c().b(...), the header from
 * RequestUtils.buildAuthHeader plus either the user id or a body, one of the RxTransformers, then
 * an RxSubscriber whose onResponse casts the result and branches on null, isSuccess() and, for
 * lists, whether items exist. appComponent and errorHandler are shared by all calls, so request
 * methods must run before a() clears them.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CommonRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.api.service.PayService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.BoPkinPreDto;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.model.entity.ParkingRecordCacheDto;
import com.welrania.qt.mvp.model.entity.payreq.BoPostPaidReq;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.model.entity.req.BoPkinPreReq;
import com.welrania.qt.mvp.model.entity.req.PreBoOrderReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomeParkCarPresenter extends BasePresenter<CommonRepository> {
    /**
     * Taken from appComponent.d() and handed to every RxSubscriber built here; nulled in a().
     */
    private RxErrorHandler errorHandler;
    /**
     * Kept because every request reads it at call time through c(), a() and g(); nulled in a().
     */
    private a_2 appComponent;

    /**
     * appComponent must be non-null, since it is dereferenced before any field is assigned.
     */
    public HomeParkCarPresenter(a_2 appComponent) {
        super(appComponent.c().a(CommonRepository.class));
        this.errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * 查询用户车辆列表
     */
    public void fetchCarList(final Message message) {
        // The user id sent is c_2.a(appComponent.a(), "id"); only an outcome code is reported, and
        // the vehicle list itself is never put on message.f.
        appComponent.c().b(CommonService.class)
                .getCarListMag(RequestUtils.buildAuthHeader(appComponent.a()),
                        c_2.a(appComponent.a(), "id"))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        // Unchecked generic cast: a result that is not a BaseJson throws
                        // ClassCastException here, while the list's element type is not checked
                        // until items are read.
                        handleCarList((BaseJson<List<MebVehicleDto>>) result);
                    }

                    public void handleCarList(BaseJson<List<MebVehicleDto>> recordPageListResult) {
                        // A null response sets no code and does not call f().
                        if (EmptyUtils.isNotEmpty(recordPageListResult)) {
                            if (recordPageListResult.isSuccess()) {
                                List<MebVehicleDto> recordList = recordPageListResult.getData();
                                // A non-empty list gives 0; an empty list, a failed response or an
                                // error all give 100, the same failure code the two pre-order
                                // methods use.
                                if (EmptyUtils.hasItems(recordList)) {
                                    message.a = 0;
                                    message.f();
                                } else {
                                    message.a = 100;
                                    message.f();
                                }
                            } else {
                                message.a = 100;
                                message.f();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError(t) runs first so RxSubscriber's own error path still sees
                        // the throwable before code 100 is sent.
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /**
     * 查询当前停车记录
     */
    public void fetchParkingRecords(final Message message) {
        appComponent.c().b(CommonService.class)
                .getParkingRecordList(RequestUtils.buildAuthHeader(appComponent.a()),
                        c_2.a(appComponent.a(), "id"))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handleParkingRecords((BaseJson<List<ParkingRecordCacheDto>>) result);
                    }

                    public void handleParkingRecords(BaseJson<List<ParkingRecordCacheDto>> recordPageListResult) {
                        if (EmptyUtils.isNotEmpty(recordPageListResult)) {
                            if (recordPageListResult.isSuccess()) {
                                List<ParkingRecordCacheDto> recordList = recordPageListResult.getData();
                                if (EmptyUtils.hasItems(recordList)) {
                                    //有当前停车记录
                                    message.a = 2;
                                    // Only this branch attaches the records list; code 3 covers an
                                    // empty list, a failed response and an error alike, so those
                                    // cases can't be told apart from a.
                                    message.f = recordList;
                                    message.f();
                                } else {
                                    //无当前停车记录
                                    message.a = 3;
                                    message.f();
                                }
                            } else {
                                //请求失败
                                message.a = 3;
                                message.f();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        message.a = 3;
                        message.f();
                    }
                });
    }

    /**
     * 创建后付费业务订单
     */
    public void createPostPaidOrder(Message message, String recordCode, String couponCode) {
        // The request carries the user id plus the caller's record and coupon codes exactly as
        // given; nothing checks them for null or empty here.
        BoPostPaidReq boPostPaidReq = new BoPostPaidReq();
        boPostPaidReq.setUserId(c_2.a(appComponent.a(), "id"));
        boPostPaidReq.setRecordCode(recordCode);
        boPostPaidReq.setCouponCode(couponCode);
        appComponent.c().b(PayService.class)
                .createOrderBusinessApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(appComponent.g().a(boPostPaidReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handlePostPaid((BaseJson<BoPostpaidDto>) result);
                    }

                    public void handlePostPaid(BaseJson<BoPostpaidDto> boPostpaidDtoBaseJson) {
                        // There is no onError override, so a request error sends neither 4 nor 5
                        // and goes only through RxSubscriber's own onError.
                        if (EmptyUtils.isNotEmpty(boPostpaidDtoBaseJson)) {
                            if (boPostpaidDtoBaseJson.isSuccess()) {
                                message.a = 4;
                                message.f = boPostpaidDtoBaseJson.getData();
                                message.f();
                            } else {
                                // On failure the server message goes to message.d().a(...) before
                                // code 5 is sent; message.f is not set in this branch.
                                message.d().a(boPostpaidDtoBaseJson.getMsg());
                                message.a = 5;
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * 创建停车场后付费业务订单
     */
    public void createParkLotOrder(Message message, String recordCode, String couponCode) {
        // Same request body as createPostPaidOrder, but sent to a different PayService call.
        BoPostPaidReq boPostPaidReq = new BoPostPaidReq();
        boPostPaidReq.setUserId(c_2.a(appComponent.a(), "id"));
        boPostPaidReq.setRecordCode(recordCode);
        boPostPaidReq.setCouponCode(couponCode);
        appComponent.c().b(PayService.class)
                .createParkLotOrderBusinessApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(appComponent.g().a(boPostPaidReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handleParkLotOrder((BaseJson<BoPostpaidDto>) result);
                    }

                    public void handleParkLotOrder(BaseJson<BoPostpaidDto> boPostpaidDtoBaseJson) {
                        if (EmptyUtils.isNotEmpty(boPostpaidDtoBaseJson)) {
                            if (boPostpaidDtoBaseJson.isSuccess()) {
                                message.a = 6;
                                message.f = boPostpaidDtoBaseJson.getData();
                                message.f();
                            } else {
                                // Server code "510104" is split out as 104 with the message text
                                // in message.f and without the message.d() call; any other failure
                                // calls message.d().a(msg) and sends 102, also with the text. E.g.
                                // getCode() "510104" gives a=104, while any other code string
                                // gives a=102.
                                if ("510104".equals(boPostpaidDtoBaseJson.getCode())) {
                                    message.a = 104;
                                    message.f = boPostpaidDtoBaseJson.getMsg();
                                    message.f();
                                } else {
                                    message.d().a(boPostpaidDtoBaseJson.getMsg());
                                    message.a = 102;
                                    message.f = boPostpaidDtoBaseJson.getMsg();
                                    message.f();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 创建道路停车预支付订单
     */
    public void fetchRoadPreOrder(Message message, PreBoOrderReq preBoOrderReq) {
        // The body comes from the caller's PreBoOrderReq as given; no user id is added here,
        // unlike the other order calls.
        appComponent.c().b(PayService.class)
                .getRoadPreApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(appComponent.g().a(preBoOrderReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handleRoadPreOrder((BaseJson<BoPkinPreDto>) result);
                    }

                    public void handleRoadPreOrder(BaseJson<BoPkinPreDto> preDtoBaseJson) {
                        if (EmptyUtils.isNotEmpty(preDtoBaseJson)) {
                            if (preDtoBaseJson.isSuccess()) {
                                // Success sends code 1 with the BoPkinPreDto, the same code
                                // fetchPkinPreOrder sends, so a receiver can't tell the two apart
                                // by a alone.
                                message.a = 1;
                                message.f = preDtoBaseJson.getData();
                                message.f();
                            } else {
                                message.d().a(preDtoBaseJson.getMsg());
                                // The failure text is passed to e.a(...) in addition to
                                // message.d().a(...).
                                e.a("生成业务订单失败");
                                message.a = 100;
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * 创建停车预支付订单
     */
    public void fetchPkinPreOrder(Message message, String recordCode) {
        // This body carries only the user id and the caller's record code.
        BoPkinPreReq boPkinPreReq = new BoPkinPreReq();
        boPkinPreReq.setUserId(c_2.a(appComponent.a(), "id"));
        boPkinPreReq.setRecordCode(recordCode);
        appComponent.c().b(PayService.class)
                .getPkinPreApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody(appComponent.g().a(boPkinPreReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handlePkinPreOrder((BaseJson<BoPkinPreDto>) result);
                    }

                    public void handlePkinPreOrder(BaseJson<BoPkinPreDto> preDtoBaseJson) {
                        if (EmptyUtils.isNotEmpty(preDtoBaseJson)) {
                            // Branching matches fetchRoadPreOrder exactly: 1 with data on success,
                            // 100 on failure, nothing on a null response.
                            if (preDtoBaseJson.isSuccess()) {
                                message.a = 1;
                                message.f = preDtoBaseJson.getData();
                                message.f();
                            } else {
                                message.d().a(preDtoBaseJson.getMsg());
                                e.a("生成业务订单失败");
                                message.a = 100;
                                message.f();
                            }
                        }
                    }
                });
    }

    @Override
    public void a() {
        // super.a() runs before the fields are nulled; afterwards any request method here would
        // throw NullPointerException on appComponent.
        super.a();
        this.errorHandler = null;
        this.appComponent = null;
    }
}
