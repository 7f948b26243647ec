/*
 * Lists shareable car parks near a located point, with a banner for the first of the already
 * submitted shares that loadAlreadyShare requests. On start it sets a location listener and asks
 * the presenter for permission. The presenter's replies arrive in a(Message), which either starts
 * location, asks again, or opens app settings. The location callback stops locating, stores the
 * fix or the default coordinates, then refreshes the list for that point. The banner reloads on
 * every resume, and the list on every restart once a point is known.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h_2;
import com.scwang.smartrefresh.layout.d.c_2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.cangzhou.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.view.list.adapter.ShareParkAdapter;
import com.welrania.qt.mvp.model.entity.AlreadyShareBean;
import com.welrania.qt.mvp.model.entity.ShareParkBean;
import com.welrania.qt.mvp.presenter.ShareParkCarActivityPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.AppSettingUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseRecyclerAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.map.LocationManager;
import com.welrania.qt.mvp.ui.widget.shadow.ShadowLinearLayout;

import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

/**
 * 共享车库车位列表
 */
public class ShareCarActivity extends BaseActivity<ShareParkCarActivityPresenter> implements d_2,
    CommonTitleBar.OnTitleBarListener, c_2, BaseRecyclerAdapter.OnItemClickListener {

  @BindView(R.id.titleBar)
  CommonTitleBar titleBar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.loadDataLayout)
  LoadDataLayout loadDataLayout;
  @BindView(R.id.llyShadow)
  ShadowLinearLayout llyShadow;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv_plate)
  TextView tvPlate;
  @BindView(R.id.tvCarIn)
  TextView tvCarIn;
  private ShareParkAdapter adapter;
  private RxPermissions rxPermissions;
  /**
   * Null until the location callback runs, and every list request is skipped while it is empty.
   */
  private LatLonPoint currentPoint; // 当前位置
  /**
   * Used, latitude first, whenever locating fails or the callback receives no location.
   */
  private double defaultLongitude = 116.838715; // 默认经度
  private double defaultLatitude = 38.304676; // 默认纬度

  // 已提交的共享车位
  private void loadAlreadyShare() {
    presenter.getAlreadyShareList(Message.a(this),
        me.jessyan.art.c.c_2.b(getApplicationContext(), "id"));
  }

  // 定位
  private void requestLocation() {
    LocationManager locationManager = LocationManager.getInstance(this);
    // Locating is stopped before anything else in the callback, so later refreshes reuse the
    // stored point instead of a new fix.
    locationManager.setLocationListener(location -> {
      locationManager.stopLocation();
      if (location != null) {
        if (location.getErrorCode() == 0) {// 定位成功
          double latitude = location.getLatitude();
          double longitude = location.getLongitude();
          // LatLonPoint takes latitude first, and both fallback branches keep that order with the
          // defaults.
          currentPoint = new LatLonPoint(latitude, longitude);
        } else {
          // 定位失败
          Log.e("AmapError", "location Error, ErrCode:"
              + location.getErrorCode() + ", errInfo:"
              + location.getErrorInfo());
          currentPoint = new LatLonPoint(defaultLatitude, defaultLongitude);
        }
      } else {
        currentPoint = new LatLonPoint(defaultLatitude, defaultLongitude);
      }
      refreshLayout.b_4(true);
      // Calling the refresh handler directly starts the first list load as soon as a point exists.
      a(refreshLayout);
    });
    // Within this class, location is started only from case 4 of a(Message), so the listener set
    // above waits on that.
    presenter.requestPermissions(Message.a(this),
        rxPermissions);
  }


  @Override
  public int a(Bundle savedInstanceState) {
    return R.layout.activity_share_car;
  }

  @Override
  public void b(Bundle savedInstanceState) {
    // adapter and rxPermissions are built in k(), so both must exist before this runs.
    titleBar.setListener(this);
    me.jessyan.art.c.a.b(recyclerView, new LinearLayoutManager(this));
    refreshLayout.a_6(this);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    requestLocation();
  }

  @Override
  public void e() {

  }

  @Override
  public void onClicked(View v, int action, String extra) {
    if (action == 2) { // 返回
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    rxPermissions = null;
    LocationManager.stopLocation();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Refreshes the list for the stored point without locating again.
    if (EmptyUtils.isNotEmpty(currentPoint)) {
      presenter.getShareParkList(Message.a(this), currentPoint);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, the first included, so the banner is refetched each time the screen
    // comes to the front.
    loadAlreadyShare();
  }

  @Override
  public void g() {

  }

  @Override
  public ShareParkCarActivityPresenter k() {
    adapter = new ShareParkAdapter(this);
    rxPermissions = new RxPermissions(this);
    return new ShareParkCarActivityPresenter(me.jessyan.art.c.a.a(this));
  }

  @Override
  public void a(h_2 refreshLayout) {
    // A pull before any point is stored sends no request.
    if (EmptyUtils.isNotEmpty(currentPoint)) {
      presenter.getShareParkList(Message.a(this), currentPoint);
    }
  }

  @Override
  public void onItemClick(View view, Object data, int position) {
    // Each item is cast to ShareParkBean and passed whole as the "item" extra to the detail
    // screen.
    ShareParkBean bean = (ShareParkBean) data;
    Intent intent = new Intent(this, ShareCarDetailActivity.class);
    intent.putExtra("item", bean);
    me.jessyan.art.c.a.a(this, intent);
  }

  @Override
  public void b(String message) {
    ToastUtils.show(message);
  }

  @Override
  public void a(Message msg) {
    switch (msg.a) {
      case 0: // 刷新
        refreshLayout.j_3();
        loadDataLayout.setStatus(11);
        List<ShareParkBean> datas = ((List<ShareParkBean>) msg.f);
        adapter.setData(datas);
        break;
      case 100: // 空
        refreshLayout.j_3();
        loadDataLayout.setStatus(12);
        loadDataLayout.setEmptyImage(R.drawable.app_car_empty);
        loadDataLayout.setEmptyText("暂无待共享车场");
        break;
      case 2: // 已提交的停车场
        List<AlreadyShareBean> lists = (List<AlreadyShareBean>) msg.f;
        // Only the first submitted share is shown in the banner. With an empty list the banner
        // is hidden.
        if (EmptyUtils.hasItems(lists)) {
          llyShadow.setVisibility(View.VISIBLE);
          tv1.setText(
              lists.get(0).getParklotName() + "  " + lists.get(0).getBerthCode());
          tvPlate.setText(lists.get(0).getPlate());
          // subTime is read by position: characters 0–4 give the year, 4–6 the month, 6–8 the day,
          // 8–10 the hour and 10–12 the minute, shown as year-month-day hour:minute. A non-empty
          // value shorter than twelve characters makes substring throw.
          if (EmptyUtils.isNotEmpty(lists.get(0).getSubTime())) {
            String year = lists.get(0).getSubTime().substring(0, 4);
            String month = lists.get(0).getSubTime().substring(4, 6);
            String day = lists.get(0).getSubTime().substring(6, 8);
            String hour = lists.get(0).getSubTime().substring(8, 10);
            String minute = lists.get(0).getSubTime().substring(10, 12);
            tvCarIn.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
          }
        } else {
          llyShadow.setVisibility(View.GONE);
        }
        break;
      case 4: // 启动定位
        // Starts the location whose listener requestLocation set.
        LocationManager.startLocation();
        break;
      case 5: // 请求定位权限
        presenter.requestPermissions(Message.a(this),
            rxPermissions);
        break;
      case 6:
        // The toast asks the user to grant the permissions in settings, then the app's settings
        // screen is opened.
        ToastUtils.show("请在设置中授与该应用相关操作权限");
        AppSettingUtils.openAppSettings(this);
        break;
    }
  }
}
