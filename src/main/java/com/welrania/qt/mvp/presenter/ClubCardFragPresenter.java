/*
 * Builds a presenter over ClubRepository and keeps the component's error handler; it defines no
 * requests of its own.
 */
package com.welrania.qt.mvp.presenter;

import com.welrania.qt.mvp.model.ClubRepository;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ClubCardFragPresenter extends BasePresenter<ClubRepository> {

  private RxErrorHandler errorHandler;

  public ClubCardFragPresenter(a_2 appComponent) {
    super(appComponent.c().a(ClubRepository.class));
    this.errorHandler = appComponent.d();
  }

  /**
   * Runs the superclass method, then drops the handler reference.
   */
  @Override
  public void a() {
    super.a();
    this.errorHandler = null;
  }
}
