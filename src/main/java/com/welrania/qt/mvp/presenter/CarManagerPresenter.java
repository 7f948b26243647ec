/*
 * Loads the vehicle list for the user id read via c_2.a(appComponent.a(), "id") and unbinds a
 * plate, both through CommonService with an auth header. Each answer becomes an integer written to
 * the Message's field a, followed by message.f(). The list load also stores the vehicles in field
 * f first. A call made after a() has nulled appComponent throws NullPointerException.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CarManagerRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.model.entity.req.VehicleUnbindReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CarManagerPresenter extends BasePresenter<CarManagerRepository> {

  private RxErrorHandler errorHandler;
  private a_2 appComponent;

  public CarManagerPresenter(a_2 appComponent) {
    super(appComponent.c().a(CarManagerRepository.class));
    this.errorHandler = appComponent.d();
    this.appComponent = appComponent;
  }

  /** 车辆管理 */
  public void getCarList(Message message) {
    // Composed with pipelineTransformer, whereas unbindCar uses retryingTransformer.
    appComponent.c().b(CommonService.class)
        .getCarListMag(
            RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(), "id"))
        .compose(RxTransformers.pipelineTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleCarList((BaseJson<List<MebVehicleDto>>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 100;
                message.f();
              }

              // Only a successful response with a non-empty list writes 0 and the list. An
              // unsuccessful response, an empty list and a stream error all write 100, so a alone
              // cannot tell them apart. A null response writes nothing.
              public void handleCarList(BaseJson<List<MebVehicleDto>> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  if (baseJson.isSuccess()) {
                    if (EmptyUtils.isNotEmpty(baseJson.getData())) {
                      message.a = 0;
                      // The list goes into field f before f() is called, so it is already set when
                      // f() runs.
                      message.f = baseJson.getData();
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
            });
  }

  /** 解绑车牌 */
  public void unbindCar(final Message message, String plate, String color) {
    // The body is built from VehicleUnbindReq and sent as JSON. Plate and colour come from the
    // caller, while the user id again comes from c_2.a with key "id".
    VehicleUnbindReq vehicleUnbindReq = new VehicleUnbindReq();
    vehicleUnbindReq.setUserId(c_2.a(appComponent.a(), "id"));
    vehicleUnbindReq.setPlate(plate);
    vehicleUnbindReq.setPlateColor(color);
    appComponent.c().b(CommonService.class)
        .unBindCarRequest(
            RequestUtils.buildAuthHeader(appComponent.a()),
            RequestUtils.createJsonBody(appComponent.g().a(vehicleUnbindReq)))
        .compose(RxTransformers.retryingTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleUnbindResult((BaseJson<String>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                // On a stream error only the inherited handling runs; unlike getCarList, nothing
                // is written to the message.
                super.onError(throwable);
              }

              public void handleUnbindResult(BaseJson<String> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  // Success writes 1 and an unsuccessful response writes 101; no server text is
                  // forwarded, unlike bindCarPlate.
                  if (baseJson.isSuccess()) {
                    message.a = 1;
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
    // Superclass method first, then both references are dropped.
    super.a();
    this.errorHandler = null;
    this.appComponent = null;
  }
}
