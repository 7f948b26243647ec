/*
 * Robolectric tests drive several screens reached from Main and the settings against the Backend
 * started once for the class: the outlet list refresh, the transaction-period day toggles, the
 * update offer compared with the installed version code, the value-added tile's web page, and a
 * pushed coupon against a pushed notification and the Me tab's red dot. Each test builds its
 * activity with Robolectric.buildActivity(...).setup(), acts on views by id, and advances the main
 * looper through Backend.idleUntil or the looper shadow before it asserts on toasts, dialogs,
 * adapters or started intents.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UMessage;
import com.welrania.qt.Backend;
import com.welrania.qt.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** X1 update check, X2 value-added page, X3 service outlets, X4 transaction periods; G5 the pushed coupon on Main. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs once for the class, so every test shares one backend and whatever state earlier tests
     * leave in it.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /**
     * Called after every test, before the next one starts.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void allowLocation() {
        // Home asks for the location on start and asks again while it is refused
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void x3PullingTheOutletListFillsIt() {
        WebsiteServiceActivity screen = Robolectric.buildActivity(WebsiteServiceActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list is empty right after setup, so a count above zero later can only come from the
        // refresh.
        assertEquals(0, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Advances the main looper's clock by 1500 ms so that work posted with delays up to then
        // runs before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertEquals("加载完成", ShadowToast.getTextOfLatestToast());
        // each outlet's row is as high as its words, so the next one shows below it
        Backend.idleUntil(() -> Backend.shows(list, "亭湖区服务中心"));
    }

    @Test
    public void x4ARowTapTogglesItsDayAndConfirmCloses() {
        TransactionPeriodActivity screen = Robolectric.buildActivity(TransactionPeriodActivity.class).setup().get();
        SuperTextView monday = screen.findViewById(R.id.tv_one);
        Backend.tap(monday);
        assertTrue(monday.getCbisChecked());
        // Each tap flips the row's checkbox and toasts its new state as "true" or "false", so two
        // taps bring Monday back to unchecked.
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        Backend.tap(monday);
        assertFalse(monday.getCbisChecked());
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        Backend.tap(screen.findViewById(R.id.btn_sure));
        // Confirm is checked only by the screen finishing; no result intent is read.
        assertTrue(screen.isFinishing());
    }
    @Test
    public void x1MainOffersANewerVersionAndSaysNothingOfTheSameOne() throws Exception {
        // Main's update check runs for this signed-in user.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13911110031", "secret1");
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the version code Robolectric reports at first, Main must show a dialog that holds
        // "立即更新".
        Backend.idleUntil(SettingsJobsTest::offersUpdate);

        // Clears the dialogs recorded so far, so the final check sees only what the second Main
        // shows.
        ShadowDialog.reset();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo installed = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // After the installed package info is replaced with version code 2, a fresh Main must
        // offer no update.
        installed.versionCode = 2;
        shadowOf(pm).installPackage(installed);
        Robolectric.buildActivity(MainActivity.class).setup();
        // An absent dialog gives nothing to wait for, so the test idles for a fixed 1500 ms of
        // wall-clock time and then checks that none appeared.
        long until = System.currentTimeMillis() + 1500;
        Backend.idleUntil(() -> System.currentTimeMillis() > until);
        assertFalse(offersUpdate());
    }

    private static boolean offersUpdate() {
        // Matches any dialog shown since the last reset whose decor view shows "立即更新".
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> Backend.shows(d.getWindow().getDecorView(), "立即更新"));
    }

    @Test
    public void x2TheValueAddedTileOpensItsPage() {
        String id = Backend.signIn(RuntimeEnvironment.getApplication(), "13911110032", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid is the first child of the linears container.
        RecyclerView grid = (RecyclerView) ((ViewGroup) main.findViewById(R.id.linears)).getChildAt(0);
        // Measuring and laying it out at 1080 by 1000 gives it a size, so view holders are bound;
        // without a layout findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // The value-added tile is taken at adapter position 2.
        View tile = grid.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(Backend.shows(tile, "增值服务") && tile.getHeight() > 0);
        Backend.tap(tile);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The WebView loads exactly the url extra of the starting intent.
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The url carries the id returned by signIn and the signed-in phone number as query
        // parameters.
        assertEquals("http://h5.portal.example/h5app/app/views/main/addBusiness.html?userid=" + id + "&usercode=13911110032", page.getStringExtra("url"));
        assertTrue(Backend.shows(web.getWindow().getDecorView(), "增值服务"));
    }

    @Test
    public void g5APushedCouponShowsOnMainAndANotificationLightsMesRedDot() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13911110033", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(main.findViewById(R.id.tab_me));
        View redDot = main.findViewById(R.id.imgRed);
        // With the Me tab open and nothing pushed yet, the dot is hidden.
        assertFalse(redDot.isShown());
        UMessage push = new UMessage();
        // A coupon push carries its data in the custom JSON: couponType "2" with an empty
        // couponMoney must give the dialog text waited for below.
        push.custom = "{\"couponType\":\"2\",\"couponMoney\":\"\"}";
        PushAgent.receiveForTests(push);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您获得免费停车1次"));
        assertFalse(redDot.isShown());
        // the coupon is no notification: only the notification pushed after it is listed, and lights the dot
        UMessage notice = new UMessage();
        notice.title = "停车提醒";
        notice.text = "您的车辆已驶离";
        PushAgent.receiveForTests(notice);
        Backend.idleUntil(redDot::isShown);
        Backend.tap(main.findViewById(R.id.img_news));
        ActivityController<NotificationMsgActivity> opened =
                Robolectric.buildActivity(NotificationMsgActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        NotificationMsgActivity list = opened.get();
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.swipeRefreshLayout;
        // Stops waiting once refreshing ends and the list has rows; while it is empty another
        // autoRefresh is started, and the wait also ends if autoRefresh returns false.
        Backend.idleUntil(() -> !refresh.isRefreshing()
                && (list.recyclerView.getAdapter().getItemCount() > 0 || !refresh.autoRefresh()));
        // Exactly one row: the coupon is not listed, only the notice.
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        // Taking the list screen through pause, stop and destroy and then idling must clear the
        // dot on Main.
        opened.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(redDot.isShown());
    }
}
