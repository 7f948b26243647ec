/*
 * Declares the Retrofit endpoints for parking payment. Each call posts a JSON RequestBody,
 * together with the supplied header map, to a path under pay/. It emits the parsed BaseJson
 * envelope through an RxJava Observable. The two pre-order queries share BoPkinPreDto as their
 * payload, and the two order-creation calls share BoPostpaidDto. Each payment channel has its own
 * payload type.
 */
package com.welrania.qt.mvp.model.api.service;

import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.BoPkinPreDto;
import com.welrania.qt.mvp.model.entity.payreq.AliPayResponse;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.model.entity.payreq.WeChatResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 支付接口: 路径为 "pay/" + 方法名, 均为 POST; 登录态放在请求头 (RequestUtils.buildAuthHeader),
 * JSON 请求体为 @Body
 */
public interface PayService {

    @POST("pay/createOrderBusinessApi")
    Observable<BaseJson<BoPostpaidDto>> createOrderBusinessApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("pay/createParkLotOrderBusinessApi")
    Observable<BaseJson<BoPostpaidDto>> createParkLotOrderBusinessApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("pay/getPkinPreApi")
    Observable<BaseJson<BoPkinPreDto>> getPkinPreApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("pay/getRoadPreApi")
    Observable<BaseJson<BoPkinPreDto>> getRoadPreApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("pay/goAliPayRequestApi")
    Observable<BaseJson<AliPayResponse>> goAliPayRequestApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Wallet payment has no channel-specific response object, so data is a bare String, unlike the
     * typed AliPayResponse and WeChatResponse of the other two channels.
     */
    @POST("pay/goWalletPayRequestApi")
    Observable<BaseJson<String>> goWalletPayRequestApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("pay/goWeChatPayRequestApi")
    Observable<BaseJson<WeChatResponse>> goWeChatPayRequestApi(@HeaderMap Map<String, String> header, @Body RequestBody body);
}
