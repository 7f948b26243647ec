/*
 * Checks whether a time slot is free (checkTimeRequest), creates a business order
 * (createBusinessRequest), and pays for an order through PayService by Alipay, WeChat or wallet.
 * Each method builds a request object, puts the c_2.a "id" value in as the user id, passes the
 * object through appComponent.g().a and RequestUtils.createJsonBody, and subscribes through
 * retryingTransformer. Outcomes come back as a code in message.a, data in message.f or server text
 * through message.d().a. createBusinessOrder delivers a BoCardDto in message.f, which is the type
 * the pay methods take. No subscriber here overrides onError, so a request error sets no code.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CommonRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.api.service.PayService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.BoCardDto;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.model.entity.payreq.AliPayResponse;
import com.welrania.qt.mvp.model.entity.payreq.AppBoCardReq;
import com.welrania.qt.mvp.model.entity.payreq.PayCardOverageReq;
import com.welrania.qt.mvp.model.entity.payreq.PayCardReq;
import com.welrania.qt.mvp.model.entity.payreq.WeChatResponse;
import com.welrania.qt.mvp.model.entity.req.BoCardCheckReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.annotations.NonNull;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class QueryViolationsPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler errorHandler;
    /**
     * All five request methods read the auth header, the "id" value and the JSON body step through
     * this field, so none of them may run after a().
     */
    private a_2 appComponent;

    public QueryViolationsPresenter(a_2 appComponent) {
        super(appComponent.c().a(CommonRepository.class));
        errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * app端检测时段是否已存在
     */
    public void checkCardTime(Message message, CardDto cardDto, String carPlate,
                              String limitCode, String checkTime) {
        // The check takes its card code from cardDto; a null cardDto throws here, before any
        // request is made.
        BoCardCheckReq boCardCheckReq = new BoCardCheckReq();
        boCardCheckReq.setUserId(c_2.a(appComponent.a(), "id"));
        boCardCheckReq.setCardCode(cardDto.getCode());
        boCardCheckReq.setPlate(carPlate);
        // The limitCode argument is what goes into the plate colour field.
        boCardCheckReq.setPlateColor(limitCode);
        boCardCheckReq.setValidTime(checkTime);
        appComponent.c().b(CommonService.class).checkTimeRequest(RequestUtils.buildAuthHeader(appComponent.a()), RequestUtils.createJsonBody(appComponent.g().a(boCardCheckReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object o) {
                        BaseJson<String> json = (BaseJson<String>) o;
                        handleJson(json);
                    }

                    public void handleJson(@NonNull BaseJson<String> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (json.isSuccess()) {
                                // A free slot is reported as 2 with no data; a refusal shows the
                                // server's message and sets 1.
                                message.a = 2;
                                message.f();
                            } else {
                                message.d().a(json.getMsg());
                                message.a = 1;
                                message.f();
                            }
                        }

                    }
                });
    }

    /**
     * app端新增业务订单
     */
    public void createBusinessOrder(Message message, String carPlate, String plateColor,
                                    String SectionTime, CardDto boCard, String userName) {
        AppBoCardReq appBoCardReq = new AppBoCardReq();
        appBoCardReq.setUserId(c_2.a(appComponent.a(), "id"));
        appBoCardReq.setPlate(carPlate);
        // userName is sent through setOwenerName, and the card code comes from the CardDto's
        // getCode().
        appBoCardReq.setOwenerName(userName);
        appBoCardReq.setPlateColor(plateColor);
        appBoCardReq.setCardCode(boCard.getCode());
        appBoCardReq.setValidTime(SectionTime);
        appComponent.c().b(CommonService.class).createBusinessRequest(RequestUtils.buildAuthHeader(appComponent.a()), RequestUtils.createJsonBody(appComponent.g().a(appBoCardReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object o) {
                        BaseJson<BoCardDto> json = (BaseJson<BoCardDto>) o;
                        handleJson(json);
                    }

                    public void handleJson(@NonNull BaseJson<BoCardDto> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (json.isSuccess()) {
                                // A successful answer with empty data sets no code and calls
                                // nothing, so only a non-empty BoCardDto produces code 0.
                                if (EmptyUtils.isNotEmpty(json.getData())) {
                                    message.a = 0;
                                    message.f = json.getData();
                                    message.f();
                                }
                            } else {
                                // A refusal only shows the server's message; message.a is not set
                                // and message.f() is not called.
                                message.d().a(json.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 支付宝支付
     */
    public void payByAlipay(Message message, BoCardDto boCardDto) {
        PayCardReq payCardReq = new PayCardReq();
        payCardReq.setUserId(c_2.a(appComponent.a(), "id"));
        // Only the user id and the BoCardDto's own card code are sent. payByWeChat builds the same
        // PayCardReq for its request.
        payCardReq.setBoCardCode(boCardDto.getBoCardCode());
        appComponent.c().b(PayService.class).goAliPayRequestApi(RequestUtils.buildAuthHeader(appComponent.a()),
                RequestUtils.createJsonBody(appComponent.g().a(payCardReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<AliPayResponse> json = (BaseJson<AliPayResponse>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<AliPayResponse> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (json.isSuccess()) {
                                // Alipay success is 50, with the AliPayResponse in message.f; a
                                // refusal is 51, after the server's message is shown.
                                message.a = 50;
                                message.f = json.getData();
                                message.f();
                            } else {
                                message.d().a(json.getMsg());
                                message.a = 51;
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    public void payByWeChat(Message message, BoCardDto boCardDto) {
        PayCardReq payCardReq = new PayCardReq();
        payCardReq.setUserId(c_2.a(appComponent.a(), "id"));
        payCardReq.setBoCardCode(boCardDto.getBoCardCode());
        appComponent.c().b(PayService.class).goWeChatPayRequestApi(RequestUtils.buildAuthHeader(appComponent.a()),
                RequestUtils.createJsonBody(appComponent.g().a(payCardReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        BaseJson<WeChatResponse> json = (BaseJson<WeChatResponse>) o;
                        handleJson(json);
                    }

                    public void handleJson(BaseJson<WeChatResponse> json) {
                        if (EmptyUtils.isNotEmpty(json)) {
                            if (json.isSuccess()) {
                                // WeChat uses the pair 30/31, and success places the
                                // WeChatResponse in message.f.
                                message.a = 30;
                                message.f = json.getData();
                                message.f();
                            } else {
                                message.d().a(json.getMsg());
                                message.a = 31;
                                message.f();
                            }
                        }
                    }
                });
    }


    /**
     * 钱包支付
     */
    public void payByWallet(Message message, BoCardDto boCardDto, String password) {
        PayCardOverageReq payCardOverageReq = new PayCardOverageReq();
        payCardOverageReq.setUserId(c_2.a(appComponent.a(), "id"));
        payCardOverageReq.setBoCardCode(boCardDto.getBoCardCode());
        // The wallet request adds the password to the same two fields the card payments send.
        payCardOverageReq.setPayPwd(password);
        appComponent.c().b(PayService.class).goWalletPayRequestApi(RequestUtils.buildAuthHeader(appComponent.a()),
                RequestUtils.createJsonBody(appComponent.g().a(payCardOverageReq)))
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
                                // Wallet success shows a fixed success text and sets 20 with no
                                // data in message.f; a refusal shows the server's message and sets
                                // 21.
                                message.d().a("钱包支付成功");
                                message.a = 20;
                                message.f();
                            } else {
                                message.d().a(json.getMsg());
                                message.a = 21;
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * After super.a(), both fields are nulled, so every request method here would throw
     * NullPointerException at appComponent if called again.
     */
    @Override
    public void a() {
        super.a();
        errorHandler = null;
        appComponent = null;
    }
}
