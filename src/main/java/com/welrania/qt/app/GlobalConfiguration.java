/*
 * Builds the AppComponent from four parts: one Gson shared by the converter and the component, an
 * OkHttpClient with ten-second connect and read timeouts, a Retrofit pointed at baseUrl(), and an
 * RxErrorHandler. The handler's listener turns known network failures into short messages. Each
 * call to createAppComponent builds a fresh set of these objects.
 */
package com.welrania.qt.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welrania.qt.app.image.BitmapConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.b.e;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.di.component.DefaultAppComponent;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 框架的全局配置: 网络请求(BaseUrl, Gson, 图片验证码的Bitmap解析), 全局错误处理, 由此创建唯一的AppComponent
 */
public class GlobalConfiguration {
    /** 服务器地址; 系统属性 qt.base.url 可以改它 */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Retrofit rejects a base URL whose path does not end with '/', so a value set through the
     * system property must keep the trailing slash.
     */
    public static String baseUrl() {
        return System.getProperty("qt.base.url", DEFAULT_BASE_URL);
    }

    public AppComponent createAppComponent(Application application) {
        Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // Converter factories are consulted in order. The Bitmap factory must come before Gson,
        // whose factory accepts any type and would otherwise claim Bitmap responses too.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                //Bitmap类型的响应(图片验证码)交给BitmapConverter, 其余的交给Gson
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Returning null tells Retrofit that this factory declines the type, so
                        // the next factory is tried.
                        return type == Bitmap.class ? BitmapConverter.DEFAULT : null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        RxErrorHandler rxErrorHandler = new RxErrorHandler(application, responseErrorListener());
        return new DefaultAppComponent(application, new RepositoryManager(application, retrofit), gson, rxErrorHandler);
    }

    /**
     * 全局的网络错误处理: 记录日志, 网络不通、超时、服务器出错、数据解析出错时提示用户
     */
    private ResponseErrorListener responseErrorListener() {
        return (context, t) -> {
            e.a("ResponseError", String.valueOf(t));
            String msg;
            // An unreachable host and a refused connection share one message. A timeout from the
            // ten-second limits above lands in the next branch.
            if (t instanceof UnknownHostException || t instanceof ConnectException) {
                msg = "网络不可用";
            } else if (t instanceof SocketTimeoutException) {
                msg = "请求网络超时";
            } else if (t instanceof HttpException) {
                // For example, a 500 response produces the server-error text ending in (500).
                msg = "服务器发生错误(" + ((HttpException) t).code() + ")";
            } else if (t instanceof JsonParseException) {
                msg = "数据解析错误";
            } else {
                // Any other throwable gets no message; it only goes through the e.a call above.
                return;
            }
            // The listener may run on a worker thread, so the message is posted to the main looper
            // before a_2.a receives it.
            new Handler(Looper.getMainLooper()).post(() -> me.jessyan.art.b.a_2.a(context, msg));
        };
    }
}
