/*
 * Robolectric tests cover the wallet against the Backend: the balance and its updates, top-up
 * through a PayTask whose answer is switched with answerPaidForTests, the pay-password dialog and
 * its reset by SMS code, the month-grouped history, auto-pay, the monthly-card link and the FAQ
 * text. The Store that Backend.start returns is kept in a static field so a test can read the SMS
 * codes sent. After each test Backend.settle runs and PayTask goes back to unpaid, so a test that
 * needs a paid answer must switch it on itself. tapForToast clears toasts before its click, so the
 * text it returns comes from that click.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.model.entity.MineDto;
import com.welrania.qt.mvp.model.event.UpdateEventMsg;
import com.welrania.qt.mvp.ui.adapter.GroupedListAdapter;
import com.welrania.qt.mvp.ui.widget.SetPwdDialog;

import me.jessyan.art.b.c_2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import qtserver.Store;

/** Wallet (W1-W7): balance, pay password, history, top-up, auto-pay, FAQ. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Set once in startBackend and shared by all tests; w3 reads the sent SMS codes from it.
     */
    private static Store store;

    @BeforeClass
    public static void startBackend() {
        store = Backend.start();
    }

    @After
    public void unpaid() {
        Backend.settle();
        // Unpaid is the starting answer for every test; w5 relies on it to get "已取消支付" before it
        // switches to paid.
        PayTask.answerPaidForTests(false);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through its start-up callbacks, so the returned screen is
        // resumed and its views are bound.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps the view and waits for the next toast. */
    private static String tapForToast(View view) {
        // Without the reset, a toast from before the click would end the wait at once.
        ShadowToast.reset();
        view.performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void w1ShowsTheBalanceAndATopUpAddsToIt() {
        Backend.signIn(app(), "13800012001", "pwd123");
        // as the Me tab hands it on, for a user without a pay password: the wallet asks for one
        MineDto mine = new Gson().fromJson("{\"overagePrice\":\"10.00\",\"payPwd\":\"\"}", MineDto.class);
        MyWallerActivity wallet = open(MyWallerActivity.class, new Intent(app(), MyWallerActivity.class).putExtra("mineDto", mine));
        TextView balance = wallet.findViewById(R.id.tv_price);
        assertEquals("10.00", balance.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SetPwdDialog));

        wallet.findViewById(R.id.tv_recharge).performClick();
        // The intent the recharge tap starts is opened as is, so RechargePayActivity gets whatever
        // extras the wallet put in it.
        Intent topUp = shadowOf(wallet).getNextStartedActivity();
        RechargePayActivity screen = open(RechargePayActivity.class, topUp);
        type(screen, R.id.et_money, "5.50");
        PayTask.answerPaidForTests(true);
        assertEquals("充值成功", tapForToast(screen.findViewById(R.id.bt_play)));
        // The wallet screen, still open, goes from 10.00 to 15.50, that is 10.00 plus the 5.50
        // top-up, without being rebuilt.
        assertEquals("15.50", balance.getText().toString());

        // a payment from the wallet takes its amount off
        EventBus.getDefault().post(new UpdateEventMsg("3.50"), "update_money");
        Backend.idleUntil(() -> "12.00".equals(balance.getText().toString()));
    }

    /** Types the digits into the pay-password dialog's six boxes; returns its button. */
    private static View typePayPassword(SetPwdDialog dialog, String digits) {
        // The six boxes in order; digit i goes into box i.
        int[] boxes = {R.id.passNumOne, R.id.passNumTwo, R.id.passNumThree, R.id.passNumFour, R.id.passNumFive, R.id.passNumSix};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
        return dialog.findViewById(R.id.sure);
    }

    @Test
    public void w2SetsThePayPasswordTheFirstTime() {
        Backend.signIn(app(), "13800012002", "pwd123");
        // as the wallet shows it for a user without a pay password
        SetPwdDialog dialog = new SetPwdDialog(Robolectric.setupActivity(Activity.class), R.style.MyDialogStyle);
        dialog.show();
        // Five digits are refused with a toast.
        assertEquals("请输入正确的6位密码", tapForToast(typePayPassword(dialog, "12345")));
        // The first full entry only switches the prompt to the confirm step; no toast is awaited.
        typePayPassword(dialog, "123456").performClick();
        assertEquals("请确认支付密码", ((TextView) dialog.findViewById(R.id.pleasePwd)).getText().toString());
        assertEquals("两次密码不一致请重新输入", tapForToast(typePayPassword(dialog, "654321")));
        // After a mismatched confirm, typing 123456 again succeeds, so the first entry is kept
        // through the mismatch and the dialog closes.
        assertEquals("支付密码设置成功", tapForToast(typePayPassword(dialog, "123456")));
        assertFalse(dialog.isShowing());
        // kept as set, not as the password itself
        assertTrue(c_2.b(app(), "payPwd"));
    }

    @Test
    public void w3ResetsThePayPasswordBySms() {
        String phone = "13800012003";
        Backend.signIn(app(), phone, "pwd123");
        // Granted before the screen opens, since it reads the phone state on start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ResetPayPwdActivity screen = open(ResetPayPwdActivity.class, new Intent(app(), ResetPayPwdActivity.class));
        // The screen shows the signed-in phone number.
        assertEquals(phone, ((TextView) screen.findViewById(R.id.phone)).getText().toString());
        // Before any code is requested, confirm is refused.
        assertEquals("请输入验证码", tapForToast(screen.findViewById(R.id.sure)));

        assertEquals("获取验证码成功", tapForToast(screen.findViewById(R.id.getYzm)));
        // smsCodes maps a phone to an array of codes; the first one is typed.
        type(screen, R.id.putYzm, store.smsCodes.get(phone)[0]);
        type(screen, R.id.putPayPwdOne, "123456");
        type(screen, R.id.putPayPwdTwo, "654321");
        // The two new passwords differ, so the request is refused before the code is checked.
        assertEquals("两次密码不一致", tapForToast(screen.findViewById(R.id.sure)));
        type(screen, R.id.putPayPwdTwo, "123456");
        // a mistyped code: the server's refusal is shown and the screen stays
        String code = store.smsCodes.get(phone)[0];
        // Changes only the first digit, to "1" if it was "0" and to "0" otherwise, so the wrong
        // code always differs but keeps its length: "482913" becomes "082913".
        type(screen, R.id.putYzm, (code.startsWith("0") ? "1" : "0") + code.substring(1));
        assertEquals("验证码错误", tapForToast(screen.findViewById(R.id.sure)));
        assertFalse(screen.isFinishing());
        type(screen, R.id.putYzm, code);
        assertEquals("支付密码设置成功", tapForToast(screen.findViewById(R.id.sure)));
        // Only the accepted code ends the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void w4ShowsTheWalletHistoryByMonth() {
        Backend.signIn(app(), "13900000001", "123456");
        WallerDetailActivity screen = open(WallerDetailActivity.class, new Intent(app(), WallerDetailActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = screen.findViewById(R.id.swipeRefreshLayout);
        refresh.autoRefresh();
        // The adapter is set only once the history arrives, so a non-null adapter marks the first
        // page loaded.
        Backend.idleUntil(() -> list.getAdapter() != null);
        // the seed's top-up 40 days ago and two payments just now: two months, three entries
        GroupedListAdapter groups = (GroupedListAdapter) list.getAdapter();
        // Group 0 is the current month with its two payments, group 1 the earlier month with the
        // top-up.
        assertEquals(2, groups.getGroupCount());
        assertEquals(2, groups.getChildrenCount(0));
        assertEquals(1, groups.getChildrenCount(1));
        Backend.idleUntil(() -> list.getChildCount() > 0);
        // The first child view is the current month's header; its recharge total is 0.0 because
        // the top-up falls in the other month.
        assertTrue(Backend.shows(list.getChildAt(0), "充值总金额:￥0.0"));

        // the next page of ten is empty: loading more ends
        refresh.autoLoadMore();
        Backend.idleUntil(() -> !refresh.isLoading());
        // The group count stays at two after loading more.
        assertEquals(2, groups.getGroupCount());

        // a half-year card of a car park paid from the wallet is logged as 停车场--付费 (its type 3 would read 退费)
        Backend.signIn(app(), "13900000022", "123456");
        Intent order = new Intent(app(), BuyCardOrderActivity.class)
                .putExtra("item", new Gson().fromJson("{code:'C04',price:'450.00',range:'颐和商场停车场',type:'3'}", CardDto.class))
                .putExtra("car", "冀K20002").putExtra("time", "2023-06-01").putExtra("plateColor", "0").putExtra("owenerName", "钱进");
        // Pays the 450.00 order from the wallet of the second member with the pay password 246801.
        CardJobsTest.payFromWallet(open(BuyCardOrderActivity.class, order), "246801");
        WallerDetailActivity cardBuyer = open(WallerDetailActivity.class, new Intent(app(), WallerDetailActivity.class));
        ((SmartRefreshLayout) cardBuyer.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        RecyclerView rows = cardBuyer.findViewById(R.id.recyclerView);
        // Child 0 is the month header, child 1 the first entry, so at least two children must be
        // laid out.
        Backend.idleUntil(() -> rows.getChildCount() > 1);
        assertTrue(Backend.shows(rows.getChildAt(1), "停车场--付费") && Backend.shows(rows.getChildAt(1), "-450.00"));
    }

    @Test
    public void w4CountsTheSignUpGiftAsRecharge() {
        // the seed's member whose only entry is the 10.00 given at sign-up (type 5, shown with "+")
        Backend.signIn(app(), "13900000051", "123456");
        WallerDetailActivity screen = open(WallerDetailActivity.class, new Intent(app(), WallerDetailActivity.class));
        ((SmartRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> list.getChildCount() > 1);
        assertTrue(Backend.shows(list.getChildAt(1), "注册送") && Backend.shows(list.getChildAt(1), "+10.00"));
        // The header joins the month's spend and recharge totals; the type 5 gift adds to the
        // recharge total, not to the spend.
        assertEquals("本月消费总金额:¥0.0充值总金额:￥10.0",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_child)).getText().toString());
    }

    @Test
    public void w5TopsUpOnlyWhenThePaymentAnswersPaid() {
        Backend.signIn(app(), "13800012005", "pwd123");
        // Only the balance is given; no payPwd.
        MineDto mine = new Gson().fromJson("{\"overagePrice\":\"10.00\"}", MineDto.class);
        RechargePayActivity screen = open(RechargePayActivity.class,
                new Intent(app(), RechargePayActivity.class).putExtra("mineDto", mine));
        assertEquals("10.00", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        // An empty amount is refused before any payment starts.
        assertEquals("请输入充值金额", tapForToast(screen.findViewById(R.id.bt_play)));

        type(screen, R.id.et_money, "20");
        // PayTask still answers unpaid, so the top-up is cancelled and the screen stays.
        assertEquals("已取消支付", tapForToast(screen.findViewById(R.id.bt_play)));
        assertFalse(screen.isFinishing());

        PayTask.answerPaidForTests(true);
        assertEquals("充值成功", tapForToast(screen.findViewById(R.id.bt_play)));
        // Only a paid answer finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void w6TurnsAutoPayOffAndOn() {
        Backend.signIn(app(), "13800012006", "pwd123");
        MineDto mine = new Gson().fromJson("{\"overagePrice\":\"0.00\",\"payPwd\":\"123456\"}", MineDto.class);
        MyWallerActivity wallet = open(MyWallerActivity.class, new Intent(app(), MyWallerActivity.class).putExtra("mineDto", mine));
        // nothing stored yet: the switch starts on and the server is told so
        Backend.idleUntil(() -> "1".equals(c_2.a(app(), "isAuto")));
        ((SuperTextView) wallet.findViewById(R.id.tv_auto_pay)).b(false);
        Backend.idleUntil(() -> "0".equals(c_2.a(app(), "isAuto")));
    }

    @Test
    public void w6SettingsTurnAutoPayOff() {
        Backend.signIn(app(), "13800012016", "pwd123");
        ConfigActivity settings = open(ConfigActivity.class, new Intent(app(), ConfigActivity.class));
        // The tap opens an AlertDialog with a list; item 0 is clicked on it.
        Backend.tap(settings.findViewById(R.id.tv_info));
        shadowOf(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Backend.idleUntil(() -> "0".equals(c_2.a(app(), "isAuto")));
        // Picking the item also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void w8TheWalletOpensMyMonthlyCards() {
        // No sign-in here: only navigation from the wallet is checked.
        MineDto mine = new Gson().fromJson("{\"overagePrice\":\"0.00\",\"payPwd\":\"123456\"}", MineDto.class);
        MyWallerActivity wallet = open(MyWallerActivity.class, new Intent(app(), MyWallerActivity.class).putExtra("mineDto", mine));
        Backend.tap(wallet.findViewById(R.id.tv_mouth_ka));
        assertEquals(MonthlyCardActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // Touching the text "返回" closes the wallet.
        Backend.touch(wallet.getWindow().getDecorView(), "返回");
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void w7ShowsTheAutoPayFaq() {
        AutoInfoActivity screen = open(AutoInfoActivity.class, new Intent(app(), AutoInfoActivity.class));
        // Each FAQ line is its string resource prefixed with "Q: " or "A: ".
        assertEquals("Q: " + app().getString(R.string.user_info),
                ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("A: " + app().getString(R.string.user_info6),
                ((TextView) screen.findViewById(R.id.tv_info6)).getText().toString());
    }
}
