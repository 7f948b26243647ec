/*
 * Base activity that runs subclass hooks in one fixed onCreate sequence: resolve a layout id, set
 * it and bind views with ButterKnife, start ImmersionBar, register with the default EventBus, pick
 * a presenter, then run the init hooks. Every hook has a no-op default, so a subclass overrides
 * only the names it uses. The chosen presenter is stored in four fields that all hold the same
 * object. onDestroy unregisters, unbinds, calls b.a() and then clears all four fields.
 */
package com.welrania.qt.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.b_2;

/**
 * 所有Activity的基类: 设置布局并绑定View, 创建Presenter, 注册EventBus, 沉浸式状态栏。
 * 子类用两套钩子名之一: a(Bundle)布局/b(Bundle)初始化/k()Presenter,
 * 或 getLayoutId(Bundle)/initData(Bundle)或initView(Bundle)/createPresenter()、obtainPresenter()、buildPresenter()。
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    /** 同一个Presenter, 子类按各自的名字读取 */
    protected P mPresenter;
    protected P presenter;
    protected P p;
    /**
     * Same object as mPresenter, presenter and p, but typed as b_2; onDestroy calls a() on it
     * before clearing.
     */
    protected b_2 b;
    protected ImmersionBar immersionBar;
    private Unbinder unbinder;
    /**
     * Guards register and unregister so repeated calls reach EventBus at most once each way.
     */
    private boolean eventBusRegistered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a() is asked first; only a result of 0 falls through to getLayoutId().
        int layoutId = a(savedInstanceState);
        if (layoutId == 0) {
            layoutId = getLayoutId(savedInstanceState);
        }
        // If both hooks return 0, no content view is set and unbinder stays null, which onDestroy
        // checks.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        if (useImmersionBar()) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
        registerEventBus();
        setPresenter(createPresenterByAnyName());
        b(savedInstanceState);
        // All three init hooks always run in this order, so a subclass that overrides both b and
        // initData gets both called.
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private void setPresenter(b_2 created) {
        b = created;
        // Unchecked: the cast erases to IPresenter, so a b_2 that is not an IPresenter throws
        // ClassCastException here. Passing null clears every field.
        mPresenter = (P) created;
        presenter = (P) created;
        p = (P) created;
    }

    /**
     * Returns the first non-null result in the order k, createPresenter, obtainPresenter,
     * buildPresenter, or null if none of them is overridden.
     */
    private b_2 createPresenterByAnyName() {
        b_2 created = k();
        if (created == null) {
            created = createPresenter();
        }
        if (created == null) {
            created = obtainPresenter();
        }
        if (created == null) {
            created = buildPresenter();
        }
        return created;
    }

    /** 布局id */
    public int a(Bundle savedInstanceState) {
        return 0;
    }

    public int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    /** 初始化 */
    public void b(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    /** 创建Presenter */
    public b_2 k() {
        return null;
    }

    public b_2 createPresenter() {
        return null;
    }

    public b_2 obtainPresenter() {
        return null;
    }

    public b_2 buildPresenter() {
        return null;
    }

    protected boolean useImmersionBar() {
        return true;
    }

    public void registerEventBus() {
        if (!eventBusRegistered) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    public void unregisterEventBus() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (b != null) {
            b.a();
        }
        unbinder = null;
        setPresenter(null);
    }
}
