/*
 * Loads a user's arrears, either all of them or filtered by region and plate, and loads the child
 * entries of one record. Each load builds its call from appComponent with a header from
 * RequestUtils.buildAuthHeader and subscribes with an RxSubscriber bound to the shared
 * errorHandler. It then writes an int into message.a, plus the data into message.f when there is
 * any, and calls message.f(). The two list loads post 2 or 100, and the detail load posts 4 or
 * 101.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.ArrearsPayRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.ArrearBean;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.ChildEntity;
import com.welrania.qt.mvp.model.entity.ParkingArrearRecordDto;
import com.welrania.qt.mvp.model.entity.SectionArrearPageDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.a.a.AppComponent;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ArrearsPayPresenter extends BasePresenter<ArrearsPayRepository> {
    private RxErrorHandler errorHandler;
    private List<ArrearBean> arrearBeans;
    private List<SectionArrearPageDto> sectionArrearPages;
    /**
     * Kept so that each load can build its call and read the user id; a() clears it.
     */
    private AppComponent appComponent;

    public ArrearsPayPresenter(AppComponent appComponent) {
        super(
                appComponent.c().a(ArrearsPayRepository.class)
        );
        errorHandler = appComponent.d();
        this.appComponent = appComponent;
        arrearBeans = new ArrayList<>();
        sectionArrearPages = new ArrayList<>();
    }

    public void loadArrearsList(Message message) {
    // The user id sent is the value c_2.a returns for key "id" from appComponent.a(), the same
    // object the auth header is built from.
    appComponent.c().b(CommonService.class)
        .getArrearsList(RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(),"id"))
        .compose(RxTransformers.pipelineTransformer(this,message))
        .subscribe(new RxSubscriber(errorHandler){
            @Override
            public void onResponse(@NonNull Object obj) {
                handleResponse((BaseJson<List<ParkingArrearRecordDto>>) obj);
            }

            public void handleResponse(@NonNull BaseJson<List<ParkingArrearRecordDto>> response) {
                // A response that fails isNotEmpty posts nothing, and there is no onError override
                // here. In both cases the receiver gets no code from this method.
                if (EmptyUtils.isNotEmpty(response)) {
                    if (EmptyUtils.hasItems(response.getData())) {
                        // A non-empty list posts 2 with the list itself in f; for example, three
                        // records arrive as a three-item list.
                        message.a = 2;
                        message.f = response.getData();
                        message.f();
                    } else {
                        // Empty or missing data posts 100 without setting f, so the receiver must
                        // not read f for this code.
                        message.a = 100;
                        message.f();
                    }
                }
            }
        });
    }

    /**
     * 按车牌号区分获取欠费列表
     */
    public void loadArrearsByPlate(Message message,String region,String plate){
        // Same call as loadArrearsList with region and plate added; both are passed through
        // unchanged.
        appComponent.c().b(CommonService.class)
                .getArrearsForPlateList(RequestUtils.buildAuthHeader(appComponent.a()),
                        c_2.a(appComponent.a(),"id"),region,plate)
                .compose(RxTransformers.pipelineTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler){
                    @Override
                    public void onResponse(@NonNull Object obj) {
                        handleResponse((BaseJson<List<ParkingArrearRecordDto>>) obj);
                    }
                    public void handleResponse(@NonNull BaseJson<List<ParkingArrearRecordDto>> response){
                        if (EmptyUtils.isNotEmpty(response)){
                            if (EmptyUtils.hasItems(response.getData())){
                                // Posts the same 2 and 100 as loadArrearsList, so the receiver
                                // cannot tell from a which of the two calls produced the result.
                                message.a=2;
                                message.f=response.getData();
                                message.f() ;
                            }else {
                                message.a=100;
                                message.f();
                            }
                        }
                    }
                });
    }

    public void loadArrearsDetail(Message message, String recordCode) {
        // Looks up one record by recordCode only. Unlike the list loads, it sends no user id and
        // composes retryingTransformer instead of pipelineTransformer.
        appComponent.c().b(CommonService.class).getArrearsDetail(
                RequestUtils.buildAuthHeader(appComponent.a()),
                recordCode).compose(RxTransformers.retryingTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(@NonNull Object obj) {
                        handleResponse((BaseJson<List<ChildEntity>>)obj);
                    }

                    public void handleResponse(@NonNull BaseJson<List<ChildEntity>> response) {
                        if (EmptyUtils.isNotEmpty(response)) {
                            if (EmptyUtils.hasItems(response.getData())) {
                                // Detail results use their own codes, 4 with the ChildEntity list
                                // and 101 when empty, so they never collide with the 2 and 100 of
                                // the list loads.
                                message.a = 4;
                                message.f = response.getData();
                                message.f();
                            } else {
                                message.a = 101;
                                message.f();
                            }
                        }
                    }
                });
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appComponent=null;
    }

}
