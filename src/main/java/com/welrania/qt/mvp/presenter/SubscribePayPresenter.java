/*
 * Fetches an overage total for the current user and reports it through a Message. getOverage reads
 * the user id with c_2.a(appComponent.a(), "id") and calls UserService.getOverageTotal with an
 * auth header built from the same source. It routes the call through
 * RxTransformers.pipelineTransformer, bound to this presenter and the message. Only a successful,
 * non-empty reply writes code 2 and its OverageDto into the message. a() clears appComponent and
 * errorHandler, which every request shares.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.SubscribePayRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.OverageDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.annotations.NonNull;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public class SubscribePayPresenter extends BasePresenter<SubscribePayRepository> {
    private RxErrorHandler errorHandler;
    private a_2 appComponent;

    public SubscribePayPresenter(a_2 appComponent) {
        super(appComponent.c().a(SubscribePayRepository.class));
        this.errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    public void getOverage(Message message) {
        appComponent.c().b(UserService.class)
                .getOverageTotal(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object o) {
                        handleOverage((BaseJson) o);
                    }

                    // Only a reply that is non-empty and reports success reaches the message. This
                    // handler sends nothing for a failed or empty reply, so the caller gets no
                    // code 2 in that case.
                    public void handleOverage(@NonNull BaseJson<OverageDto> response) {
                        if (EmptyUtils.isNotEmpty(response)) {
                            if (response.isSuccess()) {
                                if (EmptyUtils.isNotEmpty(response)) {
                                    message.a = 2;
                                    message.f = response.getData();
                                    message.f();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        // getOverage dereferences appComponent, so calling it after a() throws
        // NullPointerException.
        this.appComponent = null;
    }
}
