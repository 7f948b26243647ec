/*
 * Walks the berth-sharing, booking and charging-pile screens under Robolectric. Most tests open a
 * list, pull it, and wait for its delayed fill. They then touch a row by its text, open the screen
 * that row started with next, and check fields by id. Robolectric only records started activities,
 * so next pops the latest intent, checks its target class and builds that activity from it. Tests
 * that need a member sign in with Backend first, and server-backed screens are awaited with
 * Backend.idleUntil instead of a fixed delay.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.SubscribePilesBean;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Berth sharing, booking and charging piles (jobs S1-S11). */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last, with the intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Popping the intent keeps a later call from seeing it again. The assertions fail with a
        // clear message if nothing was started or another screen was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The user pulls the list down; the screens fill it after their delay. */
    private static void pull(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Two seconds of main-looper time covers the screens' fill delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Measures and lays out at exactly 480 by 1600 so the adapter binds the rows that fit and
     * touches and lookups find them.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static View row(Activity a, int position) {
        // findViewHolderForAdapterPosition is null for an unbound position, so the position must
        // fit inside the 1600-pixel layout or itemView throws.
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A SuperTextView is read by its centre string and any other view as a TextView. A view of
        // another type throws ClassCastException.
        return v instanceof SuperTextView ? ((SuperTextView) v).getCenterString() : ((TextView) v).getText().toString();
    }

    private static void click(Activity a, int id) {
        Backend.tap(a.findViewById(id));
    }

    @Test
    public void s1BookBerthFromListToPayScreen() {
        SubscribeListActivity list = open(SubscribeListActivity.class, new Intent());
        pull(list);
        // The pull fills the list with four lots.
        assertEquals(4, list(list).getAdapter().getItemCount());
        Backend.touch(list(list), "财富港停车场");
        SubscribeDetailActivity detail = next(list, SubscribeDetailActivity.class);
        assertEquals("财富港停车场", text(detail, R.id.car_name));
        assertEquals("7:00-13:00", text(detail, R.id.tv_time));
        click(detail, R.id.superButton);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubscribePayActivity.class.getName(), pay.getComponent().getClassName());
        // The price extra is the string 0, as the pay screen receives it from this detail.
        assertEquals("0", pay.getStringExtra("price"));
    }

    @Test
    public void s6PayNeedsACarAndEnoughWalletBalance() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000614", "pwd614");
        SubscribePayActivity noCar = open(SubscribePayActivity.class, new Intent().putExtra("price", "5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The member signed in here gets no car selected, so paying is refused before any balance
        // check.
        click(noCar, R.id.bt_play);
        assertEquals("请选择您要预约支付的车辆", ShadowToast.getTextOfLatestToast());

        // the seeded member has the car 冀J12345 and 20.00 in the wallet
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000001", "123456");
        SubscribePayActivity pay = open(SubscribePayActivity.class, new Intent().putExtra("price", "30"));
        // Waits until both the member's car and the 20 wallet balance show, because the pay checks
        // read them.
        Backend.idleUntil(() -> "冀J12345".equals(((SuperTextView) pay.findViewById(R.id.tv_select)).getRightString())
                && ((SuperTextView) pay.findViewById(R.id.tv_wallet)).getCenterString().contains("20"));
        SuperTextView wallet = pay.findViewById(R.id.tv_wallet);
        // The wallet checkbox sits among the SuperTextView's children, so it is found by type and
        // clicked.
        for (int i = 0; i < wallet.getChildCount(); i++) {
            if (wallet.getChildAt(i) instanceof CheckBox) wallet.getChildAt(i).performClick();
        }
        click(pay, R.id.bt_play);
        // 30 exceeds the 20 in the wallet, so payment is refused and the screen stays open.
        assertEquals("余额不足,请充值", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());

        SubscribePayActivity cheap = open(SubscribePayActivity.class, new Intent().putExtra("price", "5"));
        Backend.idleUntil(() -> "冀J12345".equals(((SuperTextView) cheap.findViewById(R.id.tv_select)).getRightString())
                && ((SuperTextView) cheap.findViewById(R.id.tv_wallet)).getCenterString().contains("20"));
        // 5 fits within the 20 in the wallet, so payment succeeds and the screen finishes.
        click(cheap, R.id.bt_play);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cheap.isFinishing());
    }

    @Test
    public void s2TimeShareParkingHireAsksForDates() {
        ShareParkCarActivity share = open(ShareParkCarActivity.class, new Intent());
        pull(share);
        Backend.touch(list(share), "时间:8:00-18:00");
        ParkingDetailActivity detail = next(share, ParkingDetailActivity.class);
        assertEquals("150", text(detail, R.id.tv_mouth));
        click(detail, R.id.superbtn);
        HireParkCarActivity hire = next(detail, HireParkCarActivity.class);
        click(hire, R.id.bt_play);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        click(hire, R.id.start_time);
        // onResult is called directly, as the date picker would call it, with the start date in
        // the first argument. Each missing date is refused in turn until both are set.
        hire.onResult("2026-12-20", "");
        click(hire, R.id.bt_play);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        click(hire, R.id.end_time);
        hire.onResult("2027-01-20", "");
        click(hire, R.id.bt_play);
        assertEquals(SubscribePayActivity.class.getName(), shadowOf(hire).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void s3AddBerthShowsThePickedPhoto() throws Exception {
        ShareParkCarActivity share = open(ShareParkCarActivity.class, new Intent());
        click(share, R.id.img_add);
        AddBerthActivity add = next(share, AddBerthActivity.class);
        // Backend.pickInPicker supplies a photo for img_photo, and the assertion checks that a
        // drawable was set.
        Backend.pickInPicker(add, R.id.img_photo);
        assertNotNull(((ImageView) add.findViewById(R.id.img_photo)).getDrawable());
    }

    @Test
    public void s4ManagedBerthShowsIncomeAndItsReport() {
        CarBerthManagerActivity manager = open(CarBerthManagerActivity.class, new Intent());
        pull(manager);
        Backend.touch(list(manager), "永泰国际广场停车场");
        ParkingDetailActivity detail = next(manager, ParkingDetailActivity.class);
        assertEquals("永泰国际广场停车场", text(detail, R.id.car_name));
        assertEquals("500元", text(detail, R.id.tvTotal));
        // For a managed berth the bottom bar is gone, and the report button leads on instead.
        assertEquals(View.GONE, detail.findViewById(R.id.lly_bottom).getVisibility());
        click(detail, R.id.btn_report_forms);
        ReportFormsActivity report = next(detail, ReportFormsActivity.class);
        pull(report);
        assertEquals(4, list(report).getAdapter().getItemCount());
        // Rows 0 to 2 show the three states 待使用, 租赁中 and 已结束, in list order.
        assertEquals("待使用", ((TextView) row(report, 0).findViewById(R.id.tv_inactive)).getText().toString());
        assertEquals("租赁中", ((TextView) row(report, 1).findViewById(R.id.tv_inactive)).getText().toString());
        assertEquals("已结束", ((TextView) row(report, 2).findViewById(R.id.tv_inactive)).getText().toString());
    }

    @Test
    public void s5HireRecordOpensItsDetail() {
        HireRecordActivity records = open(HireRecordActivity.class, new Intent());
        pull(records);
        Backend.touch(list(records), "澳美大厦停车场");
        HireDetilActivity detail = next(records, HireDetilActivity.class);
        assertEquals("澳美大厦停车场", text(detail, R.id.tv_adress));
        assertEquals("待使用", text(detail, R.id.tv_status));
    }

    @Test
    public void s7ChargingPileRecordsList() {
        SubscribeChargeRecordActivity records = open(SubscribeChargeRecordActivity.class, new Intent());
        pull(records);
        // The pull fills the list with six charging records.
        assertEquals(6, list(records).getAdapter().getItemCount());
    }

    @Test
    public void s8BookChargingPileFromNearbyList() {
        SubscribePilesActivity piles = open(SubscribePilesActivity.class, new Intent());
        pull(piles);
        Backend.touch(list(piles), "5元/小时");
        SubscribePilesDetailActivity detail = next(piles, SubscribePilesDetailActivity.class);
        // The pile comes from the detail's own intent extra, so the name check and the cache check
        // refer to the pile that was touched.
        SubscribePilesBean pile = (SubscribePilesBean) detail.getIntent().getSerializableExtra("detail");
        assertEquals(pile.getTitle(), text(detail, R.id.tv_name));
        assertEquals("4", text(detail, R.id.tv_yes_num));
        click(detail, R.id.superButton);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The cache is a static field on DemoDataFactory, read directly to confirm the booking was
        // recorded.
        assertTrue(DemoDataFactory.subscribePilesCache.contains(pile));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void s9ShareGarageBookingThroughTheServer() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShareCarActivity garages = open(ShareCarActivity.class, new Intent());
        Backend.idleUntil(() -> list(garages).getAdapter().getItemCount() > 0);
        Backend.touch(list(garages), "颐和商场停车场");
        ShareCarDetailActivity detail = next(garages, ShareCarDetailActivity.class);
        // Two berths are listed for the lot once the server answers.
        Backend.idleUntil(() -> list(detail).getAdapter().getItemCount() == 2);
        assertEquals("颐和商场停车场", text(detail, R.id.tv1));

        click(detail, R.id.btSub);
        // Without a berth, booking is refused first. Only once a berth is touched is the missing
        // car reported.
        assertEquals("请选择你要预约的车位", ShadowToast.getTextOfLatestToast());
        Backend.touch(list(detail), "B-101");
        click(detail, R.id.btSub);
        assertEquals("请选择您的预约车辆", ShadowToast.getTextOfLatestToast());

        // a plate that isn't the member's: the server refuses and its message shows
        click(detail, R.id.tvCardNum);
        // tvCardNum starts CarManagerActivity for a result. The test answers for it with result
        // code 100 and a plate extra.
        Intent pickCar = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CarManagerActivity.class.getName(), pickCar.getComponent().getClassName());
        shadowOf(detail).receiveResult(pickCar, 100, new Intent().putExtra("plate", "冀J99999").putExtra("plateColor", "0"));
        click(detail, R.id.btSub);
        // Submitting opens a confirm dialog, and its tv_sure sends the booking to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The server refuses a plate the member has not bound, and its message appears as a toast.
        Backend.idleUntil(() -> "请选择您已绑定的车辆".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(detail).receiveResult(pickCar, 100, new Intent().putExtra("plate", "冀J12345").putExtra("plateColor", "0"));
        click(detail, R.id.btSub);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Backend.idleUntil(() -> "您已预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful booking starts the success screen, which names the booked berth.
        ShareSubSuccActivity done = next(detail, ShareSubSuccActivity.class);
        assertEquals("B-101", text(done, R.id.tvInfo));

        // the list screen's banner shows the booking; the berth is no longer free
        ShareCarActivity again = open(ShareCarActivity.class, new Intent());
        // A fresh list screen reloads, and its banner ending in B-101 shows the booking.
        Backend.idleUntil(() -> text(again, R.id.tv1).endsWith("B-101"));
        assertEquals("冀J12345", text(again, R.id.tv_plate));
    }

    @Test
    public void aBookedBerthLeavesTheFreeBerthWhoseCodeStartsItsCode() {
        // 市医院停车场 shares Y-12 and Y-1; the member books Y-12
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000021", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShareCarActivity garages = open(ShareCarActivity.class, new Intent());
        Backend.idleUntil(() -> list(garages).getAdapter().getItemCount() > 0);
        Backend.touch(list(garages), "市医院停车场");
        ShareCarDetailActivity detail = next(garages, ShareCarDetailActivity.class);
        Backend.idleUntil(() -> list(detail).getAdapter().getItemCount() == 2);
        // Y-12 is touched by its full row text, so the Y-1 row is never chosen.
        Backend.touch(list(detail), "泊位 Y-12");
        click(detail, R.id.tvCardNum);
        Intent pickCar = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pickCar, 100, new Intent().putExtra("plate", "冀K10001").putExtra("plateColor", "0"));
        click(detail, R.id.btSub);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Backend.idleUntil(() -> "您已预约成功".equals(ShadowToast.getTextOfLatestToast()));

        ShareCarDetailActivity again = open(ShareCarDetailActivity.class, detail.getIntent());
        // Reopening with the same intent reloads the berths, and the booked one reads 已预约.
        Backend.idleUntil(() -> Backend.shows(row(again, 0), "已预约"));
        assertTrue(Backend.shows(row(again, 0), "泊位 Y-12"));
        assertTrue(Backend.shows(row(again, 1), "泊位 Y-1"));
        // Y-1 still reads 可预约, so booking Y-12 did not mark Y-1 even though Y-1's code begins
        // Y-12's.
        assertEquals("可预约", ((TextView) row(again, 1).findViewById(R.id.widget_item_content)).getText().toString());
    }

    /** S11: Home's grid tile 6 starts the valet screen with no extras; its title bar's back closes it. */
    @Test
    public void s11ValetParkingScreenOpensAndCloses() {
        MoveCarServiceActivity valet = open(MoveCarServiceActivity.class, new Intent());
        CommonTitleBar bar = valet.findViewById(R.id.titleBar);
        assertEquals("代泊车服务", bar.getCenterTextView().getText().toString());
        // Child 0 of the title bar is clicked, and the screen must then be finishing.
        bar.getChildAt(0).performClick();
        assertTrue(valet.isFinishing());
    }

    @Test
    public void s10StopCarBookingRecordOpensItsDetail() {
        SubscribeParkCarRecordActivity records = open(SubscribeParkCarRecordActivity.class, new Intent());
        pull(records);
        // Row 1's time reads exactly 预约时间:201111, the value as it was filled.
        assertEquals("预约时间:201111", ((TextView) row(records, 1).findViewById(R.id.tv_time)).getText().toString());
        Backend.touch(list(records), "金城广场停车场");
        SubscribeParkCarDetailActivity detail = next(records, SubscribeParkCarDetailActivity.class);
        assertEquals("金城广场停车场", text(detail, R.id.tv_adress));
        // The touched booking's detail shows the 已取消 state.
        assertEquals("已取消", text(detail, R.id.tv_status));
    }
}
