/*
 * Walks one account from a cold start to Main's tabs in a single test. Splash must start Guide,
 * Guide's last page must start Login, a correct login must show a toast and start Main, and Main
 * must show Map and Me as their tabs are tapped. Each screen is built from the intent the previous
 * one started, so a wrong target fails at its class-name assertion before the next screen opens. A
 * second Splash at the end must go straight to Main, which relies on what the first run left
 * behind in the same application.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.fragment.HomeFragment;
import com.welrania.qt.mvp.ui.fragment.MapFragment;
import com.welrania.qt.mvp.ui.fragment.MeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A1, A2: the launcher's first run shows the guide, its last page leads to Login, Login leads to Main's tabs (location
 * not granted: the request is cancelled and Home stays).
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @BeforeClass
    public static void server() {
        // Started once for the class. The account registered next is the one the login step types
        // in, so the strings here and there must change together.
        Backend.start();
        Backend.register("13911110001", "secret1");
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void firstRunGuideLoginMainTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_start_welcome);
        // Page index 2 is the third page; false jumps there without the scroll animation.
        pager.setCurrentItem(2, false);
        Backend.idleUntil(() -> true);
        // The start button is looked up in the pager's last child, which the test takes to be the
        // last page once the pager has been laid out.
        View start = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tvBtn);
        Backend.tap(start);
        Intent loginIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.putPhone)).setText("13911110001");
        ((EditText) login.findViewById(R.id.putPwd)).setText("secret1");
        Backend.tap(login.findViewById(R.id.login));
        // The login answer arrives asynchronously, so the toast and the started intent are read
        // only after Login has started something.
        Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent mainIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment") instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment").isVisible());
        Backend.tap(main.findViewById(R.id.tab_map));
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mapFragment") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mapFragment") instanceof MapFragment);
        Backend.tap(main.findViewById(R.id.tab_me));
        Backend.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("meFragment") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("meFragment").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("meFragment") instanceof MeFragment);

        // Built after login within the same test, so whatever the first run stored is still there,
        // and the guide and the login must both be skipped.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
