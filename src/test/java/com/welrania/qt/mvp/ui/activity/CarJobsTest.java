/*
 * Drives the car screens under Robolectric against the shared `Backend`: the plate list, binding,
 * appeal and authentication, the detail of a rejected car, unbinding and picking a plate for
 * another flow. `bind` fills and submits the bind screen and returns it, so the caller checks the
 * toast and whether the screen closed. `openList` returns the activity controller, so a test can
 * run the list through pause, stop, restart, start and resume to make it load again after a
 * change. Plates bound in one test stay on the server for that phone, which is why each test signs
 * in with its own number.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;

import java.io.IOException;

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

/** Cars (C1-C7): my plates, binding, appeal, authentication, details, unbinding, picking a plate. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {

    /**
     * Runs once for the class, so all tests share one `Backend`.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Runs after every test, before the next test binds anything.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** My plates as Me's "lly_plate" opens them (or with the picking flag), pulled down to load. */
    private static ActivityController<CarManagerActivity> openList(Intent intent) {
        // After `setup()` the list only loads when it is refreshed, so `autoRefresh()` triggers
        // the first load.
        ActivityController<CarManagerActivity> list = Robolectric.buildActivity(CarManagerActivity.class, intent).setup();
        ((SmartRefreshLayout) list.get().findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        return list;
    }

    /** The rows of the list once it has loaded them. */
    private static RecyclerView rows(Activity list, int count) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Both conditions are needed: the adapter can report the count before any row is laid out
        // as a child.
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0);
        return rows;
    }

    /** The list's only row as a person sees it: showing its plate, laid out with a size. */
    private static View car(Activity list, String plate) {
        // Only valid for a list with exactly one plate; a height above zero shows the row has been
        // laid out, not just created.
        View row = rows(list, 1).getChildAt(0);
        assertTrue(Backend.shows(row, plate) && row.getHeight() > 0);
        return row;
    }

    /** Binds a plate on the bind screen as the list's add button opens it; colour -1 keeps the default (blue). */
    private static BindCarActivity bind(Intent fromList, String plate, int colour) {
        // Built from the caller's intent, so a bind started from the list's add button receives
        // that button's extras.
        BindCarActivity bind = Robolectric.buildActivity(BindCarActivity.class, fromList).setup().get();
        InputView input = bind.findViewById(R.id.input_view);
        // the default province comes from the server's system config
        Backend.idleUntil(() -> input.getNumber().equals("冀"));
        // A negative colour skips the dialog; any other value is the row tapped in the colour
        // list.
        if (colour >= 0) {
            Backend.tap(bind.findViewById(R.id.rly_select_type));
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(colour);
        }
        input.setText(plate);
        // Cleared before submitting, so the wait below ends only on this submit's toast.
        ShadowToast.reset();
        Backend.tap(bind.findViewById(R.id.superButton));
        // Local refusals and the server's answer both end the wait, so the caller reads
        // `getTextOfLatestToast()` to tell them apart.
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return bind;
    }

    @Test
    public void c1ListTellsWhenEmptyAndHidesTheAddButtonAtThreePlates() {
        Backend.signIn(app(), "13800009101", "pwd123");
        ActivityController<CarManagerActivity> list = openList(new Intent(app(), CarManagerActivity.class));
        CarManagerActivity screen = list.get();
        // A phone with no cars gets the empty-list message in the load layout.
        Backend.idleUntil(() -> Backend.shows(screen.findViewById(R.id.loadDataLayout), "您还未添加常用车辆,请添加车辆"));

        for (String plate : new String[]{"冀A10001", "冀A10002", "冀A10003"}) {
            Backend.tap(screen.findViewById(R.id.lly_bottom_btn));
            // Each bind is opened from the intent the add button started, and must close on
            // success.
            assertTrue(bind(shadowOf(screen).getNextStartedActivity(), plate, -1).isFinishing());
        }
        // back on the list, it loads again
        list.pause().stop().restart().start().resume();
        RecyclerView rows = rows(screen, 3);
        assertTrue(Backend.shows(rows, "冀A10001"));
        // At three plates the add button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lly_bottom_btn).getVisibility());
    }

    @Test
    public void c2BindsAPlateOfTheChosenColour() {
        Backend.signIn(app(), "13800009102", "pwd123");
        // Colour row 1 shows as 黄色 on the bind screen.
        BindCarActivity bind = bind(new Intent(app(), BindCarActivity.class), "冀B20002", 1);
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("黄色", ((TextView) bind.findViewById(R.id.tv_plate_type)).getText().toString());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void bindChecksThePlateBeforeSendingIt() {
        Backend.signIn(app(), "13800009103", "pwd123");
        // An empty plate and a short one such as `冀A123` are each refused, and the screen stays
        // open.
        assertFalse(bind(new Intent(app(), BindCarActivity.class), "", -1).isFinishing());
        assertEquals("请选择绑定车牌号!", ShadowToast.getTextOfLatestToast());
        assertFalse(bind(new Intent(app(), BindCarActivity.class), "冀A123", -1).isFinishing());
        assertEquals("请输入正确的车牌号!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c3APlateBoundByAnotherMemberLeadsToTheAppeal() throws IOException {
        Backend.signIn(app(), "13800009104", "pwd123");
        // 冀J12345 is another member's car
        BindCarActivity bind = bind(new Intent(app(), BindCarActivity.class), "冀J12345", -1);
        // A plate already bound elsewhere keeps the bind screen open and shows a dialog instead of
        // closing.
        assertFalse(bind.isFinishing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Backend.shows(dialog, "该车牌号已被别人绑定"));
        // Confirming the dialog starts the appeal, which arrives with the plate and the default
        // blue colour already filled in.
        Backend.tap(dialog.findViewById(R.id.tv_sure));
        CarAuthenticationActivity appeal = Robolectric.buildActivity(CarAuthenticationActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        assertTrue(Backend.shows(appeal.findViewById(R.id.titlebar), "车辆申诉"));
        assertTrue(Backend.shows(appeal.findViewById(R.id.tv_car_num), "冀J12345"));
        assertTrue(Backend.shows(appeal.findViewById(R.id.tv_car_type), "蓝色"));
        authenticate(appeal, "张三", "AB12CD");
    }

    @Test
    public void c4AuthenticatesABoundCarFromTheList() throws IOException {
        Backend.signIn(app(), "13800009105", "pwd123");
        bind(new Intent(app(), BindCarActivity.class), "冀C30003", -1);
        ActivityController<CarManagerActivity> list = openList(new Intent(app(), CarManagerActivity.class));
        // The authenticate link sits inside the row and must be visible with a size before it is
        // tapped.
        View authenticate = car(list.get(), "冀C30003").findViewById(R.id.toAuthentication);
        assertTrue(Backend.shows(authenticate, "去认证") && authenticate.getHeight() > 0);
        Backend.tap(authenticate);
        CarAuthenticationActivity screen = Robolectric.buildActivity(CarAuthenticationActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertTrue(Backend.shows(screen.findViewById(R.id.tv_car_num), "冀C30003"));
        authenticate(screen, "赵六", "EF34GH");

        // After authenticating, the list is reloaded, and the row's status and owner name must
        // appear.
        list.pause().stop().restart().start().resume();
        Backend.idleUntil(() -> rows(list.get(), 1).getChildAt(0).findViewById(R.id.tv_status).isShown());
        assertTrue(Backend.shows(rows(list.get(), 1), "车主姓名: 赵六"));
    }

    @Test
    public void authenticationAsksForOwnerFrameNumberAndBothPhotos() throws IOException {
        Backend.signIn(app(), "13800009106", "pwd123");
        CarAuthenticationActivity screen = Robolectric.buildActivity(CarAuthenticationActivity.class,
                new Intent(app(), CarAuthenticationActivity.class)).setup().get();
        View submit = screen.findViewById(R.id.tv_sure);
        // Local checks raise their toast during the tap, so the latest toast is read straight
        // away; only the server's answer below is waited for.
        Backend.tap(submit);
        assertEquals("请输入车主姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("钱七");
        Backend.tap(submit);
        assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_car_number)).setText("JK56LM");
        Backend.tap(submit);
        assertEquals("请选择行驶证照片", ShadowToast.getTextOfLatestToast());
        Backend.pickPhoto(screen, R.id.img_photo01);
        Backend.tap(submit);
        assertEquals("请选择车辆全景照片", ShadowToast.getTextOfLatestToast());
        // opened without a car, it has no plate to send: the server refuses
        Backend.pickPhoto(screen, R.id.img_photo02);
        Backend.tap(submit);
        // The server's refusal leaves the screen open.
        Backend.idleUntil(() -> "车辆认证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void c5ARejectedCarIsCorrectedAndSentAgain() throws IOException {
        Backend.signIn(app(), "13900000002", "123456");
        ActivityController<CarManagerActivity> list = openList(new Intent(app(), CarManagerActivity.class));
        Backend.tap(car(list.get(), "冀J54321"));
        CarBindDetailActivity detail = Robolectric.buildActivity(CarBindDetailActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // This account's car `冀J54321` was rejected, and its detail shows the reason along with a
        // resubmit button.
        assertTrue(Backend.shows(detail.findViewById(R.id.resultCheck), "未通过原因: 行驶证照片不清晰"));
        assertTrue(detail.findViewById(R.id.btSure).isShown());

        // the plate is typed again on the plate pad: province, then letters and digits
        Backend.tap(detail.findViewById(R.id.plateLayout));
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView keys = pad.findViewById(R.id.gv_info);
        shadowOf(keys).performItemClick(3); // 冀
        // Switches the pad from provinces to letters before the next keys are tapped.
        Backend.tap(pad.findViewById(R.id.ry_char));
        for (int key : new int[]{9, 31}) { // J 5
            shadowOf(keys).performItemClick(key);
        }
        Backend.tap(pad.findViewById(R.id.btn_ok));
        // Confirming writes the pad's text to the plate field, here the three characters `冀J5`.
        assertEquals("冀J5", ((TextView) detail.findViewById(R.id.plate)).getText().toString());
        Backend.tap(detail.findViewById(R.id.btSure));
        // A plate that short is refused on resubmit.
        assertEquals("请填写正确的车牌号", ShadowToast.getTextOfLatestToast());

        // the digits tab has the ten digits
        Backend.tap(detail.findViewById(R.id.plateLayout));
        // The pad still holds `冀J5` when it is reopened; keys 4, 3, 2 and 1 on the digits tab add
        // `4321`, giving `冀J54321`.
        Backend.tap(pad.findViewById(R.id.ry_num));
        assertEquals(10, keys.getAdapter().getCount());
        for (int key : new int[]{4, 3, 2, 1}) {
            shadowOf(keys).performItemClick(key);
        }
        Backend.tap(pad.findViewById(R.id.btn_ok));
        assertEquals("冀J54321", ((TextView) detail.findViewById(R.id.plate)).getText().toString());
        EditText frameNumber = detail.findViewById(R.id.frameNumber);
        // A five-character frame number is refused; the six-character `C56D78` below is accepted.
        frameNumber.setText("C56D7");
        Backend.tap(detail.findViewById(R.id.btSure));
        assertEquals("请填写正确的车架号", ShadowToast.getTextOfLatestToast());

        frameNumber.setText("C56D78");
        Backend.pickPhoto(detail, R.id.drivingLicensePic);
        Backend.pickPhoto(detail, R.id.userCarPicture);
        Backend.tap(detail.findViewById(R.id.btSure));
        // The detail closes once the server has taken the resubmission; the list is then reloaded
        // to show the new status.
        Backend.idleUntil(detail::isFinishing);
        list.pause().stop().restart().start().resume();
        Backend.idleUntil(() -> rows(list.get(), 1).getChildAt(0).findViewById(R.id.tv_status).isShown());
    }

    @Test
    public void c6UnbindsAPlateOnLongPress() {
        Backend.signIn(app(), "13800009107", "pwd123");
        bind(new Intent(app(), BindCarActivity.class), "冀D40004", -1);
        CarManagerActivity list = openList(new Intent(app(), CarManagerActivity.class)).get();
        // A second list is loaded before unbinding, so its row still shows the plate afterwards.
        CarManagerActivity stale = openList(new Intent(app(), CarManagerActivity.class)).get();
        View staleRow = rows(stale, 1).getChildAt(0);
        rows(list, 1).getChildAt(0).performLongClick();
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // A successful unbind closes the list that did it.
        Backend.idleUntil(list::isFinishing);
        assertEquals("车辆解绑成功", ShadowToast.getTextOfLatestToast());

        // a list loaded before still shows the plate: unbinding it there fails
        staleRow.performLongClick();
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Backend.idleUntil(() -> "车辆解绑失败".equals(ShadowToast.getTextOfLatestToast()));
        // Unbinding from the outdated list fails at the server and leaves that list open.
        assertFalse(stale.isFinishing());

        // A list loaded after the unbind shows the empty message again.
        CarManagerActivity again = openList(new Intent(app(), CarManagerActivity.class)).get();
        Backend.idleUntil(() -> Backend.shows(again.findViewById(R.id.loadDataLayout), "您还未添加常用车辆"));
    }

    @Test
    public void c7AnotherFlowPicksOneOfMyPlates() {
        Backend.signIn(app(), "13800009108", "pwd123");
        bind(new Intent(app(), BindCarActivity.class), "冀E50005", 1);
        // as the card purchase and the share booking ask for a plate
        CarManagerActivity list = openList(new Intent(app(), CarManagerActivity.class).putExtra("buyCardFlag", 1)).get();
        Backend.tap(car(list, "冀E50005"));
        // The result code is 100, and `plateColor` is the string `"1"`, matching the colour row
        // chosen when binding.
        assertEquals(100, shadowOf(list).getResultCode());
        assertEquals("冀E50005", shadowOf(list).getResultIntent().getStringExtra("plate"));
        assertEquals("1", shadowOf(list).getResultIntent().getStringExtra("plateColor"));
        assertTrue(list.isFinishing());
    }

    /** Fills owner and frame number, picks both photos and submits; the screen closes once the server took it. */
    private static void authenticate(CarAuthenticationActivity screen, String owner, String frameNumber) throws IOException {
        ((EditText) screen.findViewById(R.id.et_name)).setText(owner);
        ((EditText) screen.findViewById(R.id.et_car_number)).setText(frameNumber);
        Backend.pickPhoto(screen, R.id.img_photo01);
        Backend.pickPhoto(screen, R.id.img_photo02);
        Backend.tap(screen.findViewById(R.id.tv_sure));
        Backend.idleUntil(screen::isFinishing);
    }
}
