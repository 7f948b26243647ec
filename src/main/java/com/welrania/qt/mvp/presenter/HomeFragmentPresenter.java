/*
 * Presenter for the home screen. It loads weather, a news summary, a news list and one news
 * detail, and asks for permissions. Each request gets a `CommonService` from the repository
 * manager, mostly with the header from `buildAuthHeader`, and passes the reply to the view by
 * setting `what`/`obj` on the given `Message` and calling `f`. Result codes overlap between
 * methods (0 comes from both weather and detail), so the view must know which request it started.
 * A null reply body never produces a callback.
 */
package com.welrania.qt.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.HomeFragmentRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.ConsultListDto;
import com.welrania.qt.mvp.model.entity.NewsDetailDto;
import com.welrania.qt.mvp.model.entity.NewsListDto;
import com.welrania.qt.mvp.model.entity.WeatherBean;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.PermissionUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentRepository> {

    private RxErrorHandler errorHandler;
    private AppComponent appComponent;

    public HomeFragmentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HomeFragmentRepository.class));
        this.errorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }

    /**
     * Asks for weather with the auth header and a fixed string argument, through
     * `pipelineTransformer`. The first list element goes to the view as `what` 0.
     */
    public void fetchWeather(Message message) {
        appComponent.repositoryManager()
                .createRetrofitService(CommonService.class)
                .getWeatherApi(RequestUtils.buildAuthHeader(appComponent.application()),"130901")
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<List<WeatherBean>>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<List<WeatherBean>> body) {
                        if(EmptyUtils.isNotEmpty(body)) {
                            if (body.isSuccess()) {
                                // A successful reply with an empty or missing list sends nothing.
                                if (EmptyUtils.hasItems(body.getData())) {
                                    message.what = 0;
                                    message.obj = body.getData().get(0);
                                    message.f();
                                }
                            } else {
                                // A refused reply and a transport error both end as `what` 1 with
                                // an empty-string `obj`, so the view cannot tell them apart.
                                message.what = 1;
                                message.obj = "";
                                message.f();
                            }
                        }
                    }

                    // `super.onError` runs first so the shared error handler still sees the
                    // failure. Then the view gets the same code 1 as a refused reply.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        message.what = 1;
                        message.obj = "";
                        message.f();
                    }
                });
    }

    /**
     * A successful reply with items gives `what` 2 with the whole list. An empty list and a
     * refusal both give 3 with an empty-string `obj`.
     */
    public void fetchNews(Message message) {
        appComponent.repositoryManager()
                .createRetrofitService(CommonService.class)
                .getNewsApi(RequestUtils.buildAuthHeader(appComponent.application()))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<List<ConsultListDto>>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<List<ConsultListDto>> body) {
                        if(EmptyUtils.isNotEmpty(body)) {
                            if (body.isSuccess()) {
                                if (EmptyUtils.hasItems(body.getData())) {
                                    message.what = 2;
                                    message.obj = body.getData();
                                    message.f();
                                } else {
                                    message.what = 3;
                                    message.obj = "";
                                    message.f();
                                }
                            } else {
                                message.what = 3;
                                message.obj = "";
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * Always answers with `what` 7. On refusal `obj` is a new empty `ArrayList`, so the receiver
     * gets a list in `obj` in that case too.
     */
    public void fetchNewsList(Message message) {
        appComponent.repositoryManager()
                .createRetrofitService(CommonService.class)
                .getNewsListApi(RequestUtils.buildAuthHeader(appComponent.application()))
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<List<NewsListDto>>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<List<NewsListDto>> body) {
                        if(EmptyUtils.isNotEmpty(body)) {
                            if (body.isSuccess()) {
                                message.what = 7;
                                message.obj = body.getData();
                                message.f();
                            } else {
                                message.what = 7;
                                message.obj = new ArrayList<NewsListDto>();
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one item by `id` through `retryingTransformer`, unlike the other home requests.
     * Success gives `what` 0 with the detail object, and refusal gives 100 with an empty-string
     * `obj`.
     */
    public void fetchNewsDetail(Message message, String id) {
        appComponent.repositoryManager()
                .createRetrofitService(CommonService.class)
                .getNewsDetailApi(RequestUtils.buildAuthHeader(appComponent.application()), id)
                .compose(RxTransformers.retryingTransformer(this, message))
                .subscribe(new RxSubscriber<BaseJson<NewsDetailDto>>(errorHandler) {
                    @Override
                    public void onResponse(BaseJson<NewsDetailDto> body) {
                        if(EmptyUtils.isNotEmpty(body)) {
                            if (body.isSuccess()) {
                                message.what = 0;
                                message.obj = body.getData();
                                message.f();
                            } else {
                                message.what = 100;
                                message.obj = "";
                                message.f();
                            }
                        }
                    }
                });
    }

    /**
     * Uses `PermissionUtil.c` and reports 4 (granted), 5 (denied forever) and 6 (denied) through
     * `f`. These are different codes and a different util method from the ones `CommonPresenter`
     * uses.
     */
    public void requestPermissions(Message message, RxPermissions rxPermissions) {
        PermissionUtil.c(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                message.what = 4;
                message.f();
            }

            @Override
            public void a(List<String> permissionsDeniedForever) {
                message.what = 5;
                message.f();
            }

            @Override
            public void b(List<String> permissionsDenied) {
                message.what = 6;
                message.f();
            }
        }, rxPermissions, errorHandler);
    }

    /**
     * Clears both references after base cleanup. No fetch may be started after this, since each
     * one dereferences `appComponent`.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appComponent = null;
    }
}
