// Stand-in for the MVP framework's presenter base: holds the model under both names the app reads
// (mModel and c) and the Disposables of its requests, which it disposes when it is destroyed.
package me.jessyan.art.mvp;

import android.arch.lifecycle.LifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel> implements IPresenter, LifecycleObserver {
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected M c;

    public BasePresenter(M model) {
        this.mModel = model;
        this.c = model;
    }

    public BasePresenter() {
    }

    /** addDispose */
    public void a(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /** onDestroy under its obfuscated name; subclasses override either name */
    @Override
    public void a() {
        onDestroy();
    }

    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        c = null;
        mCompositeDisposable = null;
    }
}
