/*
 * Tests home's weather, news ticker and banner article, the article screen, and pushed
 * notifications under Robolectric. The Store handle from Backend.start lets a test change the
 * server's news list directly. home hosts HomeFragment in a bare FragmentActivity with location
 * granted, and returns only once all three home feeds have arrived. notifications opens the
 * notification list and pulls it until rows appear, or pulls once when asked not to wait for rows.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UMessage;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import qtserver.Store;

/** News and messages (G1-G5): weather, ticker, banner and article, notifications, pushed coupons. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * The server's store, shared by every test in the class, so any change a test makes must be
     * undone.
     */
    private static Store store;

    @BeforeClass
    public static void startBackend() {
        store = Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** Opens the notifications and pulls them down until a pull has listed some (or, with false, once). */
    private static NotificationMsgActivity notifications(boolean untilListed) {
        NotificationMsgActivity screen = Robolectric.buildActivity(NotificationMsgActivity.class).setup().get();
        SmartRefreshLayout refresh = (SmartRefreshLayout) screen.swipeRefreshLayout;
        refresh.autoRefresh();
        // autoRefresh is called inside the condition. Each check that finds no rows yet starts
        // another pull, and the wait also ends when a new pull cannot start. With false, it
        // returns as soon as the first pull ends.
        Backend.idleUntil(() -> !refresh.isRefreshing()
                && (!untilListed || screen.recyclerView.getAdapter().getItemCount() > 0 || !refresh.autoRefresh()));
        return screen;
    }

    /** Home in a plain host, location allowed; returns its view once weather, ticker and banner have come. */
    private static View home() {
        // Permissions are granted before the fragment is created, so its location request goes
        // ahead and the weather can load.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View view = home.getView();
        // Waits for weather text, ticker text and at least one banner page, because each arrives
        // on its own.
        Backend.idleUntil(() -> text(view, R.id.tvWeather).length() > 0 && text(view, R.id.marqueeView).length() > 0
                && ((ViewGroup) view.findViewById(R.id.viewpager)).getChildCount() > 0);
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** G1-G3: Home shows today's weather and the news ticker; its banner opens the article. */
    @Test
    public void homeShowsWeatherNewsAndArticle() {
        View home = home();
        assertEquals("今日沧州:晴\t温度:8~-2℃", text(home, R.id.tvWeather));
        assertTrue(text(home, R.id.marqueeView).contains("新华路路段泊位改造完成"));

        ((ViewGroup) home.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        Intent opened = shadowOf((Activity) home.getContext()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        Backend.idleUntil(() -> screen.tvTitle.length() > 0);
        assertEquals("新华路路段泊位改造完成，即日起恢复收费", screen.tvTitle.getText().toString());
        Backend.touch(screen.toolbar, "返回");
        assertTrue(screen.isFinishing());
    }

    /** G2: with no news the ticker shows the app's own line. */
    @Test
    public void tickerFallsBackWithoutNews() {
        // Reads the store's own news list by reflection. A copy is kept, and the list is cleared
        // so home loads no news.
        List<JsonObject> stored = ReflectionHelpers.getField(store, "news");
        List<JsonObject> news = new ArrayList<>(stored);
        stored.clear();
        try {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_news), text(home(), R.id.marqueeView));
        } finally {
            // The news is restored even if the assertion fails, since later tests in the class
            // share this store.
            stored.addAll(news);
        }
    }

    /** G3: an article the server doesn't know (answer 100) shows the empty layout. */
    @Test
    public void unknownArticleShowsEmpty() {
        // A code the server does not know gets answer 100, so the article screen shows its empty
        // layout and leaves the title blank.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("code", "N0000");
        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Backend.idleUntil(() -> Backend.shows(screen.loadDataLayout, "暂无数据"));
        assertEquals("", screen.tvTitle.getText().toString());
    }

    /** G4: a push is stored for the signed-in user, listed on a pull and deleted after a long press and confirming. */
    @Test
    public void pushedNotificationIsListedAndDeleted() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900001501", "pw1501");
        UMessage msg = new UMessage();
        msg.title = "停车提醒";
        msg.text = "您的车辆已驶离";
        // Delivers the message as a push arriving now. The server stores it for the user signed in
        // just above.
        PushAgent.receiveForTests(msg);

        NotificationMsgActivity screen = notifications(true);
        RecyclerView list = screen.recyclerView;
        // The list is measured and laid out by hand, so its rows get sizes and the shown and
        // height checks below can pass.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(Backend.shows(list, "您的车辆已驶离"));

        // a long press on the title's words reaches its row
        ArrayList<View> title = new ArrayList<>();
        list.findViewsWithText(title, "停车提醒", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.get(0).isShown() && title.get(0).getHeight() > 0);
        ((View) title.get(0).getParent()).performLongClick();
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除此条通知吗?"));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Waits for the server's delete to finish and the adapter to drop the row.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(Backend.shows(screen.loadDataLayout, "暂无数据"));

        screen.finish();
        // A freshly opened screen, pulled once, is still empty, which shows the delete reached the
        // server and not just the adapter.
        assertTrue(Backend.shows(notifications(false).loadDataLayout, "暂无数据"));
    }
}
