/*
 * Fetches club lists: valid and invalid cards, card search results, search ranges for a plate
 * colour, and valid and overdue coupons, each via a CommonService call with
 * RequestUtils.buildAuthHeader. Each request method composes the call with pipelineTransformer or
 * retryingTransformer and casts the response in onResponse. It then writes an integer to the
 * Message's field a, stores any list in field f and calls message.f(). Paged methods use
 * isLoadData to pick 0 or 1 for a non-empty page, and 100 for empty data or errors. The two
 * Preview methods send page "0" and rows "10" and answer with 3 or 101.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.app.image.RxTransformers;
import com.welrania.qt.mvp.model.ClubRepository;
import com.welrania.qt.mvp.model.api.RxSubscriber;
import com.welrania.qt.mvp.model.api.service.CommonService;
import com.welrania.qt.mvp.model.entity.BaseJson;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.model.entity.HttpTwoResult;
import com.welrania.qt.mvp.model.entity.UserCardDto;
import com.welrania.qt.mvp.model.entity.UserCouponDto;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.RequestUtils;

import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ClubPresenter extends BasePresenter<ClubRepository> {

  /**
   * Shared by every RxSubscriber this presenter creates.
   */
  private RxErrorHandler errorHandler;
  private a_2 appComponent;

  public ClubPresenter(a_2 appComponent) {
    super(appComponent.c().a(ClubRepository.class));
    this.errorHandler = appComponent.d();
    this.appComponent = appComponent;
  }

  /** 查询有效卡列表 */
  public void fetchValidCards(
      final Message message, final boolean isLoadData, String page, String rows) {
    // The user id is read through c_2.a with key "id". Page and rows are strings sent exactly as
    // given, with no range check.
    appComponent.c().b(CommonService.class)
        .getValidCardList(
            RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(), "id"),
            page,
            rows)
        .compose(RxTransformers.pipelineTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                // Card lists arrive as HttpTwoResult, while coupon and range lists arrive as
                // BaseJson; a response of another type fails this cast with ClassCastException.
                handleValidCards((HttpTwoResult<List<UserCardDto>>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                // A stream error writes 100 after the inherited handling, the same value an empty
                // page gives.
                super.onError(throwable);
                message.a = 100;
                message.f();
              }

              // No success flag is checked, only that the result and its list are non-empty.
              // Example: isLoadData true with 5 cards writes 0 and those 5 cards; false writes 1
              // with them. An empty list writes 100 whatever isLoadData is, and a null result
              // writes nothing.
              public void handleValidCards(HttpTwoResult<List<UserCardDto>> httpTwoResult) {
                if (EmptyUtils.isNotEmpty(httpTwoResult)) {
                  if (EmptyUtils.isNotEmpty(httpTwoResult.getData())) {
                    if (isLoadData) {
                      message.a = 0;
                      // The list is stored in field f before f() is called, so it is already set
                      // when f() runs.
                      message.f = httpTwoResult.getData();
                      message.f();
                    } else {
                      message.a = 1;
                      message.f = httpTwoResult.getData();
                      message.f();
                    }
                  } else {
                    message.a = 100;
                    message.f();
                  }
                }
              }
            });
  }

  /** 查询失效卡列表 */
  public void fetchInvalidCards(
      final Message message, final boolean isLoadData, String page, String rows) {
    // Same parameters as fetchValidCards, but composed with retryingTransformer instead of
    // pipelineTransformer.
    appComponent.c().b(CommonService.class)
        .getInvalidCardList(
            RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(), "id"),
            page,
            rows)
        .compose(RxTransformers.retryingTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleInvalidCards((HttpTwoResult<List<UserCardDto>>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 100;
                message.f();
              }

              // Writes the same 0, 1 and 100 as handleValidCards, so the value of a alone does not
              // show whether valid or invalid cards came back.
              public void handleInvalidCards(HttpTwoResult<List<UserCardDto>> httpTwoResult) {
                if (EmptyUtils.isNotEmpty(httpTwoResult)) {
                  if (EmptyUtils.isNotEmpty(httpTwoResult.getData())) {
                    if (isLoadData) {
                      message.a = 0;
                      message.f = httpTwoResult.getData();
                      message.f();
                    } else {
                      message.a = 1;
                      message.f = httpTwoResult.getData();
                      message.f();
                    }
                  } else {
                    message.a = 100;
                    message.f();
                  }
                }
              }
            });
  }

  /** 查询失效卡列表第一页 */
  public void fetchInvalidCardsPreview(final Message message) {
    // Fixed strings "0" and "10" are sent as page and rows, so the caller chooses neither, and
    // there is no isLoadData flag.
    appComponent.c().b(CommonService.class)
        .getInvalidCardList(
            RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(), "id"),
            "0",
            "10")
        .compose(RxTransformers.retryingTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleInvalidCardsPreview((HttpTwoResult<List<UserCardDto>>) o);
              }

              // Stream errors write 101, the same value as an empty preview.
              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 101;
                message.f();
              }

              public void handleInvalidCardsPreview(HttpTwoResult<List<UserCardDto>> httpTwoResult) {
                if (EmptyUtils.isNotEmpty(httpTwoResult)) {
                  if (EmptyUtils.isNotEmpty(httpTwoResult.getData())) {
                    // Writes 3 with the list, or 101 when it is empty. These values differ from
                    // the 0, 1 and 100 that fetchInvalidCards writes for the same endpoint.
                    message.a = 3;
                    message.f = httpTwoResult.getData();
                    message.f();
                  } else {
                    message.a = 101;
                    message.f();
                  }
                }
              }
            });
  }

  /** 卡片搜索 */
  public void searchCards(
      final Message message, final boolean isLoadData, String cardNo, String page, String rows) {
    // The search is not tied to the user id: only the auth header, cardNo, page and rows are sent.
    appComponent.c().b(CommonService.class)
        .getCardSearchList(
            RequestUtils.buildAuthHeader(appComponent.a()), cardNo, page, rows)
        .compose(RxTransformers.pipelineTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleCardSearch((HttpTwoResult<List<CardDto>>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 100;
                message.f();
              }

              // Chooses values exactly as the card-list handlers do, but the elements are CardDto
              // rather than UserCardDto.
              public void handleCardSearch(HttpTwoResult<List<CardDto>> httpTwoResult) {
                if (EmptyUtils.isNotEmpty(httpTwoResult)) {
                  if (EmptyUtils.isNotEmpty(httpTwoResult.getData())) {
                    if (isLoadData) {
                      message.a = 0;
                      message.f = httpTwoResult.getData();
                      message.f();
                    } else {
                      message.a = 1;
                      message.f = httpTwoResult.getData();
                      message.f();
                    }
                  } else {
                    message.a = 100;
                    message.f();
                  }
                }
              }
            });
  }

  /** 查询卡片搜索范围 */
  public void fetchCardSearchRanges(final Message message, String plateColorStr) {
    // Sends plateColorStr as given, with no paging parameters and no user id.
    appComponent.c().b(CommonService.class)
        .getCardSearchRangeList(
            RequestUtils.buildAuthHeader(appComponent.a()),
            plateColorStr)
        .compose(RxTransformers.retryingTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleCardSearchRanges((BaseJson<List<String>>) o);
              }

              // Stream errors write 100, as an empty range list does.
              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 100;
                message.f();
              }

              // Only emptiness is checked, not isSuccess: a non-empty List<String> writes 0 with
              // the list, and an empty one writes 100.
              public void handleCardSearchRanges(BaseJson<List<String>> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  if (EmptyUtils.isNotEmpty(baseJson.getData())) {
                    message.a = 0;
                    message.f = baseJson.getData();
                    message.f();
                  } else {
                    message.a = 100;
                    message.f();
                  }
                }
              }
            });
  }

  /** 查询有效优惠券列表 */
  public void fetchValidCoupons(
      final Message message, final boolean isLoadData, String page, String rows) {
    // Coupon lists come back as BaseJson rather than HttpTwoResult, though the paging parameters
    // and written values match the card methods.
    appComponent.c().b(CommonService.class)
        .getValidCouponList(
            RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(), "id"),
            page,
            rows)
        .compose(RxTransformers.pipelineTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleValidCoupons((BaseJson<List<UserCouponDto>>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 100;
                message.f();
              }

              // No isSuccess check here either: non-empty data gives 0 when isLoadData is true and
              // 1 otherwise, and empty data gives 100.
              public void handleValidCoupons(BaseJson<List<UserCouponDto>> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  if (EmptyUtils.isNotEmpty(baseJson.getData())) {
                    if (isLoadData) {
                      message.a = 0;
                      message.f = baseJson.getData();
                      message.f();
                    } else {
                      message.a = 1;
                      message.f = baseJson.getData();
                      message.f();
                    }
                  }else{
                    message.a = 100;
                    message.f();
                  }
                }
              }
            });
  }

  /** 查询逾期优惠券列表 */
  public void fetchOverdueCoupons(
      final Message message, final boolean isLoadData, String page, String rows) {
    // Differs from fetchValidCoupons only in the endpoint called; both compose with
    // pipelineTransformer.
    appComponent.c().b(CommonService.class)
        .getCouponOverdueList(
            RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(), "id"),
            page,
            rows)
        .compose(RxTransformers.pipelineTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                handleOverdueCoupons((BaseJson<List<UserCouponDto>>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 100;
                message.f();
              }

              // Example: isLoadData false with 2 overdue coupons writes 1 and stores the 2-element
              // list in field f.
              public void handleOverdueCoupons(BaseJson<List<UserCouponDto>> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  if (EmptyUtils.isNotEmpty(baseJson.getData())) {
                    if (isLoadData) {
                      message.a = 0;
                      message.f = baseJson.getData();
                      message.f();
                    } else {
                      message.a = 1;
                      message.f = baseJson.getData();
                      message.f();
                    }
                  }else{
                    message.a = 100;
                    message.f();
                  }
                }
              }
            });
  }


  /** 查询逾期优惠券列表第一页 */
  public void fetchOverdueCouponsPreview(final Message message) {
    // First-page request for overdue coupons with fixed page "0" and rows "10", composed with
    // retryingTransformer like fetchInvalidCardsPreview.
    appComponent.c().b(CommonService.class)
        .getCouponOverdueList(
            RequestUtils.buildAuthHeader(appComponent.a()),
            c_2.a(appComponent.a(), "id"),
            "0",
            "10")
        .compose(RxTransformers.retryingTransformer(this, message))
        .subscribe(
            new RxSubscriber(errorHandler) {

              @Override
              public void onResponse(Object o) {
                // This cast expects BaseJson, unlike the HttpTwoResult of the card preview.
                handleOverdueCouponsPreview((BaseJson<List<UserCouponDto>>) o);
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                message.a = 101;
                message.f();
              }

              // Writes 3 with data or 101 when empty, the same pair as handleInvalidCardsPreview,
              // so a alone does not show which preview answered.
              public void handleOverdueCouponsPreview(BaseJson<List<UserCouponDto>> baseJson) {
                if (EmptyUtils.isNotEmpty(baseJson)) {
                  if (EmptyUtils.isNotEmpty(baseJson.getData())) {
                    message.a = 3;
                    message.f = baseJson.getData();
                    message.f();
                  } else {
                    message.a = 101;
                    message.f();
                  }
                }
              }
            });
  }

  @Override
  public void a() {
    // Superclass method first, then both references are dropped; any fetch made afterwards throws
    // NullPointerException on appComponent.
    super.a();
    this.errorHandler = null;
    this.appComponent = null;
  }
}
