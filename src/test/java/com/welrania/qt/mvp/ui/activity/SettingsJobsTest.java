package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** X3 service outlets and X4 transaction-period settings, as their code does them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void x3PullingTheOutletListFillsIt() {
        WebsiteServiceActivity screen = Robolectric.buildActivity(WebsiteServiceActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertEquals("加载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void x4ARowTapTogglesItsDayAndConfirmCloses() {
        TransactionPeriodActivity screen = Robolectric.buildActivity(TransactionPeriodActivity.class).setup().get();
        SuperTextView monday = screen.findViewById(R.id.tv_one);
        Backend.tap(monday);
        assertTrue(monday.getCbisChecked());
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        Backend.tap(monday);
        assertFalse(monday.getCbisChecked());
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        Backend.tap(screen.findViewById(R.id.btn_sure));
        assertTrue(screen.isFinishing());
    }
}
