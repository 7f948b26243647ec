/*
 * Robolectric tests cover the map tab, the home map, place search, berth details, navigation,
 * route planning and the point picker against the Backend, with the location read from the system
 * property qt.location. Screens opened through open are collected and taken down after each test,
 * and the property is cleared, so each test starts at the default location with no map left over.
 * Helpers read what AMap shows: parks lists BerthDto markers by name, middle compares a marker
 * icon's centre pixel with a drawable's, and tapMiddle taps where the camera stands. Tests wait
 * through Backend.idleUntil for the markers before they assert, since parks arrive from the
 * backend after the map is set up.
 */
package com.welrania.qt.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.BerthDto;
import com.welrania.qt.mvp.ui.activity.BerthDetailActivity;
import com.welrania.qt.mvp.ui.activity.MapSelectPointActivity;
import com.welrania.qt.mvp.ui.activity.SearchActivity;
import com.welrania.qt.mvp.ui.widget.SearchEditText;
import com.welrania.qt.mvp.ui.widget.map.LocationBean;
import com.welrania.qt.mvp.ui.widget.map.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Map and navigation (N1-N9), on the location of the setting qt.location (default 38.304676,116.838715). */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /**
     * The controllers opened in the current test, in order; closeScreens destroys them and empties
     * the list.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Screens leave the event bus, so that no map of an earlier test hears this test's route requests. */
    @After
    public void closeScreens() {
        Backend.settle();
        for (ActivityController<?> screen : screens) {
            // Runs each screen down to destroy, not just finish.
            screen.pause().stop().destroy();
        }
        screens.clear();
        // Clearing the property puts the next test back at the default location.
        System.clearProperty("qt.location");
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup().visible();
        // Recorded before returning, so even a screen a test only opens is destroyed afterwards.
        screens.add(screen);
        return screen.get();
    }

    /** The fragment in a plain host activity, as MainActivity's map tab or HomeFragment's bottom holds it. */
    private <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = open(FragmentActivity.class, null);
        // commitNow attaches the fragment at once, so its view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static AMap map(Fragment fragment, int mapId) {
        // The map view's id depends on the fragment: R.id.map on the map tab, R.id.textureMapView
        // on the home map.
        return ((MapView) fragment.getView().findViewById(mapId)).getMap();
    }

    /** The parks the map shows a marker for, by name, nearest first. */
    private static List<String> parks(Fragment fragment, int mapId) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map(fragment, mapId).getMapScreenMarkers()) {
            // Markers without a BerthDto object, such as the ends of a route, are left out.
            if (marker.getObject() instanceof BerthDto) {
                names.add(((BerthDto) marker.getObject()).getName());
            }
        }
        return names;
    }

    /** The colour in the middle of the park's marker on the map tab. */
    private static int middle(Fragment fragment, String park) {
        for (Marker marker : map(fragment, R.id.map).getMapScreenMarkers()) {
            if (marker.getObject() instanceof BerthDto && ((BerthDto) marker.getObject()).getName().equals(park)) {
                Bitmap icon = marker.getOptions().getIcon().getBitmap();
                // The centre pixel sits at half the width and half the height, for example (24,
                // 24) in a 48 by 48 icon.
                return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
            }
        }
        // A park with no marker fails the test.
        throw new AssertionError("no marker for " + park);
    }

    /** The colour in the middle of the drawable. */
    private static int middle(int drawable) {
        Bitmap image = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** The map tab once it shows the parks around the location. */
    private MapFragment mapTab() {
        MapFragment map = host(MapFragment.newInstance());
        // Four parks lie around the default location.
        Backend.idleUntil(() -> parks(map, R.id.map).size() == 4);
        return map;
    }

    /** A finger's tap on the middle of the map, where the camera stands. */
    private static void tapMiddle(View map) {
        long now = SystemClock.uptimeMillis();
        // The map's centre is where the camera target is drawn, so a marker there gets the tap.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        // Down and up share one time and one point, with no move between, so the map reads them as
        // a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertAt(double lat, double lng, LatLng target) {
        // Coordinates may differ by up to 1e-6 degrees.
        assertEquals(lat, target.latitude, 1e-6);
        assertEquals(lng, target.longitude, 1e-6);
    }

    @Test
    public void n1ShowsTheParksWithinReachOfTheLocationAndSaysWhenThereAreNone() {
        MapFragment map = mapTab();
        assertEquals("解放路路段", parks(map, R.id.map).get(0));
        // The station car park lies out of reach of the default location.
        assertFalse(parks(map, R.id.map).contains("高铁站停车场"));
        assertAt(38.304676, 116.838715, map(map, R.id.map).getCameraPosition().target);
        // a marker's colour follows the free berths: more than 20 green, 2 to 20 yellow, else red
        assertEquals(middle(R.drawable.map_road_yellow), middle(map, "解放路路段"));
        assertEquals(middle(R.drawable.map_park_green), middle(map, "颐和商场停车场"));
        assertEquals(middle(R.drawable.map_road_red), middle(map, "新华路路段"));

        // Far from all parks, a new map tab shows no markers and toasts.
        System.setProperty("qt.location", "30.0,120.0");
        assertEquals("附近暂无停车点", toastAfter(() -> host(MapFragment.newInstance())));
    }

    @Test
    public void n2FiltersRoadsideBerthsCarParksOrBoth() {
        MapFragment map = mapTab();
        View view = map.getView();
        // Inferred from the lists asserted: btn02 keeps the car parks, btn01 the road sections,
        // btn03 both.
        Backend.tap(view.findViewById(R.id.btn02));
        Backend.idleUntil(() -> parks(map, R.id.map).size() == 2);
        assertEquals(List.of("颐和商场停车场", "市医院停车场"), parks(map, R.id.map));
        Backend.tap(view.findViewById(R.id.btn01));
        Backend.idleUntil(() -> parks(map, R.id.map).contains("新华路路段"));
        assertEquals(List.of("解放路路段", "新华路路段"), parks(map, R.id.map));
        Backend.tap(view.findViewById(R.id.btn03));
        Backend.idleUntil(() -> parks(map, R.id.map).size() == 4);
    }

    @Test
    public void n3SearchesAPlaceAndShowsItsParksThenN7ComesBackToTheLocation() {
        MapFragment map = mapTab();
        FragmentActivity host = map.getActivity();
        Backend.tap(map.getView().findViewById(R.id.llySearch));
        // Search is opened for a result; the result is handed back to the map's host by
        // receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        SearchActivity search = open(SearchActivity.class, started.intent);

        SearchEditText box = search.findViewById(R.id.searchEditText);
        box.setText("没有这个地方");
        // Triggers the search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.idleUntil(() -> Backend.shows(search.findViewById(R.id.loadDataLayout), "暂未搜到结果"));

        box.setText("体育场");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> rows.getChildCount() == 1);
        Backend.touch(rows, "体育场停车场");
        assertTrue(search.isFinishing());

        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The camera moves to the chosen place.
        assertAt(38.296410, 116.829580, map(map, R.id.map).getCameraPosition().target);
        // the parks around the chosen place, nearest first
        Backend.idleUntil(() -> parks(map, R.id.map).size() == 4 && parks(map, R.id.map).get(0).equals("颐和商场停车场"));

        // Tapping repeatLocation brings the camera back to the location.
        Backend.tap(map.getView().findViewById(R.id.repeatLocation));
        assertAt(38.304676, 116.838715, map(map, R.id.map).getCameraPosition().target);
    }

    @Test
    public void n4ShowsATappedBerthOnTheCardAndInDetailThenN5N6NavigatesOrPlansTheRoute() {
        MapFragment map = mapTab();
        View view = map.getView();
        // 解放路路段 is at the camera's target, so the tap at the centre selects it and fills the card.
        tapMiddle(view.findViewById(R.id.map));
        assertTrue(view.findViewById(R.id.cardView).isShown());
        assertEquals("解放路路段", text(view, R.id.tvName));
        assertEquals("空泊位: 12", text(view, R.id.tvEmptyNum));
        // tvDistance holds the total berth count here, not a distance.
        assertEquals("总泊位: 40", text(view, R.id.tvDistance));

        Backend.tap(view.findViewById(R.id.cardView));
        // A tap on the card starts the detail screen for that berth.
        BerthDetailActivity detail = open(BerthDetailActivity.class, shadowOf(map.getActivity()).getNextStartedActivity());
        View screen = detail.getWindow().getDecorView();
        assertEquals("运河区解放路(新华路至交通路)", text(screen, R.id.tv_adress));
        assertEquals("12/", text(screen, R.id.tvEmptyNum));
        assertEquals("40", text(screen, R.id.tvTotal));
        assertEquals("首小时2元，之后每小时1元", text(screen, R.id.roadRule));
        assertTrue(text(screen, R.id.tvDistance).startsWith("里程: "));

        // no map app on this machine
        assertEquals("请安装安装高德/百度地图客户端", toastAfter(() -> Backend.tap(detail.findViewById(R.id.btnNavigation))));
        assertNull(shadowOf(detail).getNextStartedActivity());
        // with the map app installed, it navigates there
        PackageInfo gaode = new PackageInfo();
        // A package under that name is enough for navigation to start an intent aimed at it.
        gaode.packageName = NavigationUtil.PN_GAODE_MAP;
        shadowOf(detail.getPackageManager()).installPackage(gaode);
        Backend.tap(detail.findViewById(R.id.btnNavigation));
        assertEquals(NavigationUtil.PN_GAODE_MAP, shadowOf(detail).getNextStartedActivity().getPackage());

        Backend.tap(detail.findViewById(R.id.btnRoad));
        // Planning the route closes the detail screen and sends the map back to route mode.
        assertTrue(detail.isFinishing());
        // The park markers are cleared for the route.
        Backend.idleUntil(() -> parks(map, R.id.map).isEmpty());
        List<Marker> ends = map(map, R.id.map).getMapScreenMarkers();
        // The last marker is the route's end at the berth, the one before it the start at the
        // location.
        assertAt(38.3047, 116.8387, ends.get(ends.size() - 1).getPosition());
        assertAt(38.304676, 116.838715, ends.get(ends.size() - 2).getPosition());
    }

    @Test
    public void aParkWithoutRulesShowsNoneAfterAParkWithRules() {
        // at the railway station: its car park has rules, the road section beside it has none
        System.setProperty("qt.location", "38.2512,116.9103");
        MapFragment map = host(MapFragment.newInstance());
        Backend.idleUntil(() -> parks(map, R.id.map).size() == 2);
        View view = map.getView();
        tapMiddle(view.findViewById(R.id.map));
        assertEquals("高铁站停车场", text(view, R.id.tvName));
        assertEquals("每小时2元", text(view, R.id.tvRule));

        AMap shown = map(map, R.id.map);
        // Moves to the road section at the same zoom, so the next centre tap hits that marker.
        shown.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(38.2530, 116.9150), shown.getCameraPosition().zoom));
        tapMiddle(view.findViewById(R.id.map));
        assertEquals("高铁站东路路段", text(view, R.id.tvName));
        // A park without rules empties the rule line instead of keeping the previous park's text.
        assertEquals("", text(view, R.id.tvRule));
    }

    @Test
    public void n5NavigationNeedsAKnownDestination() {
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), BerthDetailActivity.class)
                .putExtra("endLatLonPoint", new LatLonPoint(0, 0));
        BerthDetailActivity detail = open(BerthDetailActivity.class, unknown);
        assertEquals("终点坐标不明确，请确认", toastAfter(() -> Backend.tap(detail.findViewById(R.id.btnNavigation))));
    }

    @Test
    public void n6RoutePlanningNeedsAStartAndAnEnd() {
        // No berth extras at all, so the route has no end.
        Intent noBerth = new Intent(RuntimeEnvironment.getApplication(), BerthDetailActivity.class);
        // A map tab is set up first so the start is known and only the missing end is reported.
        mapTab();
        assertEquals("终点未设置", toastAfter(() -> Backend.tap(open(BerthDetailActivity.class, noBerth).findViewById(R.id.btnRoad))));
        // Destroys the first map and clears the location before the second case.
        closeScreens();

        // With fine location refused, the new map has no start point.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host(MapFragment.newInstance());
        assertEquals("起点未设置", toastAfter(() -> Backend.tap(open(BerthDetailActivity.class, noBerth).findViewById(R.id.btnRoad))));
    }

    @Test
    public void n7TrafficLayerBackTwiceToLeaveAndTheBackArrow() {
        MapFragment map = mapTab();
        View view = map.getView();
        Backend.tap(view.findViewById(R.id.trafficBox));
        // The trafficBox tap switches the map's traffic layer on.
        assertTrue(map(map, R.id.map).isTrafficEnabled());

        View root = view.findViewById(R.id.rootView);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed with a toast.
        assertEquals("再按一次返回桌面", toastAfter(() -> assertTrue(root.dispatchKeyEvent(back))));
        // A second press is not consumed, so the host can leave.
        assertFalse(root.dispatchKeyEvent(back));

        // a finger on the back arrow reaches it (the re-centre icon stays at the bottom) and leaves the map
        int[] at = new int[2];
        // The touch lands 4 pixels inside the back arrow's top-left corner, in window coordinates.
        view.findViewById(R.id.backImg).getLocationInWindow(at);
        View window = map.getActivity().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 4, at[1] + 4, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 4, at[1] + 4, 0));
        // Idling lets the click posted by the touch run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.getActivity().isFinishing());
    }

    @Test
    public void n8HomeShowsTheRecommendedCarPark() {
        MapPartkFragment home = host(MapPartkFragment.newInstance());
        // The recommendation arrives after setup, so the test waits for non-empty text.
        Backend.idleUntil(() -> !text(home.getView(), R.id.tv_recommend).isEmpty());
        // the nearest car park with a free berth
        assertEquals("颐和商场停车场", text(home.getView(), R.id.tv_recommend));
        // The distance is shown in metres.
        assertTrue(text(home.getView(), R.id.tv_distance).endsWith("m"));
        // The home map shows the same four parks as the map tab.
        Backend.idleUntil(() -> parks(home, R.id.textureMapView).size() == 4);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the list below the map shows its second place
    public void n9PicksTheMapsCentreOrANearbyPlace() {
        MapSelectPointActivity pick = open(MapSelectPointActivity.class, null);
        ListView places = pick.findViewById(R.id.lv_data);
        Backend.idleUntil(() -> places.isShown() && places.getChildCount() > 0);
        View screen = pick.getWindow().getDecorView();
        // The address shown for the map's centre.
        assertEquals("沧州市运河区解放西路市政府停车场附近", text(screen, R.id.address));

        Backend.tap(pick.findViewById(R.id.btn_ensure));
        // Confirm returns the centre as a LocationBean under the extra "LocationBean".
        LocationBean centre = (LocationBean) shadowOf(pick).getResultIntent().getSerializableExtra("LocationBean");
        assertEquals(38.304676, centre.getLatitude(), 1e-6);
        // Its title is the text shown in addressDesc.
        assertEquals(text(screen, R.id.addressDesc), centre.getTitle());

        MapSelectPointActivity again = open(MapSelectPointActivity.class, null);
        ListView list = again.findViewById(R.id.lv_data);
        Backend.idleUntil(() -> list.isShown() && list.getChildCount() > 1);
        // Touching a nearby place returns that place instead of the centre.
        Backend.touch(list, "中心医院");
        LocationBean place = (LocationBean) shadowOf(again).getResultIntent().getSerializableExtra("LocationBean");
        assertEquals("中心医院", place.getTitle());
    }
}
