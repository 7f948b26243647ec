package com.welrania.qt.app;

import android.app.Application;

import com.welrania.qt.mvp.ui.utils.ToastUtils;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

/**
 * 应用入口: 创建全局的AppComponent, 记录所有存活的Activity, 初始化全局Toast
 */
public class QtApplication extends Application implements App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new AppManager(this));
        appComponent = new GlobalConfiguration().createAppComponent(this);
        ToastUtils.init(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
