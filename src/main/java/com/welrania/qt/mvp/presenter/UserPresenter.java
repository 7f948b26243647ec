/*
 * Loads pages of User records into a list shared with a DefaultAdapter, either refreshing from the
 * start or appending the next page. loadUsers keeps paging state in lastUserId and initialLoad and
 * subscribes to UserRepository.getUsers on an IO thread with retries. It signals the start and end
 * of each load to the Message through onSubscribe and onLoadFinished. Results are applied on the
 * main thread before the adapter is notified.
 */
package com.welrania.qt.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.mvp.model.UserRepository;
import com.welrania.qt.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@SuppressWarnings("unused")
public class UserPresenter extends BasePresenter<UserRepository> {
    private RxErrorHandler errorHandler;
    private int offset;
    private List<User> users = new ArrayList<>();
    /**
     * Paging cursor: starts at 1, is reset to 1 on refresh, and moves to the last received id
     * after each non-empty page.
     */
    private int lastUserId = 1;
    private boolean initialLoad = true;
    private RxPermissions permissions;

    private DefaultAdapter adapter;

    public UserPresenter(a_2 appComponent, DefaultAdapter adapter, RxPermissions permissions) {
        super(appComponent.c().a(UserRepository.class));
        this.adapter = adapter;
        // The field initializer's empty list is replaced by adapter.a(), so handleUsers edits
        // whatever list the adapter returned here.
        this.users = adapter.a();
        this.errorHandler = appComponent.d();
        this.permissions = permissions;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate() {
        d.a.a_2.a("onCreate", new Object[0]);
    }

    public void loadUsers(Message message) {
        Object[] params = message.g;
        // message.g must hold a Boolean at index 0. A null array, an empty array or another type
        // throws before any request starts.
        boolean isRefresh = (boolean) params[0];
        if (isRefresh) {
            lastUserId = 1;
        }
        // Trace: the first call with isRefresh true gives pullToRefresh false and clears
        // initialLoad. A second refresh gives true, and any load-more call gives false.
        boolean pullToRefresh = false;
        if (isRefresh && initialLoad) {//第一次拉取数据，关闭显示下拉动画
            pullToRefresh = false;
            initialLoad = false;
        } else {
            pullToRefresh = isRefresh;
        }
        ((UserRepository) c)
                .getUsers(lastUserId, pullToRefresh)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onSubscribe(isRefresh, message, disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadFinished(isRefresh, message))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleUsers((List<User>) o);
                    }

                    public void handleUsers(List<User> newUsers) {
                        // An empty page keeps the current cursor and adds nothing to the list.
                        if (!newUsers.isEmpty()) {
                            lastUserId = newUsers.get(newUsers.size() - 1).getId();//记录最后一个id,用于下一页
                        }
                        if (isRefresh) {
                            users.clear();
                        }
                        // offset is the list size before the append. For example, 10 users plus a
                        // page of 10 gives notifyItemRangeInserted(10, 10). After a refresh it is
                        // 0.
                        offset = users.size();
                        users.addAll(newUsers);
                        if (isRefresh) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(offset, newUsers.size());
                        }
                    }
                });
    }

    private void onSubscribe(boolean isRefresh, Message message, Disposable disposable) throws Exception {
        a(disposable);
        if (isRefresh) {
            message.d().i();
        } else {
            // A load-more start uses code 0 and its end in onLoadFinished uses code 1. A refresh
            // instead signals through message.d().
            message.a = 0;
            message.f();
        }
    }

    private static void onLoadFinished(boolean isRefresh, Message message) throws Exception {
        if (isRefresh) {
            message.d().j();
            message.b();
        } else {
            message.a = 1;
            message.e();
        }
    }

    @Override
    public void a() {
        super.a();
        // handleUsers reads users and adapter, so results must not arrive after a() has nulled
        // them.
        this.adapter = null;
        this.users = null;
        this.errorHandler = null;
    }
}
