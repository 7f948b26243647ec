/*
 * Tests the complaint form and complaint list, the violation photo report and plate query, and the
 * invoice screens, all under Robolectric against a Backend started once for the class.
 * fillComplaint fills and submits one complaint and returns the form. Callers tell a sent
 * complaint from a refused one by whether the form finishes. refreshedList starts a pull and
 * returns the list at once, leaving each test to wait for the state it expects. Users differ per
 * test, so complaints stored by one test do not show in another's list.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrania.qt.Backend;
import com.welrania.qt.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Complaints, my complaint list, the violation report and query (R1-R4), invoices (I1-I2). */
@RunWith(RobolectricTestRunner.class)
public class ComplaintAndInvoiceJobsTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server once for every test in the class.
        Backend.start();
    }

    @After
    public void settle() {
        // Runs after every test, before the next test signs in.
        Backend.settle();
    }

    private static ComplainActivity fillComplaint(boolean pickType, String content, String contact) {
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        if (pickType) {
            Backend.tap(activity.findViewById(R.id.complaintClassificationLayout));
            // Picks the item at index 1 of the type dialog. Passing false leaves the type unset,
            // to check the form's own validation.
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        }
        ((EditText) activity.findViewById(R.id.content)).setText(content);
        ((EditText) activity.findViewById(R.id.contact)).setText(contact);
        // The submit tap is made whatever was filled in, so the form's checks alone decide whether
        // it finishes.
        Backend.tap(activity.findViewById(R.id.bt_play));
        return activity;
    }

    private static RecyclerView refreshedList(ComplaintListActivity activity) {
        ((SmartRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Returns without waiting, so the adapter may still hold the old rows when this returns.
        return activity.findViewById(R.id.recyclerView);
    }

    /** R1 + R2: two complaints sent from their screen show up in my complaint list with their contents. */
    @Test
    public void complaintIsSentAndListed() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13716000001", "secret1");
        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        refreshedList(list);
        // The empty list hides its refresh layout, which shows the first load finished with no
        // complaints before any are sent.
        Backend.idleUntil(() -> list.findViewById(R.id.swipeRefreshLayout).getVisibility() == View.GONE);

        ComplainActivity activity = fillComplaint(true, "路边车位收费不明", "13716000001");
        // Waits for the form to finish, which happens only after the server accepts it. The second
        // complaint is therefore sent only after the first is stored.
        Backend.idleUntil(activity::isFinishing);
        ComplainActivity second = fillComplaint(true, "停车场出口拥堵", "13716000001");
        Backend.idleUntil(second::isFinishing);

        RecyclerView rows = refreshedList(list);
        // Checking the child count as well as the item count makes sure both rows are laid out
        // before their text is read.
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.findViewById(R.id.swipeRefreshLayout).getVisibility());
        assertTrue(Backend.shows(rows, "内容: 路边车位收费不明"));
        assertTrue(Backend.shows(rows, "内容: 停车场出口拥堵"));

        // the list opened afresh asks for its first page by itself
        RecyclerView opened = Robolectric.buildActivity(ComplaintListActivity.class).setup().get().findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> opened.getAdapter().getItemCount() == 2 && opened.getChildCount() == 2);
    }

    /** R1's checks: no type, no content or a contact that is no phone number sends nothing. */
    @Test
    public void incompleteComplaintIsNotSent() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13716000002", "secret1");
        // Each call is refused for one reason only: no type, empty content, or a contact that is
        // not a phone number.
        assertFalse(fillComplaint(false, "内容", "13716000002").isFinishing());
        assertFalse(fillComplaint(true, "", "13716000002").isFinishing());
        assertFalse(fillComplaint(true, "内容", "12ab").isFinishing());
        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        RecyclerView rows = refreshedList(list);
        Backend.idleUntil(() -> list.findViewById(R.id.swipeRefreshLayout).getVisibility() == View.GONE);
        // The refused attempts stored nothing, so the list for this user stays empty.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** R3: the camera permission opens the picker, and the picked photo is cropped and uploaded. */
    @Test
    public void violationPhotoIsUploaded() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13716000003", "secret1");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Backend.pickPhoto drives the photo slot's permission, picker and crop. A successful
        // upload is reported by the toast below.
        Backend.pickPhoto(activity, R.id.img_photo01);
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** R4: my car's plate is offered and picked; no violation is listed. A user without cars is told so. */
    @Test
    public void violationQueryOffersMyPlates() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000001", "123456");
        QueryViolationsActivity activity = Robolectric.buildActivity(QueryViolationsActivity.class).setup().get();
        TextView plate = activity.findViewById(R.id.tv_plate);
        // The screen fills in the user's plate by itself once their cars load. The text is then
        // cleared, so the dialog pick below is what puts it back.
        Backend.idleUntil(() -> "冀J12345".equals(plate.getText().toString()));
        plate.setText("");
        Backend.tap(plate);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("list_dialog")).getDialog();
        // A null view is accepted here, and position 0 is the user's only car.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals("冀J12345", plate.getText().toString());
        // The results list stays hidden because the server lists no violation for this plate.
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());

        Backend.signIn(RuntimeEnvironment.getApplication(), "13716000004", "secret1");
        QueryViolationsActivity empty = Robolectric.buildActivity(QueryViolationsActivity.class).setup().get();
        // The condition is true at once, so this waits only as long as Backend.idleUntil does
        // before its first check. That gives the car load a chance to finish.
        Backend.idleUntil(() -> true);
        Backend.tap(empty.findViewById(R.id.tv_plate));
        assertEquals("您还没有绑定车辆", ShadowToast.getTextOfLatestToast());
        // With no cars, a toast is shown instead of a dialog, so no fragment with the dialog's tag
        // was added.
        assertNull(empty.getSupportFragmentManager().findFragmentByTag("list_dialog"));
    }

    /** I1: the invoice list has nothing to apply for, and the application's submit button does nothing. */
    @Test
    public void invoiceApplicationOffersNothing() {
        // No sign-in is made. The application screen shows its empty layout and keeps the refresh
        // layout hidden.
        BillApplyActivity apply = Robolectric.buildActivity(BillApplyActivity.class).setup().get();
        assertTrue(Backend.shows(apply.findViewById(R.id.loadDataLayout), "暂没有可以申领的发票"));
        assertFalse(apply.findViewById(R.id.refreshLayout).isShown());

        BillApply2Activity apply2 = Robolectric.buildActivity(BillApply2Activity.class).setup().get();
        Backend.tap(apply2.findViewById(R.id.superButton));
        assertFalse(apply2.isFinishing());
        // The submit tap neither finishes the screen nor starts another one.
        assertNull(shadowOf(apply2).getNextStartedActivity());
    }

    /** I2: the invoice history is its title bar; back closes it. */
    @Test
    public void invoiceHistoryClosesFromTitleBar() {
        BillHistoryActivity history = Robolectric.buildActivity(BillHistoryActivity.class).setup().get();
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its text inside the title bar, since the test does not rely
        // on its id.
        history.findViewById(R.id.titlebar).findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(history.isFinishing());
    }
}
