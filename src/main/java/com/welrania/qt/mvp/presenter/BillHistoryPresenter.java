/*
 * Loads the user's complaint list for a time range and posts the result through the Message. The
 * code posted depends on both the data and the isRefresh flag. Errors are folded into the same
 * code as an empty list, so the receiver gets a reply either way.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.BillApplyRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.UserService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.ComplainDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.List;

import me.jessyan.art.a.a.AppComponent;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BillHistoryPresenter extends BasePresenter<BillApplyRepository> {
    private RxErrorHandler errorHandler;
    private AppComponent appComponent;

    public BillHistoryPresenter(AppComponent appComponent) {
        super(
                appComponent.c().a(BillApplyRepository.class)
                );
        errorHandler = appComponent.d();
        this.appComponent = appComponent;
    }

    /**
     * 我的投诉列表: 0 刷新, 1 加载更多, 100 无数据
     */
    public void getComplainList(Message message, boolean isRefresh, String startTime, String endTime) {
        // startTime and endTime are passed through as given, and the user id comes from c_2.a
        // under key "id".
        appComponent.c().b(UserService.class).getComplainList(RequestUtils.buildAuthHeader(appComponent.a()), c_2.a(appComponent.a(), "id"), startTime, endTime)
                .compose(RxTransformers.pipelineTransformer(this, message))
                .subscribe(new RxSubscriber(errorHandler) {
                    @Override
                    public void onResponse(Object o) {
                        List<ComplainDto> list = ((BaseJson<List<ComplainDto>>) o).getData();
                        // Worked example: three items with isRefresh true give 0, and with
                        // isRefresh false give 1. An empty or null list gives 100 whatever
                        // isRefresh is.
                        message.a = EmptyUtils.hasItems(list) ? (isRefresh ? 0 : 1) : 100;
                        // f is set even for 100, so it may then hold an empty list or null.
                        message.f = list;
                        message.f();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // RxSubscriber's own onError runs first, then 100 is posted just as for an
                        // empty result.
                        super.onError(t);
                        message.a = 100;
                        message.f();
                    }
                });
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appComponent = null;
    }

}
