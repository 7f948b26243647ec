/*
 * Application object that builds the AppComponent once at startup, exposes it through
 * getAppComponent, and then installs a push message handler. Custom push payloads are parsed from
 * JSON and broadcast on EventBus with the tag PUSH_MSG. Notification pushes keep their default
 * handling and are also written as MessageBean rows on an IO thread, after which an EventBus event
 * is posted.
 */
package com.welrania.qt.app;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.umeng.message.UMessage;
import com.umeng.message.UmengMessageHandler;
import com.welrania.qt.app.room.DatabaseProvider;
import com.welrania.qt.app.room.entity.MessageBean;
import com.welrania.qt.mvp.model.entity.EventMsg;
import com.welrania.qt.mvp.model.event.PushMsg;
import com.welrania.qt.mvp.ui.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.b.c_2;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

import org.simple.eventbus.EventBus;

/**
 * 应用入口: 创建全局的AppComponent, 记录所有存活的Activity, 初始化全局Toast, 接收推送
 */
public class QtApplication extends Application implements App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The AppManager callbacks are registered before anything else, so lifecycle events are
        // tracked from the first activity onward.
        registerActivityLifecycleCallbacks(new AppManager(this));
        appComponent = new GlobalConfiguration().createAppComponent(this);
        ToastUtils.init(this);
        initPush();
    }

    /**
     * 通知消息存入通知列表(qt_message), 自定义消息(优惠券)只发给首页弹窗
     */
    private void initPush() {
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // A new Gson parses msg.custom into PushMsg; malformed JSON makes fromJson throw
                // JsonSyntaxException inside this handler.
                EventBus.getDefault().post(new Gson().fromJson(msg.custom, PushMsg.class), "PUSH_MSG");
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The default handling runs first, and storing the row is added on top of it.
                super.dealWithNotificationMessage(context, msg);
                saveMessage(msg);
            }
        });
    }

    private void saveMessage(UMessage msg) {
        MessageBean bean = new MessageBean();
        bean.title = msg.title;
        bean.text = msg.text;
        // The stored time is the moment of receipt on this device, not a time taken from the push
        // payload.
        bean.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        bean.userId = c_2.a(this, "id");
        bean.userName = c_2.a(this, "userName");
        // Room refuses database work on the main thread by default, so the insert runs on the IO
        // scheduler. The event is posted only after insert returns.
        Schedulers.io().scheduleDirect(() -> {
            DatabaseProvider.getDatabase(this).getMessageDao().insert(bean);
            // 通知已存入: 我的页面显示红点(主线程收到)
            EventBus.getDefault().post(new EventMsg("show"), "hide");
        });
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
