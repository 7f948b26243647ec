/*
 * Declares the Retrofit endpoints for accounts: login and registration, verification codes,
 * passwords, profile, balance and complaints. Calls that act on a known user take the header map
 * and, where needed, an explicit userId query. Login, registration, the code requests,
 * resetLoginPwd and upUserPic take no header map, so they send no login header at all. Almost
 * every reply is wrapped in BaseJson, whose data type differs per call. getImgYzmNew returns a
 * bare Bitmap and getUsers a bare List, so Retrofit needs a converter able to produce each of
 * those types.
 */
package com.welrania.qt.mvp.model.api.service;

import android.graphics.Bitmap;

import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.ComplainDto;
import com.welrania.qt.mvp.model.entity.MineDto;
import com.welrania.qt.mvp.model.entity.OverageDto;
import com.welrania.qt.mvp.model.entity.User;
import com.welrania.qt.mvp.model.entity.UserInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 用户接口: 路径为 "user/" + 方法名, 均为 POST; 登录态放在请求头 (RequestUtils.buildAuthHeader),
 * JSON 请求体为 @Body, 其余参数为同名 @Query, 上传图片为 multipart 的 "file" 部分
 */
public interface UserService {

    /**
     * Changing the login password goes out with the login header, unlike resetLoginPwd below,
     * which sends only a body.
     */
    @POST("user/changeLoginPwd")
    Observable<BaseJson<String>> changeLoginPwd(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /** 我的投诉: 第 startTime 条起到第 endTime 条前 */
    @POST("user/getComplainList")
    Observable<BaseJson<List<ComplainDto>>> getComplainList(@HeaderMap Map<String, String> header, @Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /** 图形验证码, 返回 PNG 图片 */
    @POST("user/getImgYzmNew")
    Observable<Bitmap> getImgYzmNew(@Body RequestBody body);

    /**
     * The code-request calls return only a Boolean in data, so the reply tells whether the request
     * was accepted and does not carry the code itself.
     */
    @POST("user/getLoginYzm")
    Observable<BaseJson<Boolean>> getLoginYzm(@Body RequestBody body);

    /**
     * MineDto already includes overagePrice and authenticationStatus, so this one call covers what
     * getOverageTotal returns and more.
     */
    @POST("user/getMeUserInfoApi")
    Observable<BaseJson<MineDto>> getMeUserInfoApi(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    /**
     * Returns only the balance, which makes it the lighter call when nothing else on the profile
     * needs refreshing.
     */
    @POST("user/getOverageTotal")
    Observable<BaseJson<OverageDto>> getOverageTotal(@HeaderMap Map<String, String> header, @Query("userId") String userId);

    @POST("user/getRegisterLoginYzm")
    Observable<BaseJson<Boolean>> getRegisterLoginYzm(@Body RequestBody body);

    @POST("user/getResetHaveImgYzm")
    Observable<BaseJson<Boolean>> getResetHaveImgYzm(@Body RequestBody body);

    /** 用户列表: id 大于 since 的一页用户 */
    @POST("user/getUsers")
    Observable<List<User>> getUsers(@Query("since") int since);

    /**
     * Takes no body and no userId, only the header map; the number comes back as the String data.
     */
    @POST("user/getServiceTelephone")
    Observable<BaseJson<String>> getServiceTelephone(@HeaderMap Map<String, String> header);

    @POST("user/isAuto")
    Observable<BaseJson<String>> isAuto(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * The only call that yields a UserInfo; it sends no header map, so it works with nothing but
     * the body.
     */
    @POST("user/login")
    Observable<BaseJson<UserInfo>> login(@Body RequestBody body);

    @POST("user/putComplain")
    Observable<BaseJson<String>> putComplain(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * Resetting the login password sends no header map, whereas resetPayPwd and setPayPwd below
     * both require one.
     */
    @POST("user/resetLoginPwd")
    Observable<BaseJson<String>> resetLoginPwd(@Body RequestBody body);

    @POST("user/resetPayPwd")
    Observable<BaseJson<String>> resetPayPwd(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("user/setPayPwd")
    Observable<BaseJson<String>> setPayPwd(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @POST("user/setUserNameApi")
    Observable<BaseJson<String>> setUserNameApi(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * The only multipart call: the single part is the whole request, with no header map and no
     * userId. Whether the server stored the file is reported separately by
     * BaseJson.isUpFileSuccess.
     */
    @Multipart
    @POST("user/upUserPic")
    Observable<BaseJson<String>> upUserPic(@Part MultipartBody.Part file);

    @POST("user/userRegisterApp")
    Observable<BaseJson<String>> userRegisterApp(@Body RequestBody body);
}
