/*
 * Model that keeps the IRepositoryManager it receives and drops the reference in onDestroy; it
 * defines no requests itself.
 */
package com.welrania.qt.mvp.model;

import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.art.mvp.IModel;

/**
 * SubscribePayPresenter 的 Model, 请求由 Presenter 直接通过 Retrofit 接口发出
 */
public class SubscribePayRepository implements IModel {
    private IRepositoryManager mManager;

    public SubscribePayRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
        mManager = null;
    }
}
