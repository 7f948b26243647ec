/*
 * Builds two ObservableTransformers that wrap a request stream. Each adds retry on error, a
 * subscription hook that calls the presenter with the Disposable, delivery on the Android main
 * thread, and a doFinally cleanup on the Message. The two differ in which thread runs the
 * subscription hook and in the extra Message calls made at start and end.
 */
package com.welrania.qt.app.image;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.b.e;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RxTransformers {
    /** 封装了网络请求的通用处理: 失败重试{@link RetryWithDelay}, 订阅时交给Presenter管理, 结束时回收Message */
    public static <T> ObservableTransformer<T, T> retryingTransformer(final BasePresenter presenter, final Message msg) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable observable) {
                return applyRetryingPipeline(observable);
            }

            public Observable<T> applyRetryingPipeline(Observable<T> observable) {
                // This subscribeOn sits closest to the source, so the request itself runs on the
                // io scheduler and retryWhen resubscribes it there.
                return observable.subscribeOn(Schedulers.io())
                        //出现错误时重试3次
                        .retryWhen(new RetryWithDelay(3, 2))
                        //订阅时将Disposable交给Presenter管理
                        .doOnSubscribe(disposable -> onSubscribed(presenter, msg, disposable))
                        //doOnSubscribe在主线程执行，结果也在主线程处理
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        //完成、出错或取消订阅时都会执行，这里用doFinally替代doOnTerminate
                        .doFinally(()->onFinished(msg));
            }

            private void onSubscribed(BasePresenter presenter, Message msg, Disposable disposable) throws Exception {
                presenter.a(disposable);
                msg.d().i();
            }

            private void onFinished(Message msg)throws Exception{
                msg.d().j();
                msg.b();
                e.a("msg被回收了");
            }
        };
    }

    /**
     * 与{@link RxTransformers#retryingTransformer}类似：失败重试，订阅时交给Presenter管理，结束时回收Message
     */
    public static <T> ObservableTransformer<T, T> pipelineTransformer(final BasePresenter presenter, final Message msg) {
        // The raw types in applyPipeline let this lambda stand as an ObservableTransformer<T, T>.
        return observable -> applyPipeline(presenter, msg, observable);
    }

    private static ObservableSource applyPipeline(BasePresenter presenter, Message msg, Observable observable) {
        // Here doOnSubscribe sits above subscribeOn(io), so addDisposable runs on an io thread,
        // unlike retryingTransformer where the hook runs on the main thread. The end of the stream
        // calls only msg.b().
        return observable
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> addDisposable(presenter, (Disposable) disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissMessage(msg));
    }

    private static void addDisposable(BasePresenter presenter, Disposable disposable) throws Exception {
        presenter.a(disposable);
    }

    private static void dismissMessage(Message msg) throws Exception {
        msg.b();
    }
}
