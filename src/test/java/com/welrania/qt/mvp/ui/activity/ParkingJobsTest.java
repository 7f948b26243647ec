package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.payreq.BoPostpaidDto;
import com.welrania.qt.mvp.ui.fragment.HomeParkCarFragment;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10, parking records, orders and payment (P1-P4, P8, P10). */
@RunWith(RobolectricTestRunner.class)
public class ParkingJobsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0).findViewById(id);
    }

    private static String tapForToast(View view) {
        ShadowToast.reset();
        view.performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog tip() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialogCustom && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void homeCardShowsTheCurrentParkingAndOpensItsBill() {
        // the seeded member's car 冀J12345 is parked on a road section
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeParkCarFragment.newInstance()).commitNow();
        TextView plate = host.findViewById(R.id.tv_plate);
        Backend.idleUntil(() -> "冀J12345".equals(plate.getText().toString()));
        host.findViewById(R.id.bt_pay).performClick();
        Intent bill = shadowOf(host).getNextStartedActivity();
        assertEquals(ParkCarOrdersActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(0, bill.getIntExtra("fromPage", -1));
    }

    @Test
    public void payForAnotherPlateThroughTheBillToThePayScreenThenCancelTheOrder() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700001010", "123456");
        PaymentOthers1Activity others = open(PaymentOthers1Activity.class, new Intent()
                .putExtra("plate", "冀J66666").putExtra("plateColor", "0"));
        ((SmartRefreshLayout) others.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        RecyclerView list = others.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, R.id.btArrearsPay).performClick();

        ParkCarOrdersActivity bill = open(ParkCarOrdersActivity.class, shadowOf(others).getNextStartedActivity());
        Backend.idleUntil(() -> "冀J66666".equals(((SuperTextView) bill.findViewById(R.id.tv_car_plate)).getRightString()));
        bill.findViewById(R.id.sure).performClick();
        Backend.idleUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent pay = shadowOf(bill).getNextStartedActivity();
        assertEquals(1, ((BoPostpaidDto) pay.getSerializableExtra("boPostpaidDto")).getType());
        UserPayActivity payScreen = open(UserPayActivity.class, pay);
        assertEquals("暂时无法继续支付操作", tapForToast(payScreen.findViewById(R.id.bt_play)));

        // the order is unpaid now: a second one is refused (510104) with a tip that leads to the orders
        bill.findViewById(R.id.sure).performClick();
        Backend.idleUntil(() -> tip() != null);
        tip().findViewById(R.id.tv_sure).performClick();
        MyOrderActivity orders = open(MyOrderActivity.class, shadowOf(bill).getNextStartedActivity());
        RecyclerView unpaid = orders.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getItemCount() == 1);
        assertEquals("取消业务订单成功", tapForToast(row(unpaid, R.id.tv_cancel)));
    }
}
