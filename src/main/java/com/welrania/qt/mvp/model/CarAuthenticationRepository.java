/*
 * Model holding the IRepositoryManager given at construction until onDestroy sets it to null; it
 * declares no request methods.
 */
package com.welrania.qt.mvp.model;

import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.art.mvp.IModel;

/**
 * CarAuthenticationPresenter 的 Model, 请求由 Presenter 直接通过 Retrofit 接口发出
 */
public class CarAuthenticationRepository implements IModel {
    private IRepositoryManager mManager;

    public CarAuthenticationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
        mManager = null;
    }
}
