package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UMessage;
import com.welrania.qt.Backend;
import com.welrania.qt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 15, news and messages (G1-G5): weather, ticker, banner and article, notifications, pushed coupons. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static NewsDetailActivity article(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("code", code);
        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Backend.idleUntil(() -> Backend.shows(screen.getWindow().getDecorView(), "月卡办理指南")
                || Backend.shows(screen.getWindow().getDecorView(), "暂无数据"));
        return screen;
    }

    /** Opens the notifications and pulls them down until a pull has listed some (or, with false, once). */
    private static NotificationMsgActivity notifications(boolean untilListed) {
        NotificationMsgActivity screen = Robolectric.buildActivity(NotificationMsgActivity.class).setup().get();
        SmartRefreshLayout refresh = (SmartRefreshLayout) screen.swipeRefreshLayout;
        refresh.autoRefresh();
        Backend.idleUntil(() -> !refresh.isRefreshing()
                && (!untilListed || screen.recyclerView.getAdapter().getItemCount() > 0 || !refresh.autoRefresh()));
        return screen;
    }

    /** G3: an article opens by its code; an unknown code (answer 100) shows the empty layout. */
    @Test
    public void readsArticleOrShowsEmpty() {
        NewsDetailActivity screen = article("N1002");
        assertTrue(Backend.shows(screen.tvContent, "同一车辆同一路段的月卡时段不能重叠"));
        assertEquals("2026-11-20", screen.tvTime.getText().toString());

        screen = article("N0000");
        assertTrue(Backend.shows(screen.loadDataLayout, "暂无数据"));
        assertEquals("", screen.tvTitle.getText().toString());
    }

    /** G4: a push is stored for the signed-in user, listed on a pull and deleted after a long press and confirming. */
    @Test
    public void pushedNotificationIsListedAndDeleted() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900001501", "pw1501");
        UMessage msg = new UMessage();
        msg.title = "停车提醒";
        msg.text = "您的车辆已驶离";
        PushAgent.receiveForTests(msg);

        NotificationMsgActivity screen = notifications(true);
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(Backend.shows(list, "您的车辆已驶离"));

        list.getChildAt(0).performLongClick();
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除此条通知吗?"));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(Backend.shows(screen.loadDataLayout, "暂无数据"));

        screen.finish();
        assertTrue(Backend.shows(notifications(false).loadDataLayout, "暂无数据"));
    }
}
