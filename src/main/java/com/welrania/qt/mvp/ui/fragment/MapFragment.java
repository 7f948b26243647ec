/*
 * Shows parking spots on an AMap map around a start point and lets the user pick one, read its
 * details, plan a driving route to it or hand it to another map app. Setup runs from a(Bundle)
 * through initMap, which asks MapPresenter for location permission. handleMessage then acts on
 * codes: one turns on the location layer, whose fixes in onMyLocationChange recenter the camera
 * and fetch spots, and others replace berthDtos and redraw the markers. Tapping a marker enlarges
 * it, shrinks the previous one, fills the bottom card and sets endPoint, which routing, outside
 * navigation and the detail screen read. onCreate, onResume, onPause, onSaveInstanceState and
 * onDestroy are forwarded to the MapView.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.BerthDto;
import com.welrania.qt.mvp.model.event.RouteEventMsg;
import com.welrania.qt.mvp.presenter.MapPresenter;
import com.welrania.qt.mvp.ui.activity.BerthDetailActivity;
import com.welrania.qt.mvp.ui.activity.SearchActivity;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.welrania.qt.mvp.ui.widget.map.AMapUtil;
import com.welrania.qt.mvp.ui.widget.map.DrivingRouteOverlay;
import com.welrania.qt.mvp.ui.widget.map.NavigationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.e;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.Subscriber;

/**
 * One object receives every map, route and widget event. The walk, ride and bus route callbacks,
 * onCameraChange and onMapLoaded have empty bodies.
 */
public class MapFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener,
        AMap.OnCameraChangeListener,
        AMap.OnMapClickListener,
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener,
        AMap.OnMyLocationChangeListener,
        RouteSearch.OnRouteSearchListener,//在计算路径中需要实现 RouteSearch.OnRouteSearchListener
        IView {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.llySearch)
    LinearLayout llySearch;
    @BindView(R.id.btn01)
    RadioButton btn01;
    @BindView(R.id.btn02)
    RadioButton btn02;
    @BindView(R.id.btn03)
    RadioButton btn03;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.trafficBox)
    CheckBox trafficBox;
    /**
     * Takes focus in onResume so its key listener can catch the back key.
     */
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.backImg)
    ImageView backImg;
    /**
     * Bottom info card: showBerthInfo fills and shows it, and map taps, the close icon, back and
     * search results hide it.
     */
    @BindView(R.id.cardView)
    FrameLayout cardView;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.repeatLocation)
    ImageView repeatLocation;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEmptyNum)
    TextView tvEmptyNum;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.inputEditText)
    TextView inputEditText;
    @BindView(R.id.navigation)
    LinearLayout navigation;
    @BindView(R.id.routePlan)
    LinearLayout routePlan;
    @BindView(R.id.llyGuide)
    LinearLayout llyGuide;
    /**
     * Null until initMap runs. handleMessage, onMarkerClick and the traffic toggle check it for
     * null, while updateLocation, addMarker and moveToSearchedLocation use it directly.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Set only in initPresenter and cleared in onDetach; initMap passes it to the presenter, so it
     * is null there unless initPresenter ran first.
     */
    private RxPermissions rxPermissions;
    private MyLocationStyle myLocationStyle;
    private Marker locationMarker = null;


    /**
     * Set from the fragment arguments in onCreate and replaced by every updateLocation; it is the
     * route start and the fetch center, and a search result does not change it.
     */
    private LatLonPoint currentPoint;//当前定位点
    /**
     * Set only in showBerthInfo from the selected berth, so it stays null until a marker is
     * tapped; searchRoute checks for that.
     */
    private LatLonPoint endPoint;//终点

    /**
     * Fallback used by onMyLocationChange when the fix or its extras are null.
     */
    private double defaultLongitude = 118.275162;//默认经度
    private double defaultLatitude = 33.963008;//默认纬度

    /**
     * Replaced, not merged, by the list in message.f for cases 0, 1 and 3 of handleMessage;
     * addBerthMarkers walks it.
     */
    List<BerthDto> berthDtos = new ArrayList<>();
    private Marker selectedMarker;//选中的mark
    /**
     * Holds the toString of the selected berth, compared in resetPreviousSelection to tell a
     * repeat tap from a new one.
     */
    private String selectedKey;//选中的record
    private DrivingRouteOverlay drivingRouteOverlay;
    private BerthDto selectedBerth;//选中的信息
    private RouteSearch routeSearch;// 路线搜索
    /**
     * searchRoute sends a query only for mode 2, so this value drives every route request here.
     */
    private final int routeType = 2;//驾车模式
    /**
     * Holds berth markers only, each carrying its BerthDto as object; the location marker is not
     * added. The list is destroyed and cleared before each redraw and when a drive route arrives.
     */
    private List<Marker> markers = new ArrayList<>();//标记
    /**
     * Maps a BerthDto's toString to the drawable chosen in addBerthMarker, so updateMarkerIcon can
     * redraw the same image large or small. Berths with equal strings share one entry, and the
     * last put wins.
     */
    private Map<String, Integer> markerIconMap = new HashMap<String, Integer>();


    /**
     * Starts at zero, so the first back release is always more than 2000 ms later and gets
     * consumed.
     */
    private long lastBackPressTime = 0;


    /**
     * Returns the presenter from initPresenter, which also creates rxPermissions as a side effect.
     */
    @Override
    public IPresenter c() {
        return initPresenter();
    }

    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        return fragment;
    }

    /**
     * Stores the point under "mLatLonPoint", the key onCreate reads back into currentPoint and the
     * search and detail intents also use.
     */
    public static MapFragment newInstance(LatLonPoint point) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putParcelable("mLatLonPoint", point);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments currentPoint stays null until the first location fix.
        if (getArguments() != null) {
            currentPoint = getArguments().getParcelable("mLatLonPoint");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    /**
     * The saved state goes to mMapView.onCreate before initMap asks the view for its map.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        e_3.reset()
                .statusBarDarkFont(true)
                .init();
        mMapView.onCreate(savedInstanceState);
        initMap();
        trafficBox.setOnCheckedChangeListener(this);
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        /*--------初始化AMap对象-------*/
        if (aMap == null) {
            // The aMap == null guard makes this block, including the permission request, run once
            // per fragment instance; the radio listener below is set on every call.
            aMap = mMapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setZoomPosition(1);
            uiSettings.setZoomControlsEnabled(false);//是否显示默认的放大缩小控件

            ((MapPresenter) d).requestLocationPermission(Message.a(this), rxPermissions);

            // Zoom 18 is set before any fix; updateLocation, recenter and search moves keep the
            // same zoom.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            aMap.setOnMapClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMarkerClickListener(this);
            // Only applies the style; the location layer itself is enabled later, in case 4 of
            // handleMessage.
            initLocationStyle();
        }
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void initLocationStyle() {
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(1);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));//设置小蓝点的图标
            myLocationStyle.strokeColor(Color.BLACK);//设置圆形的边框颜色
            myLocationStyle.strokeWidth(1.0F);//设置圆形的边框粗细
            // Alpha 100 of 255 gives a see-through accuracy circle.
            myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        }
    }


    /**
     * Creates rxPermissions from f_3 before building the presenter.
     */
    public MapPresenter initPresenter() {
        rxPermissions = new RxPermissions(f_3);
        return new MapPresenter(a_2.a(f_3));
    }

    /**
     * Turns a fix into a camera move and a spot fetch through updateLocation. A null fix or null
     * extras fall back to the default coordinates; with extras present, only a fix with both
     * coordinates above zero is used, and any other leaves the map and currentPoint unchanged.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                Log.e("amap", "定位信息， code: " + bundle.getInt("errorCode") + " errorInfo: " + bundle.getString("errorInfo") + " locationType: " + bundle.getInt("locationType"));

                // Example: lat 33.96 and lon 118.27 pass; a fix at 0,0 or with a negative
                // coordinate is only logged above and dropped.
                if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                    e.a("onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                    updateLocation(location.getLatitude(), location.getLongitude());
                }
            } else {
                Log.e("amap", "定位信息， bundle is null ");
                updateLocation(defaultLatitude, defaultLongitude);
            }
        } else {
            e.a("定位失败");
            updateLocation(defaultLatitude, defaultLongitude);
        }
    }

    /**
     * 地图移动到当前地点
     */
    private void updateLocation(double latitude, double longitude) {
        /*--------若开启了 地图显示当前位置 请求，则定位以后，进入该方法。-------*/
        currentPoint = new LatLonPoint(latitude, longitude);
        // currentPoint was overwritten first, so routes and later fetches follow the newest fix;
        // the camera then jumps there and parking is fetched around it.
        CameraUpdate centerLocation = CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(currentPoint), 18);
        aMap.moveCamera(centerLocation);
        //查询能用的停车场
        ((MapPresenter) d).fetchParkRange(Message.a(this), currentPoint);
    }

    /**
     * Dispatches on message.a. Cases 0, 1 and 3 share one shape: replace berthDtos, destroy the
     * old berth markers, then draw the new list with the same number as type. Unknown values do
     * nothing.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            // Attaching the listener and enabling the layer start fixes flowing into
            // onMyLocationChange; no fix reaches this fragment before this case runs.
            case 4://初始化当前位置
                if (aMap != null) {
                    //连接监听事件
                    aMap.setOnMyLocationChangeListener(this);
                    //开启地图定位图层【定位 小蓝点】
                    aMap.setMyLocationEnabled(true);
                }
                break;
            // Asks for permission again each time this code arrives.
            case 5://没有授权定位
                ((MapPresenter) d).requestLocationPermission(Message.a(this), rxPermissions);
                break;
            case 0:
                if (!EmptyUtils.hasItems(berthDtos)) {
                    berthDtos.clear();
                }
                // message.f must be a List of BerthDto; a non-list fails at this cast and a list
                // of other elements fails later when addBerthMarkers reads them.
                berthDtos = (List<BerthDto>) message.f;
                // Old markers are destroyed before new ones are added so a reload leaves no
                // earlier spots on the map.
                if (aMap != null) {
                    //清除所有marker覆盖物
                    if (EmptyUtils.hasItems(markers)) {
                        for (Marker mark : markers) {
                            mark.destroy();
                        }
                        markers.clear();
                    }
                }
                // Type 0 draws every spot with the roadside icon family regardless of its own
                // type.
                addBerthMarkers(0);
                break;
            case 1://查询可用停车点
                if (!EmptyUtils.hasItems(berthDtos)) {
                    berthDtos.clear();
                }
                berthDtos = (List<BerthDto>) message.f;
                if (aMap != null) {
                    //清除所有marker覆盖物
                    if (EmptyUtils.hasItems(markers)) {
                        for (Marker mark : markers) {
                            mark.destroy();
                        }
                        markers.clear();
                    }
                }
                addBerthMarkers(1);
                break;
            case 3://查询可用停车场
                if (!EmptyUtils.hasItems(berthDtos)) {
                    berthDtos.clear();
                }
                berthDtos = (List<BerthDto>) message.f;

                if (aMap != null) {
                    //清除所有marker覆盖物
                    if (EmptyUtils.hasItems(markers)) {
                        for (Marker mark : markers) {
                            mark.destroy();
                        }
                        markers.clear();
                    }
                }
                // Type 3 lets each BerthDto's getType pick its icon family.
                addBerthMarkers(3);
                break;
            case 100:
                showMessage("附近暂无停车点");
                break;
            // Builds a system Settings intent and hands it to a_2.a with f_3.
            case 6:
                showMessage("请在设置中授与该应用相关操作权限");
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                a_2.a(f_3, intent);
                break;
            default:
                break;
        }
    }


    /**
     * 添加停车点
     */
    private void addBerthMarkers(int type) {
        // After the loop the location marker is added and onMarkersUpdated runs, even when
        // berthDtos has no items.
        if (EmptyUtils.hasItems(berthDtos)) {
            for (BerthDto dto : berthDtos) {
                // The initial 1 is always replaced: type 0 or 1 is copied, any other type, such as
                // 3, takes dto.getType().
                int viewType = 1;
                switch (type) {
                    case 0://路边停车位
                        viewType = type;
                        break;
                    case 1://停车场
                        viewType = type;
                        break;
                    default:
                        viewType = dto.getType();
                        break;
                }
                addBerthMarker(dto, viewType);
            }
        }
        addLocationMarker();
        onMarkersUpdated();
    }

    /**
     * Icon color follows the free count: above 20 green, 2 to 20 yellow, 1 or fewer red, and red
     * also when isValidString rejects the count. Example: "15" parses to 15, fails num > 20,
     * passes num > 1, so a roadside spot gets the yellow road icon. A viewType other than 0 or 1
     * adds no marker, and non-numeric lat, lng or count strings make the parse calls throw.
     */
    private void addBerthMarker(BerthDto dto, int viewType) {
        LatLng target = new LatLng(Double.parseDouble(dto.getLat()), Double.parseDouble(dto.getLng()));
        if (EmptyUtils.isValidString(dto.getBerthEmptyNum())) {//停车位空车位数
            int num = Integer.parseInt(dto.getBerthEmptyNum());
            if (num > 20) { //车位空车位数
                if (viewType == 0) {//路边停车位
                    addMarker(target, R.drawable.map_road_green, dto);
                } else if (1 == viewType) {//停车场
                    addMarker(target, R.drawable.map_park_green, dto);
                }
            } else if (num > 1) {
                if (viewType == 0) {//路边停车位
                    addMarker(target, R.drawable.map_road_yellow, dto);
                } else if (1 == viewType) {//停车场
                    addMarker(target, R.drawable.map_park_yellow, dto);
                }
            } else { //车位空车位数
                if (viewType == 0) {//路边停车位
                    addMarker(target, R.drawable.map_road_red, dto);
                } else if (1 == viewType) {//停车场
                    addMarker(target, R.drawable.map_park_red, dto);
                }
            }
        } else {
            if (viewType == 0) {//路边停车位
                addMarker(target, R.drawable.map_road_red, dto);
            } else if (1 == viewType) {//停车场
                addMarker(target, R.drawable.map_park_red, dto);
            }
        }
    }

    /**
     * Renders the drawable into the small marker layout and uses that view as the icon, anchored
     * at its centre. Each marker keeps its BerthDto as object and its drawable under
     * dto.toString(), which onMarkerClick and updateMarkerIcon use to find the image again.
     */
    private void addMarker(LatLng target, int imgId, BerthDto dto) {
        MarkerOptions mOption = new MarkerOptions().anchor(0.5f, 0.5f).position(target).draggable(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_marker_img_small, null);
        ImageView iv_marker = view.findViewById(R.id.iv_marker);
        iv_marker.setImageResource(imgId);
        mOption.icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = aMap.addMarker(mOption);
        startMarkerAnimation(marker);
        marker.setObject(dto);
        // onMarkerClick builds the same key from the berth, so both sides must keep using
        // toString.
        markerIconMap.put(dto.toString(), imgId);
        markers.add(marker);
    }

    //开始动画
    public void startMarkerAnimation(Marker marker) {
        // Grows the marker from scale 0 to 1 over 200 ms at a linear rate; any exception from
        // these calls is printed and the marker stays as added.
        if (marker != null) {
            try {
                Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);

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
     * 添加当前位置标记
     */
    private void addLocationMarker() {
        // Adds a non-draggable, non-clickable gps_point marker at currentPoint; it is kept out of
        // markers and carries no BerthDto.
        if (EmptyUtils.isNotEmpty(currentPoint)) {
            LatLng target = new LatLng(currentPoint.getLatitude(), currentPoint.getLongitude());
            MarkerOptions mOption = new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point)).position(target).draggable(false);
            aMap.addMarker(mOption).setClickable(false);
        }
    }

    /*****************************************event 地图点击 ********************************************/

    @Override
    public void onMapClick(LatLng latLng) {
        // Any map tap hides the card; the slide-out animation plays only when the card was
        // visible.
        if (cardView.getVisibility() == View.VISIBLE) {
            setCardVisible(false, true);
        } else {
            setCardVisible(false, false);
        }
    }

    /**
     * Returns false on every path, and exits early when markers has no items or aMap is null.
     * Order matters: the tapped marker is enlarged and selectedKey set before
     * resetPreviousSelection runs, so a second tap on the same berth is skipped there and the
     * marker stays large; only then does selectedMarker move to the new marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!EmptyUtils.hasItems(markers)) {
            return false;
        }
        if (aMap == null) {
            return false;
        }
        // The cast relies on addMarker storing a BerthDto on each berth marker.
        selectedBerth = (BerthDto) marker.getObject();
        if (EmptyUtils.isNotEmpty(selectedBerth)) {
            String berthKey = selectedBerth.toString();
            //marker 设置成选中样式
            Marker newSelectedMarker = updateMarkerIcon(marker, berthKey, true);
            selectedKey = berthKey;
            //重置上次选中的 marker 为未选中
            resetPreviousSelection();
            this.selectedMarker = newSelectedMarker;
            showBerthInfo(selectedBerth);
        }
        return false;
    }

    /**
     * Redraws the stored drawable in the large or small layout and sets the changed options back
     * on the same marker, which it returns. The key must be in markerIconMap: a missing one
     * unboxes null and throws a NullPointerException.
     */
    private Marker updateMarkerIcon(Marker marker, String infoWindow, boolean isSelect) {
        MarkerOptions options = marker.getOptions();
        // The old icon bitmap is recycled before the options get a new one.
        options.getIcon().recycle();//释放图像资源
        int layoutId = isSelect ? R.layout.item_marker_img_large : R.layout.item_marker_img_small;
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        ImageView iv_marker = view.findViewById(R.id.iv_marker);
        iv_marker.setImageResource(markerIconMap.get(infoWindow));
        options.icon(BitmapDescriptorFactory.fromView(view));
        marker.setMarkerOptions(options);
        return marker;
    }

    /**
     * Shrinks the previous marker unless it is the berth just selected; any exception, such as
     * from a marker without an object, is printed and selection goes on.
     */
    private void resetPreviousSelection() {
        try {
            if (selectedMarker != null) {
                String key = selectedMarker.getObject().toString();
                if (!selectedKey.equals(key)) {
                    updateMarkerIcon(selectedMarker, key, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for search, recenter, the card, its buttons and back.
     */
    @OnClick({R.id.llySearch, R.id.navigation, R.id.repeatLocation, R.id.cardView, R.id.imgClose, R.id.routePlan, R.id.backImg, R.id.llyGuide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llySearch: //搜索查询
                // Request code 0 is the one onActivityResult checks; the start point goes along
                // under the shared key.
                Intent searchIntent = new Intent(f_3, SearchActivity.class);
                searchIntent.putExtra("mLatLonPoint", currentPoint);
                startActivityForResult(searchIntent, 0);
                break;
            case R.id.navigation://选择其他地图
            case R.id.llyGuide://选择其他地图
                // endPoint is null until a berth has been tapped.
                NavigationUtil.startOtherMap(f_3, endPoint);
                break;
            case R.id.repeatLocation: //移动到当前位置
                // Does nothing before a start point exists.
                if (aMap != null && currentPoint != null) {
                    CameraUpdate centerLocation = CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(currentPoint), 18);
                    aMap.moveCamera(centerLocation);
                }
                break;
            case R.id.cardView://停车详情
                Intent intent = new Intent(f_3, BerthDetailActivity.class);
                // The berth goes along only when one is selected, but both points are always added
                // and may be null.
                if (EmptyUtils.isNotEmpty(selectedBerth)) {
                    intent.putExtra("berthDto", selectedBerth);
                }
                intent.putExtra("mLatLonPoint", currentPoint);
                intent.putExtra("endLatLonPoint", endPoint);
                a_2.a(f_3, intent);
                break;
            case R.id.imgClose:
                setCardVisible(false, true);
                break;
            case R.id.routePlan://路径规划
                // Drive mode with strategy value 2; the route event uses 0 instead.
                searchRoute(routeType, 2);
                break;
            case R.id.backImg:
                f_3.finish();
                break;
        }
    }

    /**
     * 搜索返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the search result is handled. lat and lng arrive as strings, and null data or a
        // missing extra throws when parsed. The camera moves and parking is fetched around the
        // searched place, while currentPoint keeps the start, so routes still begin there.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            double latitude = Double.parseDouble(data.getStringExtra("lat"));
            double longitude = Double.parseDouble(data.getStringExtra("lng"));
            e.a("搜索返回-------->lat" + latitude + "----lng" + longitude);
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            moveToSearchedLocation(latitude, longitude);
            ((MapPresenter) d).fetchParkRange(Message.a(this), point);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //移动地图到指定位置
    private void moveToSearchedLocation(double latitude, double longitude) {
        // The card is hidden so the last selection is not shown over the new area.
        setCardVisible(false, true);
        CameraUpdate centerLocation = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18);
        aMap.moveCamera(centerLocation);
    }

    /*****************************************route search ********************************************/


    public void searchRoute(int mode, int dMode) {
        // A new RouteSearch with this fragment as listener is built on every call, before the null
        // checks. A missing start or end shows a message and stops; otherwise the loading dialog
        // opens and mode 2 sends an asynchronous drive query, answered in onDriveRouteSearched.
        routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(this);
        if (currentPoint == null) {
            showMessage("起点未设置");
            return;
        }
        if (endPoint == null) {
            showMessage("终点未设置");
            return;
        }
        ResponseDialog.showLoading(getActivity(), "搜索中...", false);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(currentPoint, endPoint);
        if (mode == 2) {
            // dMode is passed as the drive strategy, with no via points, no avoid areas and an
            // empty avoid-road string.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, dMode, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    /**
     * 切换停车点类型
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button checks itself, unchecks the other two and asks the presenter for its own
        // data around currentPoint: btn01 nearby parks, btn02 nearby park lots, btn03 the park
        // range. Nothing is fetched before a start point exists.
        switch (checkedId) {
            case R.id.btn01:
                btn01.setChecked(true);
                btn02.setChecked(false);
                btn03.setChecked(false);
                if (currentPoint != null) {
                    ((MapPresenter) d).fetchNearbyParks(Message.a(this), currentPoint);
                }
                break;
            case R.id.btn02:
                btn02.setChecked(true);
                btn01.setChecked(false);
                btn03.setChecked(false);
                if (currentPoint != null) {
                    ((MapPresenter) d).fetchNearbyParkLots(Message.a(this), currentPoint);
                }
                break;
            case R.id.btn03:
                //设置查询条件
                btn03.setChecked(true);
                btn01.setChecked(false);
                btn02.setChecked(false);
                if (currentPoint != null) {
                    ((MapPresenter) d).fetchParkRange(Message.a(this), currentPoint);
                }
                break;
        }
    }


    @Override
    public void showLoading() {
        ResponseDialog.showLoading(f_3);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void showMessage(String message) {
        a_2.a(f_3, message);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed after the fragment's own teardown.
        super.onDestroy();
        if (mMapView != null) {
            //销毁地图
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        // The root view takes focus because key events reach its OnKeyListener only while it is
        // focused; the listener is set again on each resume.
        super.onResume();
        mMapView.onResume();
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> onBackKeyPressed(v, keyCode, event));
    }


    /**
     * 返回键抬起时重置地图，两秒内再次按下才交给系统处理
     */
    private boolean onBackKeyPressed(View v, int keyCode, KeyEvent event) {
        // Acts on the key release only, so one press counts once. Example: a release at 10000 ms
        // with last 0 clears the route, hides the card, refetches parking and returns true; a
        // release at 11500 ms is 1500 ms later, not over 2000, so it returns false and the system
        // handles back; one at 12500 ms instead would be consumed again.
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)) {
            //处理返回键被按下时的逻辑代码
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2 * 1000) {
                showMessage("再按一次返回桌面");
                lastBackPressTime = currentTime;
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }
                setCardVisible(false, true);
                //重新加载可用停车场
                ((MapPresenter) d).fetchParkRange(Message.a(this), currentPoint);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 当fragment 显示或者隐藏时触发
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the park range is fetched anew around currentPoint; with no point
        // nothing is fetched.
        if (hidden) {
            e.a("onHiddenChanged停车记录MapFragment02---隐藏了-->" + hidden);
        } else {
            e.a("onHiddenChanged停车记录MapFragment02---显示了-->" + hidden);
            //重新加载可用停车场
            if (currentPoint != null) {
                ((MapPresenter) d).fetchParkRange(Message.a(this), currentPoint);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView adds its own state to outState.
        mMapView.onSaveInstanceState(outState);
    }

    /*****************************************other functions ********************************************/

    private void onMarkersUpdated() {
    }

    /**
     * Showing always slides the card in from the bottom; hiding sets GONE at once and plays the
     * bottom-out animation only when isAnim is true.
     */
    private void setCardVisible(boolean isShow, boolean isAnim) {
        if (isShow) {
            cardView.setVisibility(View.VISIBLE);
            android.view.animation.Animation rightIn = AnimationUtils.loadAnimation(f_3, R.anim.anim_bottom_in);
            cardView.startAnimation(rightIn);
        } else {
            cardView.setVisibility(View.GONE);
            if (isAnim) {
                android.view.animation.Animation rightIn = AnimationUtils.loadAnimation(f_3, R.anim.anim_bottom_out);
                cardView.startAnimation(rightIn);
            }
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (EmptyUtils.isNotEmpty(cameraPosition)) {
            double latitude = cameraPosition.target.latitude;
            double longitude = cameraPosition.target.longitude;
        }
    }

    /**
     * Berth markers are destroyed before the code is checked, so they are gone even when the
     * search fails. On success the first path is drawn: an earlier overlay is removed, a new one
     * between the result's start and target is built without node icons and with traffic-colored
     * lines, then added and zoomed to fit. Each branch closes the loading dialog, and a failure
     * shows the numeric code as text.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        //清除所有marker覆盖物
        if (aMap != null && EmptyUtils.hasItems(markers)) {
            for (Marker mark : markers) {
                mark.destroy();
            }
            markers.clear();
        }
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    //关闭加载对话
                    ResponseDialog.closeLoading();
                    final DrivePath drivePath = result.getPaths().get(0);
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(f_3, aMap, drivePath, result.getStartPos(), result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();

                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else {
                    //关闭加载对话
                    ResponseDialog.closeLoading();
                    showMessage("对不起，没有搜索到相关数据！");
                }

            } else {
                //关闭加载对话
                ResponseDialog.closeLoading();
                showMessage("对不起，没有搜索到相关数据！");
            }
        } else {
            //关闭加载对话
            ResponseDialog.closeLoading();
            showMessage(errorCode + "");
        }
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Fills the card from the berth and sets endPoint from its lat and lng; counts that fail
     * isValidString show 0, and non-numeric coordinates make parseDouble throw. The card slides in
     * last, after every field is set.
     */
    private void showBerthInfo(BerthDto selectedBerth) {
        if (EmptyUtils.isValidString(selectedBerth.getName())) {
            tvName.setText(selectedBerth.getName());
        } else {
            tvName.setText("");
        }
        if (EmptyUtils.isValidString(selectedBerth.getBerthEmptyNum())) {
            tvEmptyNum.setText(new SpanUtils().append("空泊位: ").append(selectedBerth.getBerthEmptyNum()).setForegroundColor(Color.parseColor("#469FD8")).create());
        } else {
            tvEmptyNum.setText(new SpanUtils().append("空泊位: ").append("0").setForegroundColor(Color.parseColor("#469FD8")).create());
        }
        endPoint = new LatLonPoint(Double.parseDouble(selectedBerth.getLat()), Double.parseDouble(selectedBerth.getLng()));
        if (EmptyUtils.isValidString(selectedBerth.getBerthTotalNum())) {
            tvDistance.setText(new SpanUtils().append("总泊位: ").append(selectedBerth.getBerthTotalNum()).setForegroundColor(Color.parseColor("#469FD8")).create());
        } else {
            tvDistance.setText(new SpanUtils().append("总泊位: ").append("0").setForegroundColor(Color.parseColor("#469FD8")).create());
        }
        // The description is shown when it has text; a berth without one shows an empty rule.
        if (EmptyUtils.isValidString(selectedBerth.getDescription())) {
            tvRule.setText(selectedBerth.getDescription());//设置停车信息
            tvRule.setTextColor(ContextCompat.getColor(f_3, R.color.chocolate));
        } else {
            tvRule.setText("");
        }
        setCardVisible(true, true);
    }

    /**
     * Runs on events posted with tag user_route; any non-null event starts a drive search with
     * strategy 0, and its content is never read.
     */
    @Subscriber(tag = "user_route")
    private void updateMapRouteTag(RouteEventMsg msg) {
        if (msg != null) {
            searchRoute(routeType, 0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A later initMap would pass null to the presenter unless initPresenter runs again.
        this.rxPermissions = null;
    }

    /**
     * Mirrors the check box onto the traffic layer; a change before aMap is set is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (aMap != null) {
                aMap.setTrafficEnabled(true);
            }
        } else {
            if (aMap != null) {
                aMap.setTrafficEnabled(false);
            }
        }
    }
}
