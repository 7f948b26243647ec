/*
 * Hands out its IRepositoryManager through getmManager so that callers can create Retrofit
 * services from it. getmManager returns null once onDestroy has run.
 */
package com.welrania.qt.mvp.model;

import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.art.mvp.IModel;

/**
 * 登录, 注册, 验证码和密码的 Model, 交出 IRepositoryManager 以创建 Retrofit 接口
 */
public class CommonRepository implements IModel {
    private IRepositoryManager mManager;

    public CommonRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public IRepositoryManager getmManager() {
        return mManager;
    }

    @Override
    public void onDestroy() {
        mManager = null;
    }
}
