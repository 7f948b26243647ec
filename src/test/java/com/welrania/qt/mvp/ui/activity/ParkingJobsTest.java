/*
 * Covers parking records, bills, orders, arrears and payment by building screens with Robolectric
 * against the shared Backend and waiting on what they show. Many flows start at
 * HomeParkCarFragment, hosted in a bare FragmentActivity; payFromHomeCard and orderFromHomeCard
 * chain its pay button into the bill screen and then to the pay screen's intent, from which later
 * screens are opened. List checks go through laidOut, which measures and lays a list out at a
 * fixed size so that its rows exist and have widths. tapForToast resets ShadowToast before each
 * click, so a toast left from an earlier step cannot satisfy the check.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.parkingwang.keyboard.view.InputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.ui.fragment.HomeParkCarFragment;
import com.welrania.qt.mvp.ui.fragment.ParkLotFragment;
import com.welrania.qt.mvp.ui.fragment.RoadParkFragment;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

import me.jessyan.art.mvp.Message;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Parking records, orders and payment (P1-P11). */
@RunWith(RobolectricTestRunner.class)
public class ParkingJobsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the screen is fully started
     * when the test reads it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at exactly 480 by 1600 pixels makes the RecyclerView create and
        // size its row views now, so getChildAt and getWidth give real values.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static View row(RecyclerView list, int id) {
        // Looks only inside the first row; laying out first makes row 0 exist whenever the adapter
        // holds an item.
        return laidOut(list).getChildAt(0).findViewById(id);
    }

    /** The first row's button of this id as a person sees it: shown, with a size and its word. */
    private static View button(RecyclerView list, int id, String word) {
        View button = row(list, id);
        // A width of 0 fails even when the word is right, which catches a button that is present
        // but not laid out.
        assertTrue(word, button.getWidth() > 0 && Backend.shows(button, word));
        return button;
    }

    private static String tapForToast(View view) {
        // Reset first, so the wait below ends on the toast this click raises and not on one left
        // from before.
        ShadowToast.reset();
        view.performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog tip() {
        // getShownDialogs can include dialogs that have since closed; the isShowing check skips
        // them, and null means no such dialog is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialogCustom && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Signs in and shows the Home parking card until it names the plate. */
    private static FragmentActivity homeCard(String phone, String plate) {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone, "123456");
        // A bare FragmentActivity hosts the fragment, so the Home card is tested without the app's
        // home screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist right after this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeParkCarFragment.newInstance()).commitNow();
        TextView shown = host.findViewById(R.id.tv_plate);
        // The wait ends only when this exact plate is shown, which confirms that this member's
        // parking has loaded.
        Backend.idleUntil(() -> plate.equals(shown.getText().toString()));
        return host;
    }

    /** The intent of the Home parking card's pay button. */
    private static Intent payFromHomeCard(String phone, String plate) {
        FragmentActivity host = homeCard(phone, plate);
        host.findViewById(R.id.bt_pay).performClick();
        // Returns the intent the pay button started and removes it from the shadow's queue.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Confirms the bill that the Home card opens, which creates an unpaid order; the pay screen's intent. */
    private static Intent orderFromHomeCard(String phone, String plate) {
        ParkCarOrdersActivity bill = open(ParkCarOrdersActivity.class, payFromHomeCard(phone, plate));
        // The bill's plate row names the plate only once the bill has loaded, so sure is tapped
        // after that.
        Backend.idleUntil(() -> plate.equals(((SuperTextView) bill.findViewById(R.id.tv_car_plate)).getRightString()));
        bill.findViewById(R.id.sure).performClick();
        // peekNextStartedActivity waits without taking the intent; the next line then takes it.
        Backend.idleUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        return shadowOf(bill).getNextStartedActivity();
    }

    @Test
    public void homeCardShowsTheCurrentParkingAndOpensItsBillWhereATouchPicksACoupon() {
        // the seeded member's car 冀J12345 is parked on a road section; the member has a 2.00 voucher and a free parking
        Intent bill = payFromHomeCard("13900000001", "冀J12345");
        assertEquals(ParkCarOrdersActivity.class.getName(), bill.getComponent().getClassName());
        // The Home card sends fromPage 0; the record-detail checks below compare fromPage the same
        // way.
        assertEquals(0, bill.getIntExtra("fromPage", -1));

        // a touch on the coupon row as the screen opens, before the bill has arrived, offers none
        ActivityController<ParkCarOrdersActivity> opening = Robolectric.buildActivity(ParkCarOrdersActivity.class, bill).create();
        ShadowToast.reset();
        Backend.tap(opening.get().findViewById(R.id.tv_coupon));
        assertEquals("暂无可用优惠券", ShadowToast.getTextOfLatestToast());
        // The rest of the lifecycle is then run by hand, in the same order setup uses.
        ParkCarOrdersActivity screen = opening.start().postCreate(null).resume().visible().get();
        // The fee row reading 2.00元 marks the bill as loaded.
        Backend.idleUntil(() -> "2.00元".equals(((SuperTextView) screen.findViewById(R.id.park_price)).getRightString()));
        Backend.tap(screen.findViewById(R.id.tv_coupon));
        // Reset after the sheet opens, so the check reads only the toast from the pick.
        ShadowToast.reset();
        Backend.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2.00元");
        assertEquals("选择优惠券成功", ShadowToast.getTextOfLatestToast());
        // A 2.00 voucher against a 2.00 fee leaves ￥0.00 to pay.
        assertEquals("2.00", ((SuperTextView) screen.findViewById(R.id.tv_coupon)).getRightString());
        assertEquals("￥0.00", ((SuperTextView) screen.findViewById(R.id.pay_num)).getRightString());
        // picking closes the sheet; opened again, its 确定 closes it as well
        Backend.tap(screen.findViewById(R.id.tv_coupon));
        // The sheet is taken before the touch, so the same dialog can be checked as closed
        // afterwards.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Backend.touch(sheet.getWindow().getDecorView(), "确定");
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aCouponPickedOnTheBillIsTakenOffTheOrder() {
        // 冀J11111 owes 3.00 on 解放路; its member has a 1.00 voucher
        ParkCarOrdersActivity bill = open(ParkCarOrdersActivity.class, payFromHomeCard("13900000061", "冀J11111"));
        // A fee of 3.00 minus the 1.00 voucher leaves ￥2.00; that reduced amount, not the fee,
        // must reach the order passed to the pay screen.
        Backend.idleUntil(() -> "3.00元".equals(((SuperTextView) bill.findViewById(R.id.park_price)).getRightString()));
        Backend.tap(bill.findViewById(R.id.tv_coupon));
        Backend.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.00元");
        assertEquals("￥2.00", ((SuperTextView) bill.findViewById(R.id.pay_num)).getRightString());
        bill.findViewById(R.id.sure).performClick();
        Backend.idleUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        assertEquals("2.00", ((BoPostpaidDto) shadowOf(bill).getNextStartedActivity().getSerializableExtra("boPostpaidDto")).getPayMoney());
    }

    @Test
    public void homeCardSwitchesBetweenParkedCars() {
        // 冀J77777 and 冀J99999 of the same member are both parked
        FragmentActivity host = homeCard("13900000041", "冀J77777");
        // tv_switch opens the car picker for a result.
        host.findViewById(R.id.tv_switch).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        SelectCarActivity cars = open(SelectCarActivity.class, picker.intent);
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        // Row 1 of the picker is the member's other parked plate.
        View second = laidOut(list).getChildAt(1);
        assertTrue(Backend.shows(second, "冀J99999"));
        second.performClick();
        // Replays the picker's result into the host so the fragment shows the chosen plate.
        shadowOf(host).receiveResult(picker.intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertEquals("冀J99999", ((TextView) host.findViewById(R.id.tv_plate)).getText().toString());
    }

    @Test
    public void billShowsTheFeeAndTimeAndRefusesARecordThatNeedsNoPayment() {
        // 冀J77777 parked 20 minutes ago on 新华路 (2.00 the first hour); its record is not in a payable state (1)
        ParkCarOrdersActivity bill = open(ParkCarOrdersActivity.class, payFromHomeCard("13900000041", "冀J77777"));
        SuperTextView fee = bill.findViewById(R.id.park_price);
        Backend.idleUntil(() -> "2.00元".equals(fee.getRightString()));
        // The pattern 2\d分钟 accepts any time from 20 to 29 minutes, so the check holds while the
        // minutes tick on during the run.
        assertTrue(((SuperTextView) bill.findViewById(R.id.tv_charging_time)).getRightString().matches("2\\d分钟"));
        assertEquals("暂无可用优惠券", tapForToast(bill.findViewById(R.id.tv_coupon)));
        // Both the coupon tap and the sure tap must raise their own toast; the bill itself stays
        // open.
        assertEquals("该订单暂不需要支付", tapForToast(bill.findViewById(R.id.sure)));
    }

    @Test
    public void payForAnotherPlateThroughTheBillToThePayScreenThenCancelTheOrder() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700001010", "123456");
        PaymentOthers1Activity others = Robolectric.buildActivity(PaymentOthers1Activity.class, new Intent()
                .putExtra("plate", "冀J66666").putExtra("plateColor", "0")).setup().visible().get();
        ((SmartRefreshLayout) others.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        RecyclerView list = others.findViewById(R.id.recyclerView);
        // Waits for one bound row, because the touch below needs that row's button on screen.
        Backend.idleUntil(() -> list.getChildCount() == 1);
        Backend.touch(list, "去缴费");

        ParkCarOrdersActivity bill = open(ParkCarOrdersActivity.class, shadowOf(others).getNextStartedActivity());
        Backend.idleUntil(() -> "冀J66666".equals(((SuperTextView) bill.findViewById(R.id.tv_car_plate)).getRightString()));
        bill.findViewById(R.id.sure).performClick();
        Backend.idleUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent pay = shadowOf(bill).getNextStartedActivity();
        // An order for another plate carries type 1; the Home card's own order below carries 0.
        assertEquals(1, ((BoPostpaidDto) pay.getSerializableExtra("boPostpaidDto")).getType());
        UserPayActivity payScreen = open(UserPayActivity.class, pay);
        // The pay screen refuses to continue with this order; only its toast is checked.
        assertEquals("暂时无法继续支付操作", tapForToast(payScreen.findViewById(R.id.bt_play)));

        // the order is unpaid now: a second one is refused (510104) with a tip that leads to the orders
        bill.findViewById(R.id.sure).performClick();
        Backend.idleUntil(() -> tip() != null);
        // The tip's confirm button starts the order list from the bill, which is then built from
        // that intent.
        tip().findViewById(R.id.tv_sure).performClick();
        MyOrderActivity orders = open(MyOrderActivity.class, shadowOf(bill).getNextStartedActivity());
        RecyclerView unpaid = orders.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getItemCount() == 1);
        // Cancelling the one unpaid order must toast success.
        assertEquals("取消业务订单成功", tapForToast(row(unpaid, R.id.tv_cancel)));
    }

    @Test
    public void payForOthersWantsAWholePlateAndShowsAPlateWithoutParking() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700001010", "123456");
        PaymentOthersActivity entry = open(PaymentOthersActivity.class, new Intent().putExtra("fromPage", 0));
        InputView input = entry.findViewById(R.id.inputPlate);
        // A five-character plate is refused with a toast before anything is sent.
        input.setText("冀J555");
        assertEquals("请输入正确的车牌号!", tapForToast(entry.findViewById(R.id.superButton)));
        // The full seven-character plate is accepted and opens the list for that plate.
        input.setText("冀J55555");
        Backend.tap(entry.findViewById(R.id.superButton));
        PaymentOthers1Activity others = open(PaymentOthers1Activity.class, shadowOf(entry).getNextStartedActivity());
        ((SmartRefreshLayout) others.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        TextView plate = others.findViewById(R.id.tvPlate);
        Backend.idleUntil(() -> "冀J55555".equals(plate.getText().toString()));
        // llyEmpty shows for a plate that is not parked anywhere.
        assertTrue(others.findViewById(R.id.llyEmpty).isShown());
    }

    @Test
    public void paymentResultShowsTheAmountAndClosesThePayChain() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000021", "123456");
        // Only a pay amount is set; the result screen must show 5.50 as 5.5.
        BoPostpaidDto due = new BoPostpaidDto();
        due.setPayMoney("5.50");
        UserPayActivity payScreen = open(UserPayActivity.class, new Intent().putExtra("boPostpaidDto", due));
        Message paid = Message.a(payScreen);
        paid.a = 40;
        // The message goes straight into handleMessage, with no payment request made; the next
        // started screen must be the result screen.
        payScreen.handleMessage(paid);
        PayResultActivity result = open(PayResultActivity.class, shadowOf(payScreen).getNextStartedActivity());
        assertEquals("(支付5.5元)", ((TextView) result.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("请于15分钟内离开,避免产生更多停车费", ((TextView) result.findViewById(R.id.tvInfo)).getText().toString());
        Backend.tap(result.findViewById(R.id.sure));
        assertTrue(result.isFinishing());
        // Tapping sure on the result screen closes the pay screen as well.
        assertTrue(payScreen.isFinishing());
    }

    @Test
    public void arrearsAddUpTheTickedRecordsRefuseZeroAndGoToThePayScreen() {
        // 冀J88888 owes 4.00 (3 h on 解放路) and 3.00 (2 h on 新华路)
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000031", "123456");
        ArrearsPayActivity arrears = open(ArrearsPayActivity.class, new Intent());
        RecyclerView list = arrears.findViewById(R.id.recyclerView);
        // the screen asks for the arrears as it opens; a pull asks again
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        SmartRefreshLayout pull = arrears.findViewById(R.id.swipeRefreshLayout);
        pull.autoRefresh();
        // Also waits for the refresh to end, so the count is read from the second load and not the
        // first.
        Backend.idleUntil(() -> !pull.isRefreshing() && list.getAdapter().getItemCount() == 1);
        // The group's 7.00 is its 4.00 and 3.00 records added together.
        assertTrue(Backend.shows(laidOut(list).getChildAt(0), "欠费:7.00元"));
        // Nothing is ticked yet, so the total is 0 and paying is refused.
        assertEquals("补缴金额不能为0元", tapForToast(arrears.findViewById(R.id.llyPay)));

        // Tapping the group expands it: one group plus its two records makes three items.
        list.getChildAt(0).performClick();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Child 1 is the first record under the group; ticking it selects the 4.00 record.
        View tick = laidOut(list).getChildAt(1).findViewById(R.id.checkGroupItem);
        assertTrue(tick.isShown() && tick.getWidth() > 0);
        tick.performClick();
        assertEquals("共1条", ((TextView) arrears.findViewById(R.id.tvTotalNum)).getText().toString());
        assertEquals("共计:4.00元", ((TextView) arrears.findViewById(R.id.price)).getText().toString());
        // With one record ticked, the first checkAll tap clears every tick.
        Backend.tap(arrears.findViewById(R.id.checkAll));
        assertEquals("共0条", ((TextView) arrears.findViewById(R.id.tvTotalNum)).getText().toString());
        // The second tap ticks both records: 4.00 + 3.00 = 7.00.
        Backend.tap(arrears.findViewById(R.id.checkAll));
        assertEquals("共2条", ((TextView) arrears.findViewById(R.id.tvTotalNum)).getText().toString());
        assertEquals("共计:7.00元", ((TextView) arrears.findViewById(R.id.price)).getText().toString());

        Backend.tap(arrears.findViewById(R.id.llyPay));
        Intent pay = shadowOf(arrears).getNextStartedActivity();
        // The ids string ends with a comma after its last id.
        assertEquals("AR冀J88888,", pay.getStringExtra("arrearsIds"));
        BoPostpaidDto due = (BoPostpaidDto) pay.getSerializableExtra("boPostpaidDto");
        // An arrears payment carries type 4 and the ticked total as its amount.
        assertEquals(4, due.getType());
        assertEquals("7.00", due.getPayMoney());

        // by plate: a plate without arrears
        ArrearsPayActivity byPlate = open(ArrearsPayActivity.class, new Intent().putExtra("plate", "冀J12345").putExtra("plateColor", "0"));
        ((SmartRefreshLayout) byPlate.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // No rows ever arrive, so the wait is on the empty-state text.
        Backend.idleUntil(() -> Backend.shows(byPlate.findViewById(R.id.loadDataLayout), "暂无数据"));
    }

    @Test
    public void twoGroupsOpenedBeforeTheirArrearsArriveEachShowTheirOwn() {
        // 冀J11111 owes on 解放路, 冀J22222 on 新华路
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000061", "123456");
        ArrearsPayActivity arrears = open(ArrearsPayActivity.class, new Intent());
        RecyclerView list = arrears.findViewById(R.id.recyclerView);
        // Two groups, one for each owing plate.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Both groups are tapped before either one's records return, so each answer must land
        // under the group that asked for it.
        laidOut(list).getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        // Two groups plus one record each makes four items: the record at 1 sits under group 0 and
        // the one at 3 under group 1.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(Backend.shows(laidOut(list).getChildAt(1), "解放路路段"));
        assertTrue(Backend.shows(list.getChildAt(3), "新华路路段"));
    }

    /** Refreshes the record tab of this type until it lists so many records and taps the one that names the place; the detail screen's intent. */
    private static Intent record(ParkingRecordActivity records, Class<?> tab, int count, String place) {
        // If several fragments match, the view of the last one is used.
        View page = null;
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                page = fragment.getView();
            }
        }
        ((SmartRefreshLayout) page.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == count);
        // Every row that names the place is clicked, so the place should name exactly one row; the
        // first intent started is returned.
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            if (Backend.shows(list.getChildAt(i), place)) {
                list.getChildAt(i).performClick();
            }
        }
        return shadowOf(records).getNextStartedActivity();
    }

    private static void showsDetail(Intent intent, int fromPage, String place) {
        assertEquals(fromPage, intent.getIntExtra("fromPage", -1));
        // Reset so a toast from an earlier step cannot be taken for one from this detail.
        ShadowToast.reset();
        ParkRecordDetailActivity detail = open(ParkRecordDetailActivity.class, intent);
        assertEquals(place, ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView payments = detail.findViewById(R.id.recyclerView);
        // The detail lists a single payment for the record.
        Backend.idleUntil(() -> payments.getAdapter().getItemCount() == 1);
    }

    @Test
    public void parkingRecordsByRoadAndByLotOpenTheirDetails() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000031", "123456");
        ParkingRecordActivity records = open(ParkingRecordActivity.class, new Intent());
        // newest first: yesterday's ten minutes on 解放路 left no payment
        Intent unpaid = record(records, RoadParkFragment.class, 2, "解放路路段");
        open(ParkRecordDetailActivity.class, unpaid);
        // The record with no payment raises this toast instead of listing payments.
        Backend.idleUntil(() -> "暂没有历史停车记录".equals(ShadowToast.getTextOfLatestToast()));
        // The road tab is refreshed again before this second record is picked.
        showsDetail(record(records, RoadParkFragment.class, 2, "新华路路段"), 0, "新华路路段");
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Switching to page 1 and idling lets the lot tab's fragment make its view before record()
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        showsDetail(record(records, ParkLotFragment.class, 1, "颐和商场停车场"), 1, "颐和商场停车场");

        // A member with no parking records; the new screen's empty state is checked.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000001", "123456");
        ParkingRecordActivity none = open(ParkingRecordActivity.class, new Intent());
        ((SmartRefreshLayout) none.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        Backend.idleUntil(() -> Backend.shows(none.findViewById(R.id.loadDataLayout), "暂无数据"));
    }

    @Test
    public void payAnUnpaidParkingOrderFromTheOrderList() {
        // Creates an unpaid order through the bill and keeps its dto to compare with what the
        // order list sends.
        BoPostpaidDto ordered = (BoPostpaidDto) orderFromHomeCard("13900000031", "冀J88888").getSerializableExtra("boPostpaidDto");
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        RecyclerView unpaid = orders.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getItemCount() == 1);
        // The button must show 去支付 and have a width before it is clicked.
        button(unpaid, R.id.tv_btn, "去支付").performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        BoPostpaidDto due = (BoPostpaidDto) pay.getSerializableExtra("boPostpaidDto");
        assertEquals(0, due.getType());
        // The order list must send the same order code that the bill created.
        assertEquals(ordered.getBoPostpaidCode(), due.getBoPostpaidCode());
        UserPayActivity payScreen = open(UserPayActivity.class, pay);
        // The pay screen shows the amount exactly as the dto's string holds it.
        assertEquals(ordered.getPayMoney(), ((TextView) payScreen.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    @Test
    public void cancelAndDeleteAnOrderAmongTheOrdersByType() {
        // Only creating the order matters here; the returned pay intent is unused.
        orderFromHomeCard("13900000001", "冀J12345");
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the orders lists them by type; its three entries arrive together.
        RecyclerView types = orders.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> types.getAdapter().getItemCount() == 3);
        // the three types show together; 月卡, the third, opens the monthly-card orders
        Backend.touch(types, "月卡");
        // The 月卡 entry opens its list with fromPage 3.
        assertEquals(3, shadowOf(orders).getNextStartedActivity().getIntExtra("fromPage", 0));
        Backend.touch(types, "道路停车");

        // the roadside orders
        OrderRecordActivity roadside = open(OrderRecordActivity.class, shadowOf(orders).getNextStartedActivity());
        RecyclerView list = roadside.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The single roadside order is cancelled from the first list opened.
        assertEquals("取消业务订单成功", tapForToast(button(list, R.id.tv_cancel, "取消")));
        // opened again, the cancelled order reads nothing paid
        RecyclerView again = open(OrderRecordActivity.class, roadside.getIntent()).findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> again.getAdapter().getItemCount() == 1);
        // The cancelled order now shows 0.00 paid.
        assertTrue(Backend.shows(row(again, R.id.tv_call_phone), "实付: 0.00"));
        // Deleting goes back to the first list, and the tip dialog must confirm it.
        button(list, R.id.tv_delete, "删除").performClick();
        assertEquals("删除成功", tapForToast(tip().findViewById(R.id.tv_sure)));
        // Once deletion is confirmed, the first list empties without a reload.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
