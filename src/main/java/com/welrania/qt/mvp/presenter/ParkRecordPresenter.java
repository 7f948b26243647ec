/*
 * Fetches parking-history lists, parking details and order lists from CommonService, and can
 * delete or cancel an order. Each outcome is reported through the Message passed in: a code in
 * message.a, sometimes data in message.f, then a call to message.f(). Every read request sends an
 * auth header built from appComponent.a() and the "id" value from c_2.a, and runs through
 * RxTransformers.pipelineTransformer bound to this presenter and the message. The loaders with an
 * isRefresh flag use 0 for a refresh, 1 for more data and 100 for nothing or an error; deleteOrder
 * and cancelBusinessOrder answer with 101 and 102. Both fields are set in the constructor and
 * cleared in a(), so requests work only between those two calls.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.ParkRecordRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.HttpTwoResult;
import com.welrania.qt.mvp.model.entity.OrderDto;
import com.welrania.qt.mvp.model.entity.OrderInfoDto;
import com.welrania.qt.mvp.model.entity.ParklotRecordHisPageDto;
import com.welrania.qt.mvp.model.entity.SectionRecordDetailDto;
import com.welrania.qt.mvp.model.entity.SectionRecordHisPageDto;
import com.welrania.qt.mvp.model.entity.req.CancelBoOrderReq;
import com.welrania.qt.mvp.model.entity.req.DeleteOrderReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ParkRecordPresenter extends BasePresenter<ParkRecordRepository> {
    /**
     * Handed to every RxSubscriber built below; the onError overrides call super.onError(t) before
     * setting a code, so the base subscriber's own handling still runs.
     */
    private RxErrorHandler errorHandler;
    /**
     * Every request method reaches CommonService, the auth header and the "id" value through this
     * field, so calling any of them after a() has nulled it throws NullPointerException.
     */
    private a_2 appComponent;

    public ParkRecordPresenter(a_2 appComponent) {
        // BasePresenter is built with the repository that appComponent.c().a returns, but the
        // request methods below never use it; they call CommonService directly through
        // appComponent.c().b.
        super(appComponent.c().a(ParkRecordRepository.class));
        errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * 加载路段停车列表
     */
    public void loadSectionRecords(Message message, boolean isRefresh, String startTime, String endTime) {
        // isRefresh is not sent, so a refresh and a next-page load with the same time range make
        // the same request; the flag only picks the code below.
        appComponent.c().b(CommonService.class).getLoadParkList(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), startTime, endTime)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        // Only the HttpTwoResult part of this cast is checked at runtime; a wrong
                        // element type would fail later, where the items are read.
                        HttpTwoResult<List<SectionRecordHisPageDto>> result = (HttpTwoResult<List<SectionRecordHisPageDto>>) o;
                        handleResult(result);
                    }

                    // Not an override: a helper of this anonymous subscriber, called only from
                    // onResponse.
                    public void handleResult(HttpTwoResult<List<SectionRecordHisPageDto>> result) {
                        // A result that EmptyUtils treats as empty sets no code, and message.f()
                        // is not called for it.
                        if (EmptyUtils.isNotEmpty(result)) {
                            if (EmptyUtils.hasItems(result.getData())) {
                                // isRefresh only picks the code. With 3 items and isRefresh true,
                                // message.a is 0; the same 3 items with isRefresh false give 1.
                                // Both cases put the list in message.f.
                                if (isRefresh) {
                                    message.a = 0;
                                    message.f = result.getData();
                                    message.f();
                                } else {
                                    message.a = 1;
                                    message.f = result.getData();
                                    message.f();
                                }
                            } else {
                                // An empty or missing data list gives 100 without assigning
                                // message.f, so that field keeps whatever it held before.
                                message.a = 100;
                                message.f();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error gets the same code 100 as an empty list, so message.a alone
                        // cannot tell the two apart.
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /**
     * 加载停车场停车列表
     */
    public void loadParkLotRecords(Message message, boolean isRefresh, String startTime, String endTime) {
        // Same flow as loadSectionRecords, but this hits the parking-lot endpoint and its items are
        // ParklotRecordHisPageDto.
        appComponent.c().b(CommonService.class).getParkLotList(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), startTime, endTime)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        HttpTwoResult<List<ParklotRecordHisPageDto>> result = (HttpTwoResult<List<ParklotRecordHisPageDto>>) o;
                        handleResult(result);
                    }

                    // Same branches as the section list, with ParklotRecordHisPageDto items: 0 on
                    // refresh, 1 on more, 100 on empty.
                    public void handleResult(HttpTwoResult<List<ParklotRecordHisPageDto>> result) {
                        if (EmptyUtils.isNotEmpty(result)) {
                            if (EmptyUtils.hasItems(result.getData())) {
                                if (isRefresh) {
                                    message.a = 0;
                                    message.f = result.getData();
                                    message.f();
                                } else {
                                    message.a = 1;
                                    message.f = result.getData();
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
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /**
     * 加载路段停车详情
     */
    public void loadRoadDetails(Message message, String boName) {
        // boName is sent in place of a time range, and there is no isRefresh, so a non-empty
        // successful answer is reported with code 0 only.
        appComponent.c().b(CommonService.class).getRoadDetails(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), boName)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    // There is no onError override here, so a failed request sets no code and only
                    // RxSubscriber's own onError runs.
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<List<SectionRecordDetailDto>> json = (BaseJson<List<SectionRecordDetailDto>>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<List<SectionRecordDetailDto>> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            // Unlike the list loaders, this one checks isSuccess; an unsuccessful
                            // answer sets no code and calls neither message.f() nor message.d().
                            if (json.isSuccess()) {
                                if (EmptyUtils.hasItems(json.getData())) {
                                    message.a = 0;
                                    message.f = json.getData();
                                    message.f();
                                } else {
                                    // An empty list shows the no-records text through
                                    // message.d().a and skips message.f(), so message.a keeps its
                                    // previous value.
                                    message.d().a("暂没有历史停车记录");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 加载停车场停车详情
     */
    public void loadParkLotDetails(Message message, String poklCode) {
        // Same handling as loadRoadDetails, keyed by poklCode and also read as
        // SectionRecordDetailDto: 0 with the list, the no-records text when the list is empty, and
        // nothing on an unsuccessful answer or an error.
        appComponent.c().b(CommonService.class).getParkLotDetails(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), poklCode)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<List<SectionRecordDetailDto>> json = (BaseJson<List<SectionRecordDetailDto>>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<List<SectionRecordDetailDto>> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (json.isSuccess()) {
                                if (EmptyUtils.hasItems(json.getData())) {
                                    message.a = 0;
                                    message.f = json.getData();
                                    message.f();
                                } else {
                                    message.d().a("暂没有历史停车记录");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取未缴费列表
     */
    public void loadUnpaidList(Message message, boolean isRefresh, String startTime, String endTime) {
        // The answer comes back as BaseJson, as in the detail loaders, but is branched like the
        // paged lists: isSuccess is not checked, so an answer that carries items is delivered with
        // 0 or 1 whatever its success flag.
        appComponent.c().b(CommonService.class).getUnpaidList(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), startTime, endTime)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<List<OrderInfoDto>> json = (BaseJson<List<OrderInfoDto>>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<List<OrderInfoDto>> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (EmptyUtils.hasItems(json.getData())) {
                                if (isRefresh) {
                                    message.a = 0;
                                    message.f = json.getData();
                                    message.f();
                                } else {
                                    message.a = 1;
                                    message.f = json.getData();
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
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /**
     * 加载路段历史订单
     */
    public void loadAllRoadRecordList(Message message, boolean isRefresh, String startTime, String endTime) {
        // Same branches and codes as loadUnpaidList, against getAllRoadRecordList, with
        // OrderInfoDto items.
        appComponent.c().b(CommonService.class).getAllRoadRecordList(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), startTime, endTime)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<List<OrderInfoDto>> json = (BaseJson<List<OrderInfoDto>>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<List<OrderInfoDto>> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (EmptyUtils.hasItems(json.getData())) {
                                if (isRefresh) {
                                    message.a = 0;
                                    message.f = json.getData();
                                    message.f();
                                } else {
                                    message.a = 1;
                                    message.f = json.getData();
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
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /**
     * 加载停车场历史订单
     */
    public void loadAllLotRecordList(Message message, boolean isRefresh, String startTime, String endTime) {
        // Parking-lot counterpart of loadAllRoadRecordList, with identical codes.
        appComponent.c().b(CommonService.class).getAllLotRecordList(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), startTime, endTime)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<List<OrderInfoDto>> json = (BaseJson<List<OrderInfoDto>>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<List<OrderInfoDto>> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (EmptyUtils.hasItems(json.getData())) {
                                if (isRefresh) {
                                    message.a = 0;
                                    message.f = json.getData();
                                    message.f();
                                } else {
                                    message.a = 1;
                                    message.f = json.getData();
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
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    /**
     * 加载用户所有订单记录
     */
    public void loadUserAllRecordList(Message message) {
        // Takes no time range and no isRefresh flag. Items give 0 and nothing gives 100; code 1
        // never occurs here.
        appComponent.c().b(CommonService.class).getUserAllRecordList(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<List<OrderDto>> json = (BaseJson<List<OrderDto>>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<List<OrderDto>> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (EmptyUtils.hasItems(json.getData())) {
                                message.a = 0;
                                message.f = json.getData();
                                message.f();
                            } else {
                                message.a = 100;
                                message.f();
                            }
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

    /**
     * 删除订单
     */
    public void deleteOrder(Message message, OrderInfoDto orderInfoDto) {
        // The request is filled from the order itself, so orderInfoDto must not be null or the
        // getters throw before anything is sent.
        DeleteOrderReq deleteOrderReq = new DeleteOrderReq();
        deleteOrderReq.setRecordSrc(orderInfoDto.getRecordSrc());
        // The order's getCode() value is sent as obPostpaidCode here, while cancelBusinessOrder
        // sends the same value as boCode.
        deleteOrderReq.setObPostpaidCode(orderInfoDto.getCode());
        deleteOrderReq.setOrderType(orderInfoDto.getOrderType());
        // Write requests carry no "id" value and go through retryingTransformer rather than
        // pipelineTransformer. The body is the value appComponent.g().a returns for the request
        // object, wrapped by RequestUtils.createJsonBody.
        appComponent.c().b(CommonService.class).userDeleteRequest(RequestUtils.buildAuthHeader(appComponent.a()), RequestUtils.createJsonBody(appComponent.g().a(deleteOrderReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<String> json = (BaseJson<String>) o;
                        handleJson(json);
                    }

                    // There is no onError override, so a request error sets no code.
                    public void handleJson(BaseJson<String> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (json.isSuccess()) {
                                // Success is code 101, with nothing placed in message.f.
                                message.a = 101;
                                message.f();
                            } else {
                                // A refusal sets no code: message.a still holds the value it
                                // arrived with when message.f() is called after the failure text.
                                message.d().a("删除失败");
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * 取消业务申请
     */
    public void cancelBusinessOrder(Message message, OrderInfoDto orderInfoDto){
        CancelBoOrderReq cancelBoOrderReq = new CancelBoOrderReq();
        // Same three fields as deleteOrder, with the order code sent as boCode.
        cancelBoOrderReq.setBoCode(orderInfoDto.getCode());
        cancelBoOrderReq.setOrderType(orderInfoDto.getOrderType());
        cancelBoOrderReq.setRecordSrc(orderInfoDto.getRecordSrc());
        appComponent.c().b(CommonService.class).userCancelApi(RequestUtils.buildAuthHeader(appComponent.a()), RequestUtils.createJsonBody(appComponent.g().a(cancelBoOrderReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<String> json = (BaseJson<String>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<String> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (json.isSuccess()) {
                                // Code 102 keeps a successful cancel apart from deleteOrder's 101
                                // in message.a.
                                message.a = 102;
                                message.f();
                            } else {
                                // As in deleteOrder, a refusal shows the failure text and calls
                                // message.f() without setting a code.
                                message.d().a("取消业务订单失败");
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * super.a() runs first, then both fields are nulled. Pending response handlers read only the
     * message and the response, not these fields.
     */
    @Override
    public void a() {
        super.a();
        errorHandler = null;
        appComponent = null;
    }
}
