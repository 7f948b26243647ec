/*
 * Model for paged user lists. On each call, getUsers builds UserService through the manager and
 * returns its Observable for the page after lastIdQueried.
 */
package com.welrania.qt.mvp.model;

import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.User;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.art.mvp.IModel;

/**
 * 用户列表的 Model: 按上一页最后一个用户的 id 分页获取
 */
public class UserRepository implements IModel {
    private IRepositoryManager mManager;

    public UserRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * @param lastIdQueried 上一页最后一个用户的 id
     * @param update        是否为下拉刷新; 没有缓存, 每次都从服务器获取
     */
    public Observable<List<User>> getUsers(int lastIdQueried, boolean update) {
        // Must run before onDestroy: once mManager is null, this line throws NullPointerException.
        return mManager.createRetrofitService(UserService.class).getUsers(lastIdQueried);
    }

    @Override
    public void onDestroy() {
        mManager = null;
    }
}
