/*
 * Runs the network calls behind the account screens: the image captcha, SMS codes for login,
 * registration and reset, login, registration, and login and pay password resets, plus a
 * permission request. Each request method builds a request entity, turns it into a JSON body with
 * the component's Gson through RequestUtils, and calls a UserService endpoint. It applies
 * RxTransformers.retryingTransformer with this presenter and the caller's Message, then reports
 * back by setting message.what, and sometimes obj, inside an RxSubscriber built on the shared
 * RxErrorHandler. The only state shared between calls is sessionId: getImageCaptcha writes it and
 * the three verify methods send it, so the captcha must be fetched first. onDestroy clears
 * errorHandler and appComponent, and every method except requestPermissions dereferences
 * appComponent.
 */
package com.welrania.qt.mvp.presenter;

import android.graphics.Bitmap;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.CommonRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.UserInfo;
import com.welrania.qt.mvp.model.entity.payreq.ResetPayPwdReq;
import com.welrania.qt.mvp.model.entity.req.LoginReq;
import com.welrania.qt.mvp.model.entity.req.RegisterByAppReq;
import com.welrania.qt.mvp.model.entity.req.ResetLoginPwdReq;
import com.welrania.qt.mvp.model.entity.req.VerificationReq;
import com.welrania.qt.mvp.model.entity.req.VerifyCodeReq;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;
import com.welrania.qt.mvp.ui.utils.SessionUtils;
import com.welrania.qt.mvp.ui.utils.StringUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.jessyan.art.b.c_2;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;
import me.jessyan.art.utils.PermissionUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Typed on CommonRepository, so mModel is that repository. Some methods reach UserService through
 * mModel.getmManager(), while the code-sending and code-checking methods go through
 * appComponent.repositoryManager() directly.
 */
public class CommonPresenter extends BasePresenter<CommonRepository> {

    /**
     * Handed to every RxSubscriber and to PermissionUtil.d. It is set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    /**
     * Supplies Gson, the Application and the repository manager to the request methods and to the
     * login2 response callback. It is set to null in onDestroy.
     */
    private AppComponent appComponent;
    // 获取图形验证码时生成，校验验证码时随请求一并提交
    private String sessionId = "";

    /**
     * The repository is created inside the super() call because super must run before any field is
     * assigned. That call dereferences appComponent, so appComponent must be non-null here.
     */
    public CommonPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.errorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }

    /**
     * The random value is generated first because the session id is derived from it by
     * SessionUtils. The id is copied into sessionId before the request is sent, so later verify
     * calls send the id this captcha was requested with, even if the image request itself fails.
     */
    public void getImageCaptcha(Message message, d_2 view) {
        VerifyCodeReq verifyCodeReq = new VerifyCodeReq();
        verifyCodeReq.setRandom(SessionUtils.generateRandom());
        verifyCodeReq.setSessionId(SessionUtils.generateSessionId(verifyCodeReq.getRandom()));
        sessionId = verifyCodeReq.getSessionId();
        mModel.getmManager()
                .createRetrofitService(UserService.class)
                .getImgYzmNew(RequestUtils.createJsonBody(appComponent.gson().toJson(verifyCodeReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<Bitmap>(errorHandler) {
                    @Override
                   public void onResponse(@NonNull Bitmap bitmap) {

                        // A non-empty bitmap goes to the caller in message.obj with what set to 2.
                        // Otherwise only the error text is shown through the target, and what is
                        // left as it was.
                        if (EmptyUtils.isNotEmpty(bitmap)) {
                            message.what = 2;
                            message.obj = bitmap;
                            message.f();
                        } else {
                            message.getTarget().showMessage("获取图形验证码失败");
                        }
                    }
                });
    }

    /**
     * Sends only the account. sessionId and verifyCode stay unset, and that is the only difference
     * from verifyLoginCode, since both post to getLoginYzm.
     */
    public void sendLoginCode(Message message, String userCode) {
        VerificationReq verificationReq = new VerificationReq();
        verificationReq.setUserCode(userCode);
        appComponent.repositoryManager()
                .createRetrofitService(UserService.class)
                .getLoginYzm(RequestUtils.createJsonBody(appComponent.gson().toJson(verificationReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<Boolean>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<Boolean> baseJson) {
                        // This mapping is repeated in all six code methods: a successful body with
                        // data true gives what 1, and data false gives what 3. In the login pair a
                        // failed body only shows the server message with no what code, and a null
                        // body produces nothing.
                        if (EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                if (baseJson.getData()) {
                                    message.what = 1;
                                    message.f();
                                } else {
                                    message.what = 3;
                                    message.f();
                                }
                            } else {
                                message.getTarget().showMessage(baseJson.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Adds the sessionId kept by the last getImageCaptcha and the user-entered confirmCode to the
     * request. Until a captcha has been fetched, sessionId still holds its initial value.
     */
    public void verifyLoginCode(Message message, String userCode, String confirmCode) {
        VerificationReq verificationReq = new VerificationReq();
        verificationReq.setUserCode(userCode);
        verificationReq.setSessionId(sessionId);
        verificationReq.setVerifyCode(confirmCode);
        appComponent.repositoryManager()
                .createRetrofitService(UserService.class)
                .getLoginYzm(RequestUtils.createJsonBody(appComponent.gson().toJson(verificationReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<Boolean>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<Boolean> baseJson) {
                        if (EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                if (baseJson.getData()) {
                                    message.what = 1;
                                    message.f();
                                } else {
                                    message.what = 3;
                                    message.f();
                                }
                            } else {
                                message.getTarget().showMessage(baseJson.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Mirrors sendLoginCode against getRegisterLoginYzm. The difference is the failure path, which
     * both shows the server text and dispatches what 10089 with the server's code in obj, so the
     * caller can branch on that code.
     */
    public void sendRegisterCode(Message message, String userCode) {
        VerificationReq verificationReq = new VerificationReq();
        verificationReq.setUserCode(userCode);
        appComponent.repositoryManager()
                .createRetrofitService(UserService.class)
                .getRegisterLoginYzm(RequestUtils.createJsonBody(appComponent.gson().toJson(verificationReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<Boolean>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<Boolean> baseJson) {
                        if (EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                if (baseJson.getData()) {
                                    message.what = 1;
                                    message.f();
                                } else {
                                    message.what = 3;
                                    message.f();
                                }
                            } else {
                                // what and obj are assigned before f() is called, so both travel
                                // with the same message; showMessage runs in between on the same
                                // target.
                                message.what = 10089;
                                message.obj = baseJson.getCode();
                                message.getTarget().showMessage(baseJson.getMsg());
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * Sends sessionId and confirmCode to getRegisterLoginYzm. Outcome handling, including the
     * 10089 failure path, is the same as in sendRegisterCode.
     */
    public void verifyRegisterCode(Message message, String userCode, String confirmCode) {
        VerificationReq verificationReq = new VerificationReq();
        verificationReq.setUserCode(userCode);
        verificationReq.setSessionId(sessionId);
        verificationReq.setVerifyCode(confirmCode);
        appComponent.repositoryManager()
                .createRetrofitService(UserService.class)
                .getRegisterLoginYzm(RequestUtils.createJsonBody(appComponent.gson().toJson(verificationReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<Boolean>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<Boolean> baseJson) {
                        if (EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                if (baseJson.getData()) {
                                    message.what = 1;
                                    message.f();
                                } else {
                                    message.what = 3;
                                    message.f();
                                }
                            } else {
                                message.what = 10089;
                                message.obj = baseJson.getCode();
                                message.getTarget().showMessage(baseJson.getMsg());
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * Counterpart for the reset flow using getResetHaveImgYzm. It sends only the account and uses
     * the same 1, 3 and 10089 outcome codes.
     */
    public void sendResetCode(Message message, String userCode) {
        VerificationReq verificationReq = new VerificationReq();
        verificationReq.setUserCode(userCode);
        appComponent.repositoryManager()
                .createRetrofitService(UserService.class)
                .getResetHaveImgYzm(RequestUtils.createJsonBody(appComponent.gson().toJson(verificationReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<Boolean>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<Boolean> baseJson) {
                        if (EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                if (baseJson.getData()) {
                                    message.what = 1;
                                    message.f();
                                } else {
                                    message.what = 3;
                                    message.f();
                                }
                            } else {
                                message.what = 10089;
                                message.obj = baseJson.getCode();
                                message.getTarget().showMessage(baseJson.getMsg());
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * Sends sessionId and confirmCode to getResetHaveImgYzm, so a captcha fetched earlier in the
     * same presenter is what ties this check to the image.
     */
    public void verifyResetCode(Message message, String userCode, String confirmCode) {
        VerificationReq verificationReq = new VerificationReq();
        verificationReq.setUserCode(userCode);
        verificationReq.setSessionId(sessionId);
        verificationReq.setVerifyCode(confirmCode);
        appComponent.repositoryManager()
                .createRetrofitService(UserService.class)
                .getResetHaveImgYzm(RequestUtils.createJsonBody(appComponent.gson().toJson(verificationReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<Boolean>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<Boolean> baseJson) {
                        if (EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                if (baseJson.getData()) {
                                    message.what = 1;
                                    message.f();
                                } else {
                                    message.what = 3;
                                    message.f();
                                }
                            } else {
                                message.what = 10089;
                                message.obj = baseJson.getCode();
                                message.getTarget().showMessage(baseJson.getMsg());
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * 登录
     *
     * @param message       消息
     * @param type          验证码&密码
     * @param userCode      用户账号
     * @param msgPwd        短信验证码密码
     * @param pwd           登录密码
     */
    public void login2(Message message, String type, String userCode, String msgPwd, String pwd) {
        // type must be non-null because equals is called on it. Type "0" posts pwd in the password
        // field, and any other value posts msgPwd; for example, type "1" with msgPwd "123456"
        // posts pwd "123456".
        LoginReq loginReq = new LoginReq();
        loginReq.setUserCode(userCode);
        if (type.equals("0")) {
            loginReq.setPwd(pwd);
        } else {
            loginReq.setPwd(msgPwd);
        }
        loginReq.setType(type);
        mModel.getmManager()
                .createRetrofitService(UserService.class)
                .login(RequestUtils.createJsonBody(appComponent.gson().toJson(loginReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<UserInfo>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<UserInfo> body) {
                        if (EmptyUtils.isNotEmpty(body)) {
                            if (body.isSuccess()) {
                                // If the body succeeds but carries empty data, nothing is
                                // dispatched and no message is shown.
                                if (EmptyUtils.isNotEmpty(body.getData())) {
                                    UserInfo userInfo = body.getData();
                                    // Each user field is passed to c_2.a with the Application
                                    // under a fixed key, with "" substituted wherever the server
                                    // string is empty. payPwd is passed as a boolean that is true
                                    // when the server returned a non-empty pay password, and
                                    // login_first and guide are passed as true. resetPayPwd2 later
                                    // reads the "id" key.
                                    c_2.a(appComponent.application(),"id",userInfo.getId());
                                    c_2.a(appComponent.application(), "userCode", StringUtils.isEmpty(userInfo.getUserCode())?"":userInfo.getUserCode());
                                    c_2.a(appComponent.application(), "userPwd", msgPwd);
                                    c_2.a(appComponent.application(), "userName", StringUtils.isEmpty(userInfo.getUserName())?"":userInfo.getUserName());
                                    c_2.a(appComponent.application(), "nickName", StringUtils.isEmpty(userInfo.getNickName())?"":userInfo.getNickName());
                                    c_2.a(appComponent.application(), "sex", StringUtils.isEmpty(userInfo.getSex())?"":userInfo.getSex());
                                    c_2.a(appComponent.application(), "userPic", StringUtils.isEmpty(userInfo.getUserPic())?"":userInfo.getUserPic());
                                    c_2.a(appComponent.application(), "payPwd", !StringUtils.isEmpty(userInfo.getPayPwd()));
                                    c_2.a(appComponent.application(), "token", StringUtils.isEmpty(userInfo.getToken())?"":userInfo.getToken());
                                    c_2.a(appComponent.application(), "login_first", true);
                                    c_2.a(appComponent.application(), "guide", true);
                                    // what 0 is dispatched only after every key has been passed,
                                    // so the caller sees success after those calls have run.
                                    message.what = 0;
                                    message.f();
                                }
                            } else {
                                // On failure what becomes 7 and the server text is shown through
                                // the target. A null body instead shows a fixed text without
                                // touching what.
                                message.what = 7;
                                message.getTarget().showMessage(body.getMsg());
                            }
                        } else {
                            message.getTarget().showMessage("登录失败,服务器未返回");
                        }
                    }
                });
    }

    /**
     * Posts the account, the SMS code and the password in one request. Success gives what 10 and
     * any server failure gives what 100 without showing the server text. A null body dispatches
     * nothing.
     */
    public void register(Message message, String userCode, String msgPwd, String pwd) {
        RegisterByAppReq registerByAppReq = new RegisterByAppReq();
        registerByAppReq.setUserCode(userCode);
        registerByAppReq.setMsgPwd(msgPwd);
        registerByAppReq.setPwd(pwd);
        mModel.getmManager().createRetrofitService(UserService.class).userRegisterApp(RequestUtils.createJsonBody(appComponent.gson().toJson(registerByAppReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<String>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<String> baseJson) {
                        if(EmptyUtils.isNotEmpty(baseJson)){
                            if(baseJson.isSuccess()){
                                message.what = 10;
                                message.f();
                            } else {
                                message.what = 100;
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * The parameter order is pwd before msgPwd, which differs from register, so callers must pass
     * arguments in this order. Success gives what 1 and failure gives what 101.
     */
    public void resetLoginPwd2(Message message, String userCode, String pwd, String msgPwd) {
        ResetLoginPwdReq resetLoginPwdReq = new ResetLoginPwdReq();
        resetLoginPwdReq.setUserCode(userCode);
        resetLoginPwdReq.setPwd(pwd);
        resetLoginPwdReq.setMsgPwd(msgPwd);
        mModel.getmManager()
                .createRetrofitService(UserService.class)
                .resetLoginPwd(RequestUtils.createJsonBody(appComponent.gson().toJson(resetLoginPwdReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<String>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<String> baseJson) {
                        if(EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                message.what = 1;
                                message.f();
                            } else {
                                message.what = 101;
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * 忘记密码修改支付密码
     *
     * @param message       消息
     * @param msgPwd        验证码
     * @param newPayPwd     新密码
     */
    public void resetPayPwd2(Message message, String msgPwd, String newPayPwd) {
        // The user id comes from c_2.a with the "id" key, the same key login2 passes
        // userInfo.getId() under. Unlike the other requests, this one also carries an auth header
        // built from the Application.
        ResetPayPwdReq resetPayPwdReq = new ResetPayPwdReq();
        resetPayPwdReq.setUserId(c_2.a(appComponent.application(),"id"));
        resetPayPwdReq.setMsgPwd(msgPwd);
        resetPayPwdReq.setNewPayPwd(newPayPwd);
        mModel.getmManager()
                .createRetrofitService(UserService.class)
                .resetPayPwd(RequestUtils.buildAuthHeader(appComponent.application()),RequestUtils.createJsonBody(appComponent.gson().toJson(resetPayPwdReq)))
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<String>>(errorHandler) {
                    @Override
                    public void onResponse(@NonNull BaseJson<String> baseJson) {
                        // Success gives what 0. On failure only the server text is shown, and a
                        // null body produces nothing.
                        if(EmptyUtils.isNotEmpty(baseJson)) {
                            if (baseJson.isSuccess()) {
                                message.what = 0;
                                message.f();
                            } else {
                                message.getTarget().showMessage(baseJson.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Passes an anonymous PermissionUtil.RequestPermission, the caller's RxPermissions and
     * errorHandler to PermissionUtil.d. Each callback sets a distinct what (10086 from
     * onRequestPermissionSuccess, 10087 from a, 10088 from b) and then calls message.e() rather
     * than f(). The permission lists given to a and b are not passed on to the caller.
     */
    public void requestPermissions(Message message, RxPermissions rxPermissions) {
        PermissionUtil.d(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                message.what = 10086;
                message.e();
            }

            @Override
            public void a(List<String> permissionsDeniedForever) {
                message.what = 10087;
                message.e();
            }

            @Override
            public void b(List<String> permissionsDenied) {
                message.what = 10088;
                message.e();
            }
        }, rxPermissions, errorHandler);
    }

    /**
     * Calls super first, then drops both references so this presenter no longer holds the
     * component. Subscribers created earlier keep the errorHandler they received in their
     * constructors.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appComponent = null;
    }
}
