/*
 * Loads wallet detail records filtered by payTime and searType, and sets the auto-renew option,
 * reporting outcomes as integer codes on the caller's Message followed by f(). The detail query
 * builds its Rx chain inline instead of through RxTransformers: request on the io scheduler, retry
 * with delay, pass the Disposable to the inherited a(...), deliver on the Android main thread, and
 * call message.b() when the stream ends. setAutoRenew uses RxTransformers.retryingTransformer and
 * sends a body with the user id and the flag.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CommonRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.HttpTwoResult;
import com.welrania.qt.mvp.model.entity.UserRecordPageDto;
import com.welrania.qt.mvp.model.entity.req.OverageAutoReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyWallerPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler errorHandler;
    private a_2 appComponent;

    public MyWallerPresenter(a_2 appComponent) {
        super(appComponent.c().a(CommonRepository.class));
        this.errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * 加载钱包明细列表
     */
    public void fetchWalletDetails(final Message message, boolean isInit, String payTime,String searType) {
        // payTime and searType are passed through unchanged after the user id.
        appComponent.c()
                .b(CommonService.class).wallerDetailListApi(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"),payTime,searType)
                .subscribeOn(Schedulers.io())//工作线程
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> trackDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishMessage(message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(final Object result) {
                        handleWalletDetails((HttpTwoResult<List<UserRecordPageDto>>)result);
                    }

                    public void handleWalletDetails(HttpTwoResult<List<UserRecordPageDto>> walletDetailDtoListResult) {
                        // A null result sends nothing; no success flag is read, only the list
                        // decides the code.
                        if (EmptyUtils.isNotEmpty(walletDetailDtoListResult)) {
                            if (EmptyUtils.hasItems(walletDetailDtoListResult.getData())) {
                                // A non-empty list goes out with 0 when isInit is true and 1
                                // otherwise, carrying the list either way; when hasItems is false
                                // the code is 100.
                                if(isInit){
                                    message.a = 0;
                                    message.f=walletDetailDtoListResult.getData();
                                    message.f();
                                }else {
                                    message.a = 1;
                                    message.f=walletDetailDtoListResult.getData();
                                    message.f();
                                }
                            } else {
                                message.a = 100;
                                message.f();
                            }
                        }
                    }
                });
    }
    /**
     * Called from doOnSubscribe to give each subscription's Disposable to the inherited a(...).
     */
    private void trackDisposable(Disposable disposable) throws Exception {
        a(disposable);
    }
    /**
     * Static helper for doFinally; it needs no presenter state.
     */
    private static void finishMessage(Message message) throws Exception {
        message.b();
    }

    /**
     * 设置自动续费
     */
    public void setAutoRenew(Message message, String isAuto) {
        // The body carries the user id and the caller's isAuto string as given.
        OverageAutoReq overageAutoReq = new OverageAutoReq();
        overageAutoReq.setUserId(c_2.a(appComponent.a(), "id"));
        overageAutoReq.setIsAuto(isAuto);
        appComponent.c()
                .b(UserService.class).isAuto(RequestUtils.buildAuthHeader(appComponent.a()), RequestUtils.createJsonBody(appComponent.g().a(overageAutoReq)))
                .compose(RxTransformers.retryingTransformer(this,message))
                .subscribe(new RxSubscriber(appComponent.d()) {
                    @Override
                    public void onResponse(@NonNull Object result) {
                        handleAutoRenew((BaseJson<String>) result);
                    }

                    public void handleAutoRenew(@NonNull BaseJson<String> walletTimeDto) {
                        if (EmptyUtils.isNotEmpty(walletTimeDto)) {
                            // Only success sends code 0, with no payload; a failed response or an
                            // error sends no code.
                            if (walletTimeDto.isSuccess()) {
                                message.a = 0;
                                message.f();
                            }
                        }
                    }
                });
    }

    @Override
    public void a() {
        // Nulls both fields after super.a(); later requests would throw NullPointerException on
        // appComponent.
        super.a();
        this.errorHandler = null;
        this.appComponent = null;
    }
}
