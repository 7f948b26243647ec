/*
 * Retrofit builds the implementation of these endpoints from the annotations. Each method returns
 * a cold Observable, so nothing is sent until subscription. With the synchronous
 * RxJava2CallAdapterFactory set up in GlobalConfiguration, the request runs on the subscribing
 * thread, so callers must subscribe off the Android main thread. Replies are parsed by the Gson
 * converter into BaseJson or, for some paged lists, HttpTwoResult. Paths have no leading slash, so
 * they resolve beneath the base URL's path. Retrofit rejects a null header map or a null @Body
 * when it builds the request.
 */
package com.welrania.qt.mvp.model.api.service;

import com.welrania.qt.mvp.model.entity.AlreadyShareBean;
import com.welrania.qt.mvp.model.entity.AuthenticationDto;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.BerthDto;
import com.welrania.qt.mvp.model.entity.BoCardDto;
import com.welrania.qt.mvp.model.entity.CarDefaultBean;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.model.entity.ChildEntity;
import com.welrania.qt.mvp.model.entity.ConsultListDto;
import com.welrania.qt.mvp.model.entity.HttpTwoResult;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.model.entity.NewsDetailDto;
import com.welrania.qt.mvp.model.entity.NewsListDto;
import com.welrania.qt.mvp.model.entity.OrderDto;
import com.welrania.qt.mvp.model.entity.OrderInfoDto;
import com.welrania.qt.mvp.model.entity.ParkLotDto;
import com.welrania.qt.mvp.model.entity.ParkingArrearRecordDto;
import com.welrania.qt.mvp.model.entity.ParkingRecordCacheDto;
import com.welrania.qt.mvp.model.entity.ParkingRecordDto;
import com.welrania.qt.mvp.model.entity.ParklotRecordHisPageDto;
import com.welrania.qt.mvp.model.entity.SectionRecordDetailDto;
import com.welrania.qt.mvp.model.entity.SectionRecordHisPageDto;
import com.welrania.qt.mvp.model.entity.ShareParkBean;
import com.welrania.qt.mvp.model.entity.UserCardDto;
import com.welrania.qt.mvp.model.entity.UserCouponDto;
import com.welrania.qt.mvp.model.entity.UserRecordPageDto;
import com.welrania.qt.mvp.model.entity.WeatherBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 公共接口: 路径为 "common/" + 方法名, 均为 POST; 登录态放在请求头 (RequestUtils.buildAuthHeader),
 * JSON 请求体为 @Body, 其余参数为同名 @Query
 */
public interface CommonService {

    /**
     * The caller serialises the request into a RequestBody itself, and the reply's data is a plain
     * String. The same shape recurs in the write endpoints further down.
     */
    @POST("common/checkTimeRequest")
    Observable<BaseJson<String>> checkTimeRequest(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Same body-in pattern as above, but the reply carries a BoCardDto instead of a String.
     */
    @POST("common/createBusinessRequest")
    Observable<BaseJson<BoCardDto>> createBusinessRequest(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Takes userId plus a startTime/endTime range as plain strings; their format is whatever the
     * server expects, since nothing here parses them.
     */
    @POST("common/getAllLotRecordList")
    Observable<BaseJson<List<OrderInfoDto>>> getAllLotRecordList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Same query set and result type as getAllLotRecordList; only the path differs.
     */
    @POST("common/getAllRoadRecordList")
    Observable<BaseJson<List<OrderInfoDto>>> getAllRoadRecordList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @POST("common/getAlreadyShareList")
    Observable<BaseJson<List<AlreadyShareBean>>> getAlreadyShareList(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    /**
     * Keyed by recordCode alone, with no userId in the query.
     */
    @POST("common/getArrearsDetail")
    Observable<BaseJson<List<ChildEntity>>> getArrearsDetail(@HeaderMap Map<String, String> header, @Query("recordCode") String recordCode);

    /**
     * Narrows the arrears list by region and plate. Retrofit leaves a null region or plate out of
     * the query string.
     */
    @POST("common/getArrearsForPlateList")
    Observable<BaseJson<List<ParkingArrearRecordDto>>> getArrearsForPlateList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("region") String region, @Query("plate") String plate);

    @POST("common/getArrearsList")
    Observable<BaseJson<List<ParkingArrearRecordDto>>> getArrearsList(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    @POST("common/getAuthentication")
    Observable<BaseJson<AuthenticationDto>> getAuthentication(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    @POST("common/getCarListMag")
    Observable<BaseJson<List<MebVehicleDto>>> getCarListMag(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    /**
     * Returns HttpTwoResult rather than BaseJson, so callers unwrap it differently. Paging values
     * are strings: for example, page "1" and rows "10" go out as page=1&rows=10 after cardNo.
     */
    @POST("common/getCardSearchList")
    Observable<HttpTwoResult<List<CardDto>>> getCardSearchList(@HeaderMap Map<String, String> header, @Query("cardNo") String cardNo, @Query("page") String page, @Query("rows") String rows);

    /**
     * The data is a bare list of strings, keyed only by plateColor.
     */
    @POST("common/getCardSearchRangeList")
    Observable<BaseJson<List<String>>> getCardSearchRangeList(@HeaderMap Map<String, String> header, @Query("plateColor") String plateColor);

    /**
     * Paged with page and rows like the card lists, yet wrapped in BaseJson rather than
     * HttpTwoResult.
     */
    @POST("common/getCouponOverdueList")
    Observable<BaseJson<List<UserCouponDto>>> getCouponOverdueList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);

    @POST("common/getInvalidCardList")
    Observable<HttpTwoResult<List<UserCardDto>>> getInvalidCardList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);

    /**
     * Time-range query like getAllLotRecordList, but the result comes back in HttpTwoResult.
     */
    @POST("common/getLoadParkList")
    Observable<HttpTwoResult<List<SectionRecordHisPageDto>>> getLoadParkList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Coordinates go as strings, lng first and then lat. Swapping the two arguments still
     * compiles, since both are String.
     */
    @POST("common/getNearByParkList")
    Observable<BaseJson<List<BerthDto>>> getNearByParkList(@HeaderMap Map<String, String> header, @Query("lng") String lng, @Query("lat") String lat);

    @POST("common/getNearByParkLotList")
    Observable<BaseJson<List<BerthDto>>> getNearByParkLotList(@HeaderMap Map<String, String> header, @Query("lng") String lng, @Query("lat") String lat);

    /**
     * Takes no parameters besides the header map, so the POST carries only the URL.
     */
    @POST("common/getNewsApi")
    Observable<BaseJson<List<ConsultListDto>>> getNewsApi(@HeaderMap Map<String, String> header);

    @POST("common/getNewsDetailApi")
    Observable<BaseJson<NewsDetailDto>> getNewsDetailApi(@HeaderMap Map<String, String> header, @Query("id") String id);

    @POST("common/getNewsListApi")
    Observable<BaseJson<List<NewsListDto>>> getNewsListApi(@HeaderMap Map<String, String> header);

    /**
     * Needs both userId and recordCode; getRoadDetails below has an identical signature and result
     * type.
     */
    @POST("common/getParkLotDetails")
    Observable<BaseJson<List<SectionRecordDetailDto>>> getParkLotDetails(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("recordCode") String recordCode);

    @POST("common/getParkLotList")
    Observable<HttpTwoResult<List<ParklotRecordHisPageDto>>> getParkLotList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @POST("common/getParkRangeList")
    Observable<BaseJson<List<BerthDto>>> getParkRangeList(@HeaderMap Map<String, String> header, @Query("lng") String lng, @Query("lat") String lat);

    @POST("common/getParkingRecordList")
    Observable<BaseJson<List<ParkingRecordCacheDto>>> getParkingRecordList(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    @POST("common/getPaymentOthersList")
    Observable<BaseJson<List<ParkingRecordDto>>> getPaymentOthersList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("region") String region, @Query("plate") String plate);

    /**
     * Unlike the other lng/lat lookups, this returns a single ParkLotDto rather than a list.
     */
    @POST("common/getRecommendDotRequest")
    Observable<BaseJson<ParkLotDto>> getRecommendDotRequest(@HeaderMap Map<String, String> header, @Query("lng") String lng, @Query("lat") String lat);

    @POST("common/getRoadDetails")
    Observable<BaseJson<List<SectionRecordDetailDto>>> getRoadDetails(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("recordCode") String recordCode);

    @POST("common/getShareParkList")
    Observable<BaseJson<List<ShareParkBean>>> getShareParkList(@HeaderMap Map<String, String> header, @Query("lng") String lng, @Query("lat") String lat);

    /**
     * ctrlCode selects the entry, and the reply parses into CarDefaultBean.
     */
    @POST("common/getSysConfigApi")
    Observable<BaseJson<CarDefaultBean>> getSysConfigApi(@HeaderMap Map<String, String> header, @Query("ctrlCode") String ctrlCode);

    @POST("common/getUnpaidList")
    Observable<BaseJson<List<OrderInfoDto>>> getUnpaidList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @POST("common/getUserAllRecordList")
    Observable<BaseJson<List<OrderDto>>> getUserAllRecordList(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    @POST("common/getValidCardList")
    Observable<HttpTwoResult<List<UserCardDto>>> getValidCardList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);

    /**
     * Counterpart of getCouponOverdueList, with the same paging query and result type.
     */
    @POST("common/getValidCouponList")
    Observable<BaseJson<List<UserCouponDto>>> getValidCouponList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("page") String page, @Query("rows") String rows);

    @POST("common/getWeatherApi")
    Observable<BaseJson<List<WeatherBean>>> getWeatherApi(@HeaderMap Map<String, String> header, @Query("areaCode") String areaCode);

    /**
     * From here on most methods take a RequestBody and return BaseJson<String>; queryAlreadyShare
     * is the one query-based lookup among them.
     */
    @POST("common/insertAuthenticationPay")
    Observable<BaseJson<String>> insertAuthenticationPay(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Filters by parklotCode, while getAlreadyShareList filters by userId; both parse into
     * AlreadyShareBean.
     */
    @POST("common/queryAlreadyShare")
    Observable<BaseJson<List<AlreadyShareBean>>> queryAlreadyShare(@HeaderMap Map<String, String> header, @Query("parklotCode") String parklotCode);

    @POST("common/subShareParking")
    Observable<BaseJson<String>> subShareParking(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("common/toBindCarApi")
    Observable<BaseJson<String>> toBindCarApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("common/toBindCarPlateApi")
    Observable<BaseJson<String>> toBindCarPlateApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("common/unBindCarRequest")
    Observable<BaseJson<String>> unBindCarRequest(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("common/userCancelApi")
    Observable<BaseJson<String>> userCancelApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("common/userDeleteRequest")
    Observable<BaseJson<String>> userDeleteRequest(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Filters by payTime and searType as well as userId, and returns a paged HttpTwoResult.
     */
    @POST("common/wallerDetailListApi")
    Observable<HttpTwoResult<List<UserRecordPageDto>>> wallerDetailListApi(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("payTime") String payTime, @Query("searType") String searType);
}
