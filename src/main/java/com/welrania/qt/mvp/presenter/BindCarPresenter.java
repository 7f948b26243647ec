/*
 * Binds a plate to the current user, reads the DEFAULT_PROVINCE_CODE config entry, and lists
 * parking records for a region and plate, each reporting through the Message passed in. Each of
 * the three request methods builds its call from appComponent with a header from
 * RequestUtils.buildAuthHeader, then writes an int into message.a before calling message.f(). They
 * share the instance's errorHandler and appComponent, which a() clears, so none of them may run
 * after a().
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CommonRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.CarDefaultBean;
import com.welrania.qt.mvp.model.entity.ParkingRecordDto;
import com.welrania.qt.mvp.model.entity.req.VehicleBindReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.List;

import me.jessyan.art.a.a.AppComponent;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BindCarPresenter extends BasePresenter<CommonRepository> {
    private RxErrorHandler errorHandler;
    private AppComponent appComponent;

    public BindCarPresenter(AppComponent appComponent) {
        super(
                appComponent.c().a(CommonRepository.class)
                );
        errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /*绑定车牌*/
    public void bindCar(Message message,String plate, String plateColor){
        // The user id comes from c_2.a under key "id"; plate and plateColor are sent as given.
        VehicleBindReq insertReq = new VehicleBindReq();
        insertReq.setUserId(c_2.a(appComponent.a(), "id"));
        insertReq.setPlate(plate);
        insertReq.setPlateColor(plateColor);
        appComponent.c().b(CommonService.class)
                .toBindCarApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        RequestUtils.createJsonBody
                                (appComponent.g().a(insertReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler){
                    @Override
                    public void onResponse(Object obj) {
                        handleResponse((BaseJson<String>)obj);
                    }

                    public void handleResponse(BaseJson<String> response){
                        if (response.isSuccess()){
                            // Success posts 0 with no payload in f.
                            message.a=0;
                            message.f();
                        }else {
                            // Failure does two things: it passes the server text to message.d().a,
                            // then posts 1 with getCode() in f.
                            message.d().a(response.getMsg());
                            message.a=1;
                            message.f=response.getCode();
                            message.f();
                        }
                    }
                });
    }

    /*加载配置的默认车牌*/
    public void loadDefaultCar(Message message){
        // Reads one system config entry by a fixed key. No user id is sent, only the auth header.
        appComponent.c().b(CommonService.class)
                .getSysConfigApi(RequestUtils.buildAuthHeader(appComponent.a()),
                        "DEFAULT_PROVINCE_CODE")
                .compose(RxTransformers.retryingTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler){
                    @Override
                    public void onResponse(Object obj) {
                        handleResponse((BaseJson<CarDefaultBean>)obj);
                    }
                   public void handleResponse(BaseJson<CarDefaultBean> response) {
                       if (response.isSuccess()){
                           if (EmptyUtils.isNotEmpty(response.getData())){
                               // Only a successful reply with data posts 2, with the
                               // CarDefaultBean in f.
                               message.a = 2;
                               message.f = response.getData();
                               message.f();
                           }else {
                               // Empty data and an unsuccessful reply take the same path: the
                               // message text goes to message.d().a, then 3 is posted with f
                               // unset.
                               message.d().a(response.getMsg());
                               message.a=3;
                               message.f();
                           }
                       }else {
                           message.d().a(response.getMsg());
                           message.a=3;
                           message.f();
                        }

                   }
                });
    }

    public void loadPaymentOthers(final Message message, String region, String plate){
        // Lists ParkingRecordDto entries for region and plate, composed with pipelineTransformer
        // like the other list loads.
        appComponent.c().b(CommonService.class)
                .getPaymentOthersList(RequestUtils.buildAuthHeader(appComponent.a()),
                        c_2.a(appComponent.a(),"id"),region,plate)
                .compose(RxTransformers.pipelineTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler){
                    @Override
                    public void onResponse(Object obj) {
                        handleResponse((BaseJson<List<ParkingRecordDto>>)obj);
                    }
                    public void handleResponse(BaseJson<List<ParkingRecordDto>> response){
                        if (EmptyUtils.isNotEmpty(response)){
                            if (EmptyUtils.hasItems(response.getData())){
                                // The codes overlap with bindCar. Here 0 means a non-empty list,
                                // while there it means a successful bind, so the receiver has to
                                // know which call it made.
                                message.a=0;
                                message.f=response.getData();
                                message.f() ;
                            }else {
                                message.a=100;
                                message.f();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors also post 100 after RxSubscriber's onError, so an empty list and
                        // a failure look the same to the receiver.
                        message.a=100;
                        message.f();
                    }
                });
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appComponent = null;
    }

}
