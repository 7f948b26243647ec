/*
 * Drives CommonPresenter against the QtServer that Backend starts, with a LoginView recording what
 * comes back. Each step sends a request through the presenter and then uses Backend.idleUntil to
 * wait for a given what code or a shown message. After each test, Backend.settle waits out any
 * request still in flight.
 */
package com.welrania.qt.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.welrania.qt.Backend;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.d_2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qtserver.Store;

/** A2: after registering, the right password logs in; a wrong one brings the server's message to the view. */
@RunWith(RobolectricTestRunner.class)
public class CommonPresenterTest {

    /**
     * The same Store that Backend.start returns; the test reads the registration code straight
     * from it.
     */
    private static Store store;

    @BeforeClass
    public static void startServer() {
        store = Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** The login screen's part: it records what the presenter tells it. */
    static class LoginView implements d_2 {
        /**
         * The what of every Message handed to handleMessage, in arrival order.
         */
        final List<Integer> results = new ArrayList<>();
        /**
         * Every text passed to showMessage, such as an error message from the server.
         */
        final List<String> shown = new ArrayList<>();

        @Override
        public void handleMessage(Message message) {
            results.add(message.what);
        }

        @Override
        public void showMessage(String message) {
            shown.add(message);
        }
    }

    @Test
    public void registeredPasswordLogsInAndWrongOneShowsServerMessage() {
        Context context = RuntimeEnvironment.getApplication();
        CommonPresenter presenter = new CommonPresenter(a_2.a(context));
        LoginView view = new LoginView();
        String phone = "13712345678";

        presenter.sendRegisterCode(Message.a(view), phone);
        Backend.idleUntil(() -> view.results.contains(3));
        // the code the server "sent by SMS" (it prints it on its console)
        presenter.register(Message.a(view), phone, store.smsCodes.get(phone)[0], "secret1");
        // Login is tried only after this wait, so the account exists on the server.
        Backend.idleUntil(() -> view.results.contains(10));

        presenter.login2(Message.a(view), "1", phone, "wrong-password", "");
        Backend.idleUntil(() -> !view.shown.isEmpty());
        // The server's message text must match exactly, so a change to its wording fails here.
        assertEquals("用户名或密码错误", view.shown.get(0));
        // The wrong password must not produce the what of 0 that the right password brings below.
        assertFalse(view.results.contains(0));

        presenter.login2(Message.a(view), "1", phone, "secret1", "");
        // The same presenter and view are reused, so the failed attempt's entries are still in the
        // lists; only the new 0 ends the wait.
        Backend.idleUntil(() -> view.results.contains(0));
        assertEquals(phone, c_2.a(context, "userCode"));
        assertFalse(c_2.a(context, "token").isEmpty());
    }
}
