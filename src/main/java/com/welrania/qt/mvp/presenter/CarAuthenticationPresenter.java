/*
 * Sends a picture upload and a plate-binding request, and asks for permissions. Each reports back
 * by writing an integer into the Message's field a and then calling its f(). The two network calls
 * take their service from appComponent.c().b and compose with RxTransformers.retryingTransformer,
 * given this presenter and the message. They parse the answer in an RxSubscriber that shares one
 * error handler. Either network call made after a() has nulled appComponent throws
 * NullPointerException.
 */
package com.welrania.qt.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CarAuthenticationRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.req.VehicleApprovalReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.io.File;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CarAuthenticationPresenter extends BasePresenter<CarAuthenticationRepository> {

  /**
   * Taken from appComponent.d() and handed to every RxSubscriber built here and to the f.a
   * permission call.
   */
  private RxErrorHandler errorHandler;
  private a_2 appComponent;

  public CarAuthenticationPresenter(a_2 appComponent) {
    super(appComponent.c().a(CarAuthenticationRepository.class));
    this.errorHandler = appComponent.d();
    this.appComponent = appComponent;
  }

  /** 上传图片 */
  public void uploadPic(final Message message, String path) {
    // Outcome values: 1 when isUpFileSuccess holds, and 101 for a rejected upload or a stream
    // error. Only the rejected case also passes the server's text to message.d().a.
    appComponent.c().b(UserService.class)
        .upUserPic(RequestUtils.createFilePart(path))
        .compose(RxTransformers.retryingTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                // The cast is unchecked, so a response that is not a BaseJson fails here with
                // ClassCastException.
                handleUploadResult((BaseJson<String>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 101;
                message.f();
              }

              public void handleUploadResult(BaseJson<String> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  if (baseJson.isUpFileSuccess()) {
                    message.a = 1;
                    message.f();
                  } else {
                    message.d().a(baseJson.getMsg());
                    message.a = 101;
                    message.f();
                  }
                } else {
                  // An empty response only passes a fixed text to message.d().a; field a is left
                  // as it was and f() is not called.
                  message.d().a("服务器返回异常");
                }
              }
            });
  }

  /** 绑定车牌 */
  public void bindCarPlate(
      final Message message,
      String plate,
      String plateColor,
      String owenerName,
      String vehNo,
      String licenePath,
      String panoramaPath) {
    VehicleApprovalReq vehicleApprovalReq = new VehicleApprovalReq();
    // The user id is not a parameter; it is read through c_2.a with the key "id".
    vehicleApprovalReq.setUserId(c_2.a(appComponent.a(), "id"));
    vehicleApprovalReq.setPlate(plate);
    vehicleApprovalReq.setPlateColor(plateColor);
    vehicleApprovalReq.setOwenerName(owenerName);
    vehicleApprovalReq.setVehNo(vehNo);
    // Only the last path segment is sent, so "/sdcard/a/lic.jpg" becomes "lic.jpg"; a null path
    // throws NullPointerException in the File constructor.
    vehicleApprovalReq.setDrivingLic(new File(licenePath).getName());
    vehicleApprovalReq.setPanorama(new File(panoramaPath).getName());
    appComponent.c().b(CommonService.class)
        .toBindCarPlateApi(
            RequestUtils.buildAuthHeader(appComponent.a()),
            RequestUtils.createJsonBody(appComponent.g().a(vehicleApprovalReq)))
        .compose(RxTransformers.retryingTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleBindResult((BaseJson<String>) o);
              }

              public void handleBindResult(BaseJson<String> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  // Success writes 0; an unsuccessful response first passes getMsg() to
                  // message.d().a and then writes 100.
                  if (baseJson.isSuccess()) {
                    message.a = 0;
                    message.f();
                  } else {
                    message.d().a(baseJson.getMsg());
                    message.a = 100;
                    message.f();
                  }
                }
              }
            });
  }

  /** 请求权限 */
  public void requestPermissions(final Message message, RxPermissions rxPermissions) {
    // The callback's no-argument a() writes 4, its a(list) writes 5 and its b(list) writes 6. Each
    // then calls message.f(), and neither list is read.
    f.a(
        new f.a_2() {
          @Override
          public void a() {
            message.a = 4;
            message.f();
          }

          @Override
          public void a(List<String> list) {
            message.a = 5;
            message.f();
          }

          @Override
          public void b(List<String> list) {
            message.a = 6;
            message.f();
          }
        },
        rxPermissions,
        errorHandler);
  }

  @Override
  public void a() {
    // The superclass method runs first, then both references are dropped so the presenter no
    // longer holds the component or the handler.
    super.a();
    this.errorHandler = null;
    this.appComponent = null;
  }
}
