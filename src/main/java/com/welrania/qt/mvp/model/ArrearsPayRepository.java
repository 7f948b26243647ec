/*
 * Model that keeps the IRepositoryManager passed in and nulls it in onDestroy; it defines no
 * request methods of its own.
 */
package com.welrania.qt.mvp.model;

import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.art.mvp.IModel;

/**
 * ArrearsPayPresenter 的 Model, 请求由 Presenter 直接通过 Retrofit 接口发出
 */
public class ArrearsPayRepository implements IModel {
    private IRepositoryManager mManager;

    public ArrearsPayRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
        mManager = null;
    }
}
