/*
 * Queries location-based data around a LatLonPoint and runs a location permission request,
 * reporting each outcome as an integer code on the caller's Message followed by f(). The four
 * queries share one path: a CommonService call with the auth header and the point's longitude and
 * latitude as strings, an RxTransformers transformer, then an RxSubscriber that casts the BaseJson
 * and branches on null, success and data presence. Codes are distinct per outcome (0, 1 and 3 for
 * lists, 4 to 6 for permission, 7 to 9 for the recommendation), except 100, which all three list
 * queries send for an empty list.
 */
package com.welrania.qt.mvp.presenter;

import com.amap.api.services.core.LatLonPoint;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.MapRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.BerthDto;
import com.welrania.qt.mvp.model.entity.ParkLotDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.f;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MapPresenter extends BasePresenter<MapRepository> {
    /**
     * Handler from appComponent.d(), shared by every subscriber and the permission request; nulled
     * in a().
     */
    private RxErrorHandler errorHandler;
    /**
     * Read at call time by each query; nulled in a().
     */
    private a_2 appComponent;

    public MapPresenter(a_2 appComponent) {
        super(appComponent.c().a(MapRepository.class));
        this.errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * 查询附近停车点
     */
    public void fetchNearbyParks(Message message, LatLonPoint point) {
        // Longitude comes first, then latitude, each turned into text by string concatenation,
        // e.g. 116.397 becomes "116.397"; a null point throws NullPointerException before any
        // request is made.
        appComponent.c()
                .b(CommonService.class).getNearByParkList(RequestUtils.buildAuthHeader(appComponent.a()), point.getLongitude() + "", point.getLatitude() + "")
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handleNearbyParks((BaseJson<List<BerthDto>>) result);
                    }

                    public void handleNearbyParks(BaseJson<List<BerthDto>> parkListResult) {
                        if (EmptyUtils.isNotEmpty(parkListResult)) {
                            if (parkListResult.isSuccess()) {
                                List<BerthDto> berthDtos = parkListResult.getData();
                                // A non-empty list sends 0 with the list on message.f; an empty
                                // list sends 100 with nothing attached.
                                if (EmptyUtils.hasItems(berthDtos)) {
                                    message.a = 0;
                                    message.f = berthDtos;
                                    message.f();
                                }else {
                                    message.a = 100;
                                    message.f();
                                }
                            } else {
                                // A failed response only passes its message to message.d().a(...);
                                // no code is set and f() is not called, and with no onError
                                // override an error sends no code either.
                                message.d().a(parkListResult.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取停车区域范围
     */
    public void fetchParkRange(Message message, LatLonPoint point) {
        appComponent.c()
                .b(CommonService.class).getParkRangeList(RequestUtils.buildAuthHeader(appComponent.a()), point.getLongitude() + "", point.getLatitude() + "")
                .compose(RxTransformers.retryingTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handleParkRange((BaseJson<List<BerthDto>>) result);
                    }

                    public void handleParkRange(BaseJson<List<BerthDto>> parkListRangeResult) {
                        if (EmptyUtils.isNotEmpty(parkListRangeResult)) {
                            if (parkListRangeResult.isSuccess()) {
                                List<BerthDto> berthDtos = parkListRangeResult.getData();
                                // Same branching as fetchNearbyParks, but a non-empty range list
                                // is reported with code 3.
                                if (EmptyUtils.hasItems(berthDtos)) {
                                    message.a = 3;
                                    message.f = berthDtos;
                                    message.f();
                                } else {
                                    message.a = 100;
                                    message.f();
                                }
                            } else {
                                message.d().a(parkListRangeResult.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 附近停车场地
     */
    public void fetchNearbyParkLots(Message message, LatLonPoint point){
        appComponent.c()
                .b(CommonService.class).getNearByParkLotList(RequestUtils.buildAuthHeader(appComponent.a()),point.getLongitude() + "", point.getLatitude() + "")
                .compose(RxTransformers.retryingTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handleNearbyParkLots((BaseJson<List<BerthDto>>) result);
                    }

                    public void handleNearbyParkLots(BaseJson<List<BerthDto>> berthDtosResult){
                        if(EmptyUtils.isNotEmpty(berthDtosResult)){
                            if(berthDtosResult.isSuccess()){
                                List<BerthDto> berthLotTypeList = berthDtosResult.getData();
                                // Same branching again, with code 1 for a non-empty list of
                                // parking lots.
                                if(EmptyUtils.hasItems(berthLotTypeList)){
                                    message.a = 1;
                                    message.f = berthLotTypeList;
                                    message.f();
                                }else {
                                    message.a = 100;
                                    message.f();
                                }
                            }else {
                                message.d().a(berthDtosResult.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 查询推荐的一个点
     */
    public void fetchRecommendDot(final Message message, LatLonPoint point) {
        appComponent.c()
                .b(CommonService.class)
                .getRecommendDotRequest(RequestUtils.buildAuthHeader(appComponent.a()), point.getLongitude() + "", point.getLatitude() + "")
                .compose(RxTransformers.pipelineTransformer(this,message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object result) {
                        handleRecommendDot((BaseJson<ParkLotDto>) result);
                    }

                    // The parameter named ParkLotDto obscures the type of the same name, so inside
                    // this method ParkLotDto.isSuccess() and getData() resolve to the parameter,
                    // not the class.
                    public void handleRecommendDot(BaseJson<ParkLotDto> ParkLotDto) {
                        if (EmptyUtils.isNotEmpty(ParkLotDto)) {
                            if (ParkLotDto.isSuccess()) {
                                // Data present sends 7 with the ParkLotDto; success with empty
                                // data sends 8; a failed or null response sends 9.
                                if (EmptyUtils.isNotEmpty(ParkLotDto.getData())) {
                                    message.a = 7;
                                    message.f = ParkLotDto.getData();
                                    message.f();
                                } else {
                                    message.a = 8;
                                    message.f();
                                }
                            } else {
                                message.a = 9;
                                message.f();
                            }
                        } else {
                            message.a = 9;
                            message.f();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors also end in 9, so every outcome of this request sends a code,
                        // unlike the other three queries.
                        super.onError(t);
                        message.a = 9;
                        message.f();
                    }
                });
    }

    /**
     * 请求权限
     */
    public void requestLocationPermission(Message message, RxPermissions rxPermissions) {
        // The three callbacks map to codes 4, 5 and 6 in the order a(), a(List), b(List); the
        // permission lists passed to the last two are not forwarded on message.
        f.b(new f.a_2() {

            @Override
            public void a() {
                message.a = 4;
                message.f();
            }

            @Override
            public void a(List<String> permissions) {
                message.a = 5;
                message.f();
            }

            @Override
            public void b(List<String> permissions) {
                message.a = 6;
                message.f();
            }

        }, rxPermissions, errorHandler);
    }

    @Override
    public void a() {
        // Fields are nulled after super.a(); queries issued afterwards would throw
        // NullPointerException on appComponent.
        super.a();
        this.errorHandler = null;
        this.appComponent = null;
    }
}
