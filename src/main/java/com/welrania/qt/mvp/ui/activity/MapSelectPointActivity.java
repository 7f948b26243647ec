/*
 * Lets the user pick a point on an AMap map and returns it to the caller. Once the first location
 * fix arrives, the camera moves there. Each time the camera stops, the map center is
 * reverse-geocoded into the label and into lb, and a nearby POI search fills poiAdapter. The
 * result goes back under the extra "LocationBean", either from the ensure button (using lb) or
 * from tapping a POI row. The MapView and the location client follow the activity lifecycle.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.ui.adapter.PoiAdapter;
import com.welrania.qt.mvp.ui.widget.map.ALocationClientFactory;
import com.welrania.qt.mvp.ui.widget.map.GeoCoderUtil;
import com.welrania.qt.mvp.ui.widget.map.LatLngEntity;
import com.welrania.qt.mvp.ui.widget.map.LocationBean;
import com.welrania.qt.mvp.ui.widget.map.PoiSearchTask;

import java.util.List;

import me.jessyan.art.mvp.b_2;

public class MapSelectPointActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener,
        AMapLocationListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener, PoiAdapter.ItemListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lay_back)
    RelativeLayout layBack;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressDesc)
    TextView addressDesc;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.ll_poi)
    LinearLayout llPoi;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private PoiAdapter poiAdapter;
    /**
     * Stays null until the first camera-finish geocode callback has run. Until then the ensure
     * button does nothing.
     */
    private LocationBean lb;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_map_select_point;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is called. Its resume, pause, save and
        // destroy calls are forwarded in the matching lifecycle methods below.
        mMapView.onCreate(savedInstanceState);

        aMap = mMapView.getMap();

        locationClient = ALocationClientFactory.createLocationClient(this, ALocationClientFactory.createDefaultOption(), this);
        locationClient.setLocationListener(this);
        locationClient.startLocation();


        aMap.getUiSettings().setZoomControlsEnabled(false);

        //地图中心停止移动监听
        aMap.setOnCameraChangeListener(this);

        poiAdapter = new PoiAdapter(this);
        lvData.setOnItemClickListener(this);
        poiAdapter.setItemListener(this);
        lvData.setAdapter(poiAdapter);
    }

    @Override
    public void onLocationChanged(AMapLocation mapLocation) {
        if (mapLocation == null)
            return;
        // Only an error code of 0 counts as a usable fix. Any other result leaves the map and
        // labels unchanged.
        if (mapLocation.getErrorCode() == 0) {
            // Centers the map on the fix at zoom level 15. This camera move also leads to
            // onCameraChangeFinish, which reverse-geocodes the new center.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude()), 15));
            // Builds the label from city, district and street, then adds the AOI name if one
            // exists. Otherwise it adds the POI name plus "附近". For example, with city "A",
            // district "B", street "C", no AOI and POI "D", the label is "ABCD附近".
            String desc = mapLocation.getCity() + mapLocation.getDistrict() + mapLocation.getStreet();
            if (!TextUtils.isEmpty(mapLocation.getAoiName())) {
                desc = desc + mapLocation.getAoiName();
            } else {
                desc = desc + mapLocation.getPoiName() + "附近";
            }

            address.setText(desc);
            // addressDesc is later overwritten by each camera-finish callback, while address keeps
            // the text from the location fix.
            addressDesc.setText(desc);

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() <= 0)
            return;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's item is returned as the result under the same "LocationBean" key that
        // the ensure button uses.
        if (parent.getId() == R.id.lv_data) {
            LocationBean selectValue = (LocationBean) poiAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("LocationBean", selectValue);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // LatLngEntity takes latitude first, while LocationBean below takes longitude first.
        LatLngEntity latLngEntity = new LatLngEntity(cameraPosition.target.latitude, cameraPosition.target.longitude);
        GeoCoderUtil.getInstance(this).geoAddress(latLngEntity, geoAddr -> {
            // Non-blank search text, trimmed, takes the place of the geocoded address both in the
            // label and in lb. The coordinates always come from the map center.
            if (!etSearch.getText().toString().trim().equals("")) {
                addressDesc.setText(etSearch.getText().toString().trim());
                lb = new LocationBean(cameraPosition.target.longitude, cameraPosition.target.latitude, etSearch.getText().toString().trim(), "");
            } else {
                addressDesc.setText(geoAddr);
                lb = new LocationBean(cameraPosition.target.longitude, cameraPosition.target.latitude, geoAddr, "");
            }
            // Searches for POIs around the center with empty keyword arguments, and the results go
            // into poiAdapter.
            PoiSearchTask.getInstance(this).setAdapter(poiAdapter).onSearch("", "", cameraPosition.target.latitude, cameraPosition.target.longitude);
        });
    }

    /**
     * 高德地图回调
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before it is destroyed. The null check covers an activity
        // that closes before b ever ran.
        mMapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.lay_back, R.id.btn_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_ensure:
                // The ensure button returns lb only after a geocode callback has set it. Before
                // that, the button is ignored.
                if (lb != null) {
                    Intent intent = new Intent();
                    intent.putExtra("LocationBean", lb);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public b_2 k() {
        return null;
    }


    @Override
    public void onDataLoaded() {
        llPoi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataEmpty() {
        llPoi.setVisibility(View.GONE);
    }
}
