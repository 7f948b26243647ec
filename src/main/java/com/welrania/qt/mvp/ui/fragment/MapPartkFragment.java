/*
 * Shows a map that centres on the user after location permission is granted and a valid fix
 * arrives. Each accepted fix issues fetchParkRange and fetchRecommendDot requests, and the replies
 * are rendered. Results come back through a(Message), which does one of five things depending on
 * the case: redraw colour-coded berth markers, turn on the location layer, re-request permission,
 * open system settings, or fill in the recommendation text. berths and markers are replaced
 * together on each berth result. Resume, pause, save and destroy are forwarded to the
 * TextureMapView, which is created in onActivityCreated.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.BerthDto;
import com.welrania.qt.mvp.model.entity.ParkLotDto;
import com.welrania.qt.mvp.presenter.MapPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

/**
 * 地图推荐泊位组件
 */
public class MapPartkFragment extends BaseFragment<MapPresenter> implements AMap.OnCameraChangeListener,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, d_2 {

    private AMap aMap; //地图对象
    private TextureMapView mapView;             //地图组件
    private UiSettings uiSettings;

    private String param1;
    private String param2;
    /**
     * Set only from a fix with positive latitude and longitude, in onMyLocationChange.
     */
    private LatLonPoint currentLocation;    //当前定位点
    private ParkLotDto parkLot;        //推荐车位

    @BindView(R.id.mapLayout)
    LinearLayout mapLayout;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    List<BerthDto> berths = new ArrayList<>(); //车位列表
    private List<Marker> markers = new ArrayList<>();   // 标记列表
    /**
     * Keyed by the berth's toString(). Berths whose strings coincide share one entry, and the
     * drawable added last wins.
     */
    private Map<String, Integer> markerImageIds = new HashMap<>();   //标记图标映射

    private RxPermissions rxPermissions;            //请求授权

    /**
     * rxPermissions is created here and is the instance passed to every requestLocationPermission
     * call in this class.
     */
    @Override
    public MapPresenter c() {
        rxPermissions = new RxPermissions(f_3);

        return new MapPresenter(a_2.a(getActivity()));
    }

    /**
     * Always attaches an empty bundle. onCreate therefore finds arguments, but both param strings
     * read back as null.
     */
    public static MapPartkFragment newInstance() {
        Bundle args = new Bundle();
        MapPartkFragment fragment = new MapPartkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_map_partk, container, false);
    }

    /**
     * The map view is looked up directly here, not through view binding. If the view or the id is
     * missing, mapView stays null and the map is neither created nor initialised. onCreate
     * receives the saved state, so the map can restore what onSaveInstanceState stored below.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            //获取地图控件引用
            mapView = (TextureMapView) getView().findViewById(R.id.textureMapView);
        }

        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            initMap();
        }
    }

    /**
     * Starts the location permission request. Nothing on the map uses location until case 4 of
     * a(Message) turns the location layer on.
     */
    @Override
    public void a(Bundle savedInstanceState) {

        d.requestLocationPermission(Message.a(this), rxPermissions);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The accuracy circle gets a black outline of width 1 and a blue fill at alpha 100 of 255,
        // about 39% opaque. The user dot uses the same gps_point drawable as addLocationMarker.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.strokeWidth(1);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        aMap.setMyLocationStyle(myLocationStyle);
        // The location-change listener is not registered here; case 4 of a(Message) adds it once
        // permission is granted.
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);

        //不显示自带的缩放按钮
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

    }

    @OnClick(R.id.mapLayout)
    public void onViewClicked() {
    }

    /**
     * 地图定位信息变化监听
     */
    @Override
    public void onMyLocationChange(Location location) {
        // A fix is used only when the location and its extras bundle are both non-null and both
        // coordinates are strictly positive. For example, lat 31.2, lon 121.5 passes, while lat 0,
        // lon 0 or any negative longitude is only logged. Each accepted fix recentres the camera
        // at zoom 14 and fires both fetch requests again, so the berths and the recommendation
        // refresh on every position update.
        if (location != null) {
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                // Missing keys read as 0 or null, so the log line still prints when the extras
                // omit them.
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                int locationType = bundle.getInt("locationType");
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                if (location.getLatitude() > 0 && location.getLongitude() > 0) {

                    e.a("onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                    double lat = location.getLatitude();//获取纬度
                    double lon = location.getLongitude();//获取经度
                    currentLocation = new LatLonPoint(lat, lon);
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 14);
                    aMap.moveCamera(update);

                    d.fetchParkRange(Message.a(this), currentLocation);
                    d.fetchRecommendDot(Message.a(this), currentLocation);
                }
            } else {
                Log.e("amap", "定位信息， bundle is null ");
            }
        } else {
            e.a("定位失败");
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        return false;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void a(Message msg) {
        switch (msg.a) {
            case 3:                            //根据经纬度查询停车信息，画Marker

                // The old list is cleared and replaced, and every tracked berth marker is
                // destroyed before the new ones are drawn. This keeps stale berth icons off the
                // map.
                if (EmptyUtils.hasItems(berths)) {
                    berths.clear();
                }
                berths = (List<BerthDto>) msg.f;

                if (aMap != null) {
                    if (EmptyUtils.hasItems(markers)) {
                        for (Marker item : markers) {
                            item.destroy();
                        }

                        markers.clear();
                    }
                }

                // 3 is neither 0 nor 1, so each berth is drawn by its own getType() value.
                addMarkers(3);
                break;
            case 4:                 //授权通过获取位置
                if (aMap != null) {
                    aMap.setOnMyLocationChangeListener(this);
                    aMap.setMyLocationEnabled(true);
                }
                break;
            case 5:             //重新获取权限
                d.requestLocationPermission(Message.a(this), rxPermissions);
                break;
            case 6:
                ToastUtils.show("请在设置中授与该应用相关操作权限");
                // Opens the general system settings screen, not this app's detail page, after
                // telling the user to grant the permission there.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                a_2.a(f_3, intent);                //跳转系统设置页面
                break;
            case 7:                   //获取推荐车位

                parkLot = (ParkLotDto) msg.f;
                // A blank name shows the fallback text and a blank distance shows 0km. Either
                // distance string is rendered in the same blue, #469FD8, through a span.
                if (EmptyUtils.isValidString(parkLot.getName())) {
                    tvRecommend.setText(parkLot.getName());
                } else {
                    tvRecommend.setText("暂无推荐");
                }
                if (EmptyUtils.isValidString(parkLot.getDistance()))
                    tvDistance.setText(new SpanUtils().append(parkLot.getDistance()).setForegroundColor(Color.parseColor("#469FD8")).create());
                else {
                    tvDistance.setText(new SpanUtils().append("0km").setForegroundColor(Color.parseColor("#469FD8")).create());
                }
                break;

        }

    }

    /**
     * 添加不同的标记
     *
     * @param type 0:全部按路边车位 1:全部按停车场 其他:按车位自身类型
     */
    private void addMarkers(int type) {
        // An empty or null berth list still draws the location marker, because that call sits
        // outside the check. For example, type 3 with one berth of type 0 and one of type 1 yields
        // one road icon and one lot icon.
        if (EmptyUtils.hasItems(berths)) {
            int markerType;
            for (BerthDto item : berths) {
                if (type == 0)
                    markerType = 0;
                else if (type == 1)
                    markerType = 1;
                else
                    markerType = item.getType();
                addBerthMarker(item, markerType);
            }
        }
        addLocationMarker();
    }

    /**
     * 添加车位标记 根据空闲车位区分图标
     *
     * @param markerType 0路边车位 1停车场
     */
    private void addBerthMarker(BerthDto item, int markerType) {
        // Coordinates and the free count arrive as strings. A non-numeric value throws
        // NumberFormatException and stops the remaining berths from being drawn.
        LatLng latLng = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng()));
        if (EmptyUtils.isValidString(item.getBerthEmptyNum())) {
            int count = Integer.parseInt(item.getBerthEmptyNum());
            // More than 20 free spaces gives green, 2 to 20 gives yellow, and 1 or fewer gives
            // red. So 21 is green, 20 and 2 are yellow, and 1 or 0 is red. An invalid count string
            // also falls to red. A markerType other than 0 or 1 adds no marker in any branch.
            if (count > 20) {             //绿色图标
                if (markerType == 0)
                    addMarker(latLng, R.drawable.map_road_green, item);
                else if (1 == markerType)
                    addMarker(latLng, R.drawable.map_park_green, item);
            } else if (count > 1) {         //黄色图标
                if (markerType == 0)
                    addMarker(latLng, R.drawable.map_road_yellow, item);
                else if (1 == markerType)
                    addMarker(latLng, R.drawable.map_park_yellow, item);
            } else {                       //红色图标
                if (markerType == 0)
                    addMarker(latLng, R.drawable.map_road_red, item);
                else if (1 == markerType)
                    addMarker(latLng, R.drawable.map_park_red, item);
            }
        } else {
            if (markerType == 0)
                addMarker(latLng, R.drawable.map_road_red, item);
            else if (1 == markerType)
                addMarker(latLng, R.drawable.map_park_red, item);
        }

    }

    /**
     * 添加标记
     */
    private void addMarker(LatLng latLng, int drawableId, BerthDto item) {
        // An anchor of 0.5, 0.5 centres the icon on the berth position.
        MarkerOptions markerOption = new MarkerOptions()
                .anchor(0.5f, 0.5f).position(latLng)
                .draggable(false);
        // The icon is built by inflating a small layout with no parent, setting its image and
        // rendering it to a bitmap with fromView. The same drawable id is recorded in
        // markerImageIds.
        View location_map = LayoutInflater.from(getActivity()).inflate(R.layout.item_marker_img_small, null);
        ((ImageView) location_map.findViewById(R.id.iv_marker)).setImageResource(drawableId);
        markerOption.icon(BitmapDescriptorFactory.fromView(location_map));
        Marker marker = aMap.addMarker(markerOption);

        startMarkerAnimation(marker);

        marker.setObject(item);
        markerImageIds.put(item.toString(), drawableId);
        markers.add(marker);
    }

    /**
     * Grows the marker from zero to full size on both axes over 200 ms at constant speed. A null
     * marker is ignored. Any exception is printed and swallowed, which leaves the marker drawn
     * without animation.
     */
    public void startMarkerAnimation(Marker marker) {
        if (null != marker) {
            try {
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.f, 1.0f, 0.f, 1.0f);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                scaleAnimation.setDuration(200);
                marker.setAnimation(scaleAnimation);
                marker.startAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加定位标记
     */
    private void addLocationMarker() {
        // Adds a non-clickable gps_point marker at the last accepted fix. This marker is not
        // tracked in markers.
        if (EmptyUtils.isNotEmpty(currentLocation)) {
            LatLng cl = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

            MarkerOptions markerOption = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
                    .position(cl).draggable(false);
            aMap.addMarker(markerOption).setClickable(false);
        }
    }

    /**
     * The map view needs the host's resume, pause, save and destroy calls; these four overrides
     * forward them.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        rxPermissions = null;
    }

    /**
     * <p>Fragment卸载时，调用此方法</p>
     */
    @Override
    public void onDetach() {
        // After the normal detach, the support Fragment's private mChildFragmentManager field is
        // set to null through reflection. If the field does not exist or cannot be written, the
        // checked exception is rethrown as a RuntimeException and detaching fails.
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Shows the loading dialog on f_3; j() closes it and a(String) shows a message as a toast.
     */
    @Override
    public void i() {
        ResponseDialog.showLoading(f_3);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }
}
