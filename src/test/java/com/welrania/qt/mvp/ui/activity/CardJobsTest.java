/*
 * Drives the card screens end to end under Robolectric against Backend. Each test signs a member
 * in, builds screens, taps views and polls with Backend.idleUntil before asserting on shown text,
 * toasts and dialogs. One screen reaches the next through the intent its host starts: next() takes
 * that intent and builds the following screen, and receiveResult carries a picker screen's result
 * back by hand. Backend.start runs once for the whole class and Backend.settle after every test,
 * so all tests share one backend and each signs in again.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.BoCardDto;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.ui.utils.ClickUtils;
import com.welrania.qt.mvp.ui.widget.SearchEditText;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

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
import org.robolectric.util.ReflectionHelpers;

/** Monthly cards, club cards and coupons (M1-M7, W8). 13900000021 is this area's member (a plate, a wallet, pay password 135790). */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    /**
     * Runs once before any test in the class; sign-in and all data below rely on it.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void settle() {
        // JUnit runs @After methods after every test, whether it passed or failed, so this runs
        // even when an assertion stops a test early.
        Backend.settle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** All the shown text in the view and below it. */
    private static String text(View v) {
        StringBuilder all = new StringBuilder();
        // A TextView counts only when isShown, which needs it and every ancestor visible, so gone
        // labels add nothing. Each text ends with a newline, so a single label reads as its text
        // followed by a newline.
        if (v instanceof TextView && v.isShown()) {
            all.append(((TextView) v).getText()).append('\n');
        }
        // Children are visited in order, depth first, so text comes out in view-tree order; for a
        // view that is not a ViewGroup the instanceof check ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** Starts the screen once its host has started it. */
    private static <T extends Activity> T next(Activity host, Class<T> screen) {
        // A one-slot array lets the lambda keep the intent, because a lambda cannot assign a local
        // variable.
        Intent[] started = new Intent[1];
        Backend.idleUntil(() -> {
            // getNextStartedActivity removes the intent it returns from the shadow's queue, so
            // intents for other screens are taken and dropped while this waits.
            Intent intent = shadowOf(host).getNextStartedActivity();
            // Matching by class name skips any other screen the host started; once matched,
            // started[0] stays set even if later polls return null.
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        // The screen is built with the very intent its host sent, so its extras reach it; setup
        // runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Pulls the list down and waits for its rows. */
    private static RecyclerView pull(Activity screen, int count) {
        ((SmartRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // autoRefresh only starts the refresh; rows then waits for the result.
        return rows(screen, count);
    }

    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Needs an exact item count and at least one child view, so a list whose data has arrived
        // but whose rows are not yet bound keeps the wait going.
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0);
        return rows;
    }

    /** Taps the pay button as a user does a second or more after the last pay tap (ClickUtils drops faster ones). */
    private static void tapPay(Activity pay) {
        // The field is set by reflection, so its name must match the one in ClickUtils exactly; a
        // renamed field breaks this helper at run time, not at compile time.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        Backend.tap(pay.findViewById(R.id.bt_play));
    }

    /** Taps a row's button as a person does: by the word it shows, laid out with a size. */
    private static void tapButton(View row, int button, String word) {
        View shown = row.findViewById(button);
        // The word is the assertion message, so a failure names the button that was missing,
        // showed another word or had no height yet.
        assertTrue(word, Backend.shows(shown, word) && shown.getHeight() > 0);
        Backend.tap(shown);
    }

    private static String toast() {
        // Returns the newest toast text, or null if none has been shown; it is not cleared between
        // steps, so each check reads whichever toast came last.
        return ShadowToast.getTextOfLatestToast();
    }

    /** My monthly cards as the wallet's "月卡" opens them. */
    private static MonthlyCardActivity monthlyCards() {
        // Each call builds a new screen from an explicit intent, independent of any earlier one.
        return Robolectric.buildActivity(MonthlyCardActivity.class, new Intent(app(), MonthlyCardActivity.class)).setup().get();
    }

    /** The card shop as the monthly cards' "购买月卡" opens it, pulled down. */
    private static BuyCardActivity shop(int count) {
        MonthlyCardActivity cards = monthlyCards();
        // The shop is reached through the cards screen's own link, so next() picks up the intent
        // that screen starts instead of building the shop directly.
        Backend.tap(cards.findViewById(R.id.tv_buy_card));
        BuyCardActivity shop = next(cards, BuyCardActivity.class);
        // The returned shop already holds count rows, so callers can read them at once.
        pull(shop, count);
        return shop;
    }

    /** Pays the order screen's order from the wallet with this pay password; returns the pay screen. */
    static CardPayActivity payFromWallet(BuyCardOrderActivity order, String payPwd) {
        Backend.tap(order.findViewById(R.id.superButton));
        CardPayActivity pay = next(order, CardPayActivity.class);
        // Waits until the wallet label shows an amount ending in .00, that is until the balance
        // has loaded, before the pay tap.
        Backend.idleUntil(() -> text(pay.findViewById(R.id.tv_wallet)).contains(".00"));
        tapPay(pay);
        // The password box is looked up in the latest dialog, so the password dialog must be the
        // last one shown after the pay tap.
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.password);
        password.setText(payPwd);
        // Only text is entered, with no confirm tap; the wait ends once the bottom bar is visible.
        // The wrong-password test also comes through here, so callers check the outcome
        // themselves.
        Backend.idleUntil(() -> pay.findViewById(R.id.lly_bottom).getVisibility() == View.VISIBLE);
        return pay;
    }

    @Test
    public void m1BrowsesAndSearchesCardsByCarPark() {
        Backend.signIn(app(), "13800011101", "pwd123");
        BuyCardActivity shop = shop(4);
        // The list's text is also the message, so a failure prints what the shop actually showed.
        assertTrue(text(shop.findViewById(R.id.recyclerView)), text(shop.findViewById(R.id.recyclerView)).contains("￥150.00"));
        ShadowActivity shadow = shadowOf(shop);
        Backend.tap(shop.findViewById(R.id.llyTop));
        // getNextStartedActivityForResult keeps the request intent, which receiveResult needs
        // later to match the reply to this request.
        Intent search = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BuyCardSearchActivity.class.getName(), search.getComponent().getClassName());
        // part of a park's name finds the range that holds it, and picking the range lists its card
        BuyCardSearchActivity byName = Robolectric.buildActivity(BuyCardSearchActivity.class, search).setup().get();
        SearchEditText words = byName.findViewById(R.id.searchEditText);
        words.setText("新华");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as a press of the keyboard's search
        // key.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView ranges = rows(byName, 1);
        assertEquals("解放路路段/新华路路段\n", text(ranges));
        Backend.tap(ranges.getChildAt(0));
        // The search screen's result code and intent are handed to the shop by hand, because
        // separately built Robolectric activities do not pass results to each other.
        shadow.receiveResult(search, shadowOf(byName).getResultCode(), shadowOf(byName).getResultIntent());
        RecyclerView rows = rows(shop, 1);
        assertTrue(text(rows).contains("适用范围: 解放路路段/新华路路段"));

        // A reply built by hand, with result code 100 and a range name the backend does not know,
        // leaves the shop empty; the wait is on the empty-state text because no rows ever arrive.
        shadow.receiveResult(search, 100, new Intent().putExtra("item", "无此路段"));
        Backend.idleUntil(() -> text(shop.findViewById(R.id.loadDataLayout)).contains("暂无数据"));
    }

    @Test
    public void m2m3m5w8BuysAMonthlyCardForMyPlateAndPaysFromTheWallet() {
        Backend.signIn(app(), "13900000021", "123456");
        BuyCardActivity shop = shop(4);
        tapButton(rows(shop, 4).getChildAt(0), R.id.tvBuy, "购买");
        BuyCardSelectActivity select = next(shop, BuyCardSelectActivity.class);

        // The form is checked in order: an empty name is reported before a missing plate, so each
        // tap shows only the first missing field.
        Backend.tap(select.findViewById(R.id.superButton));
        assertEquals("请输入车主姓名", toast());
        ((EditText) select.findViewById(R.id.et_name)).setText("赵强");
        Backend.tap(select.findViewById(R.id.superButton));
        assertEquals("请先选择绑定车辆", toast());

        // the plate is picked from my plates
        Backend.tap(select.findViewById(R.id.sexLayout));
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("buyCardFlag", 0));
        CarManagerActivity plates = Robolectric.buildActivity(CarManagerActivity.class, pick).setup().get();
        View car = pull(plates, 1).getChildAt(0);
        assertTrue(Backend.shows(car, "冀K10001") && car.getHeight() > 0);
        Backend.tap(car);
        // Tapping the plate row sets the plate screen's result; replaying it into the form fills
        // tv_bind_car.
        shadowOf(select).receiveResult(pick, shadowOf(plates).getResultCode(), shadowOf(plates).getResultIntent());
        assertEquals("冀K10001", ((TextView) select.findViewById(R.id.tv_bind_car)).getText().toString());

        // the start date, tomorrow, from the picker limited to 30 days; the server finds no conflict
        Calendar start = Calendar.getInstance();
        // Tomorrow, so the chosen day falls inside the picker's range; the assertion below checks
        // that the maximum date lies past it.
        start.add(Calendar.DAY_OF_MONTH, 1);
        Backend.tap(select.findViewById(R.id.rlyTime));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.getDatePicker().getMaxDate() > start.getTimeInMillis());
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work queued by the positive button run before tv_valid
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        assertEquals(day.format(start.getTime()), ((TextView) select.findViewById(R.id.tv_valid)).getText().toString());

        // the range dialog shows the expiry one month on
        Backend.tap(select.findViewById(R.id.superButton));
        View range = ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_time).getRootView();
        // The same Calendar now moves on one month to give the expected expiry. Calendar clamps
        // the day, so a start on the 31st that is followed by a 30-day month expects the 30th.
        start.add(Calendar.MONTH, 1);
        assertTrue(text(range), text(range).contains("到期时间:" + day.format(start.getTime())));
        Backend.tap(range.findViewById(R.id.tv_sure));
        BuyCardOrderActivity order = next(select, BuyCardOrderActivity.class);
        assertTrue(text(order.findViewById(R.id.tv_car_num)).contains("冀K10001"));

        CardPayActivity pay = payFromWallet(order, "135790");
        assertTrue(text(pay.findViewById(R.id.tv_price)).contains("150.00"));
        Backend.tap(pay.findViewById(R.id.sure));
        // A single tap on sure must close the pay, select and order screens together, not only the
        // pay screen.
        assertTrue(pay.isFinishing() && select.isFinishing() && order.isFinishing());

        // the card is among my monthly cards; its range opens the range list
        MonthlyCardActivity cards = monthlyCards();
        View card = rows(cards, 1).getChildAt(0);
        // start now holds the expiry computed above, which must match the card's expiry text.
        assertTrue(text(card).contains("冀K10001") && text(card).contains("月卡") && text(card).contains("到期时间: " + day.format(start.getTime())));
        Backend.tap(card);
        LookRangeActivity look = next(cards, LookRangeActivity.class);
        assertEquals(1, ((RecyclerView) look.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(text(look.findViewById(R.id.recyclerView)).contains("解放路路段"));

        // a second card for the same days conflicts
        select.onResult(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Calendar.getInstance().getTime()), "");
        // The conflict appears in a dialog, so the wait reads the latest dialog's decor view
        // rather than the activity.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("有冲突"));
    }

    @Test
    public void m4ExpiredCardsAreListedApart() {
        Backend.signIn(app(), "13900000021", "123456");
        // an order for a season card that began and ended long ago, paid
        Intent intent = new Intent(app(), BuyCardOrderActivity.class)
                .putExtra("item", new Gson().fromJson("{code:'C02',price:'420.00',range:'解放路路段',type:'2'}", CardDto.class))
                .putExtra("car", "冀K10001").putExtra("time", "2020-01-05").putExtra("plateColor", "0").putExtra("owenerName", "赵强");
        // The order screen is built directly from these extras, bypassing the shop and the form;
        // the paid card began on a past date, so it should appear among the expired cards.
        payFromWallet(Robolectric.buildActivity(BuyCardOrderActivity.class, intent).setup().get(), "135790");

        MonthlyCardActivity cards = monthlyCards();
        Backend.tap(cards.findViewById(R.id.tv_expired_card));
        ExpiredCardActivity expired = next(cards, ExpiredCardActivity.class);
        // the screen asks for its first page by itself; a pull asks again
        rows(expired, 1);
        // The expected expiry is three months after the time extra given to the order, on the same
        // day of the month.
        String row = text(pull(expired, 1));
        assertTrue(row, row.contains("季卡") && row.contains("到期时间: 2020-04-05"));
    }

    @Test
    public void cardPayChecksTheBalanceThePayPasswordAndAnUnpaidAlipay() {
        Backend.signIn(app(), "13900000021", "123456");
        // An order code the backend does not hold and a price above any balance; the low-balance
        // toast comes at the pay tap itself, before any password is asked for.
        BoCardDto dear = new BoCardDto();
        dear.setBoCardCode("BC-NONE");
        dear.setPayMoney("99999.00");
        CardPayActivity pay = Robolectric.buildActivity(CardPayActivity.class,
                new Intent(app(), CardPayActivity.class).putExtra("boCardDto", dear)).setup().get();
        Backend.idleUntil(() -> text(pay.findViewById(R.id.tv_wallet)).contains(".00"));
        tapPay(pay);
        assertEquals("余额不足,请充值", toast());

        Intent intent = new Intent(app(), BuyCardOrderActivity.class)
                .putExtra("item", new Gson().fromJson("{code:'C01',price:'150.00',range:'解放路路段',type:'1'}", CardDto.class))
                .putExtra("car", "冀K10001").putExtra("time", "2021-03-01").putExtra("plateColor", "0").putExtra("owenerName", "赵强");
        BuyCardOrderActivity order = Robolectric.buildActivity(BuyCardOrderActivity.class, intent).setup().get();
        // A wrong pay password: payFromWallet still returns once the bottom bar shows, and tapping
        // sure must then leave the screen open.
        CardPayActivity refused = payFromWallet(order, "000000");
        Backend.tap(refused.findViewById(R.id.sure));
        assertFalse(refused.isFinishing());

        // Alipay's stand-in answers unpaid: the screen stays on its choice
        CardPayActivity alipay = Robolectric.buildActivity(CardPayActivity.class, refused.getIntent()).setup().get();
        Backend.tap(alipay.findViewById(R.id.tv_aplay));
        tapPay(alipay);
        // Runs two seconds of main-looper time so that delayed work from the unpaid answer has run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The bottom bar stays gone, unlike a wallet payment, where payFromWallet waits for it to
        // show.
        assertEquals(View.GONE, alipay.findViewById(R.id.lly_bottom).getVisibility());
    }

    @Test
    public void m6m7ClubCardsAreDemoDataAndCouponsOpenMyCoupons() {
        Backend.signIn(app(), "13900000001", "123456");
        ClubCardListActivity club = Robolectric.buildActivity(ClubCardListActivity.class,
                new Intent(app(), ClubCardListActivity.class)).setup().visible().get();
        // Fragment 0 is the cards page; its view is taken once and reused for every check below.
        View cardsPage = club.getSupportFragmentManager().getFragments().get(0).getView();
        ((SmartRefreshLayout) cardsPage.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Here the wait is a fixed two seconds of looper time, not a poll on the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView cards = cardsPage.findViewById(R.id.recyclerView);
        assertEquals(4, cards.getAdapter().getItemCount());
        // a card's 封存 asks first; its 续费 and an offered card's 购买 open the pay screen
        tapButton(cards.getChildAt(0), R.id.tv_card_flag, "封存");
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定封存吗"));
        // confirmed, the sealed card offers 解封
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The label in the same row changes straight away, without a refresh.
        assertEquals("解封", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_card_flag)).getText().toString());
        tapButton(cards.getChildAt(0), R.id.lly_xufei, "续费");
        // Only the class of the started screen is checked; that screen is never built.
        assertEquals(SubscribePayActivity.class.getName(), shadowOf(club).getNextStartedActivity().getComponent().getClassName());
        Backend.tap(cardsPage.findViewById(R.id.tv_search));
        BuyClubCardActivity offers = next(club, BuyClubCardActivity.class);
        ((SmartRefreshLayout) offers.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapButton(rows(offers, 3).getChildAt(0), R.id.btn_pay, "购买");
        // The first offer passes its price on as the string extra "100".
        assertEquals("100", shadowOf(offers).getNextStartedActivity().getStringExtra("price"));

        // btn02 moves the pager to page 1, where the coupon tabs live.
        Backend.tap(club.findViewById(R.id.btn02));
        assertEquals(1, ((ViewPager) club.findViewById(R.id.viewpager)).getCurrentItem());
        TabLayout tabs = club.findViewById(R.id.tabLayout);
        assertEquals("积分券", tabs.getTabAt(0).getText().toString());
        assertEquals("次券", tabs.getTabAt(1).getText().toString());
        // Page 1's fragment holds child fragments, one per tab; child 0 is the first tab's page.
        View points = club.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().get(0).getView();
        Backend.touch(points, "领取优惠券");
        TicketListActivity coupons = next(club, TicketListActivity.class);
        String row = text(rows(coupons, 2));
        assertTrue(row, row.contains("代金券") && row.contains("2.00元") && row.contains("使用范围:全市路段"));
        // The back control in the top bar must close the club screen itself.
        Backend.touch(club.findViewById(R.id.rlyTop), "返回");
        assertTrue(club.isFinishing());
    }

    @Test
    public void clubCardsPulledThenLeftBeforeTheyArriveLoadNothingIntoTheGonePage() {
        Backend.signIn(app(), "13900000001", "123456");
        ActivityController<ClubCardListActivity> club = Robolectric.buildActivity(ClubCardListActivity.class,
                new Intent(app(), ClubCardListActivity.class)).setup().visible();
        View cardsPage = club.get().getSupportFragmentManager().getFragments().get(0).getView();
        ((SmartRefreshLayout) cardsPage.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // The screen is torn down while its refresh is still pending; the idling that follows lets
        // the late answer arrive.
        club.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list in the torn-down page must stay empty after that answer.
        assertEquals(0, ((RecyclerView) cardsPage.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
