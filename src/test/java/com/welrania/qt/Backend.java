/*
 * Helper for the Robolectric tests. It starts QtServer once from the seed file, points the app at
 * it through system properties, and then drives the app as a user would and waits for its network
 * work to finish. start must run first, because register, signIn and post read the qt.base.url
 * property it sets. idleUntil is the single waiting loop that settle, pickInPicker and pickPhoto
 * build on, and tap and touch both go through press, which resets the click gates before acting.
 */
package com.welrania.qt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import me.jessyan.art.b.c_2;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import qtserver.QtServer;
import qtserver.Store;
import retrofit2.Retrofit;

/** Test support: the backend stand-in in-process on a free loopback port, and waiting for the app's requests. */
public final class Backend {
    /**
     * Set once by start and never reset, so the server and its data carry over across all tests in
     * the JVM.
     */
    private static Store store;

    private Backend() {
    }

    /** Starts the stand-in once per test JVM and points the app's base-URL setting at it. */
    public static synchronized Store start() {
        if (store == null) {
            try {
                // The relative path is resolved against the directory the tests run in.
                Store seeded = new Store(Path.of("stubs/server/seed.json"));
                // Port 0 lets the server take any free port; the port it returns is written into
                // both URL properties.
                int port = new QtServer(seeded).start(0);
                System.setProperty("qt.base.url", "http://127.0.0.1:" + port + "/");
                System.setProperty("qt.hosts.url", "http://127.0.0.1:" + port + "/");
                // Assigned only after both properties are set, so a failed start leaves store null
                // and the next call tries again.
                store = seeded;
            } catch (Exception e) {
                // Any startup failure is rethrown unchecked, which fails whichever test called
                // start.
                throw new IllegalStateException(e);
            }
        }
        return store;
    }

    /** Runs the main looper until the condition holds (requests run on Rx io threads); fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline. The condition is checked after each idle, so one that already
        // holds returns after a single looper turn.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Callbacks that worker threads post to the main looper run only when the looper is
            // idled, so this comes before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The short sleep gives worker threads time to post their results between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app's requests are answered and their results handed to the screens; each test class calls it
     * after each test, so that no answer lands on the next test's main looper before that test has its app.
     */
    public static void settle() {
        // Reads the private retrofit field of the object returned by c(), to reach the
        // OkHttpClient that the app's requests go through.
        Retrofit retrofit = ReflectionHelpers.getField(me.jessyan.art.b.a_2.a(RuntimeEnvironment.getApplication()).c(), "retrofit");
        Dispatcher requests = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        // an answer's body is still read on an Rx worker after the dispatcher has let its call go
        BooleanSupplier quietNow = () -> requests.runningCallsCount() == 0 && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("Rx") && t.getState() == Thread.State.RUNNABLE);
        // quiet three times in a row: an answer may start the next request
        for (int quiet = 0; quiet < 3; quiet = quietNow.getAsBoolean() ? quiet + 1 : 0) {
            // The counter goes back to zero whenever a check finds work, so three quiet checks
            // must come in a row: quiet, busy, quiet, quiet, quiet ends only after the fifth
            // check.
            idleUntil(quietNow);
            try {
                // The pause lets a callback that just ran start a follow-up request before the
                // next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Delivers to the screens any results that were posted during the pause.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A user's tap on the view. ButterKnife's click listeners take one tap per main-looper turn (a static flag that
     * a posted runnable sets again), so the looper runs after the tap, and a turn that an earlier test left unrun
     * doesn't swallow it.
     */
    public static void tap(View view) {
        // performClick calls the view's click listener directly, without any touch events.
        press(view::performClick);
    }

    /**
     * A finger on the shown words in the root or below it (a list, a screen or a dialog that is shown and laid out):
     * they must have a size and lie inside the root, and a press and a release at their middle go down through the
     * root to the view under the finger, such as the row or the button the words sit in.
     */
    public static void touch(View root, String words) {
        // as a person waits for the screen to stand still: sheets and pages slide in first, and a page's slide moves
        // only when a frame is drawn, which Robolectric doesn't do by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The window's root view gives the size of the whole window for the drawing pass.
        View window = root.getRootView();
        // Drawing into a throwaway bitmap runs one frame.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        View shown = find(root, words);
        // A view with zero width or height can't be hit by a touch at its centre.
        if (shown == null || shown.getWidth() == 0 || shown.getHeight() == 0) {
            throw new AssertionError("no shown words: " + words);
        }
        // where they are drawn, moved or scrolled, as the root sees it
        int[] rootAt = new int[2];
        int[] shownAt = new int[2];
        root.getLocationInWindow(rootAt);
        shown.getLocationInWindow(shownAt);
        Rect at = new Rect(0, 0, shown.getWidth(), shown.getHeight());
        // Offsetting by the difference of the two window positions gives the rectangle in the
        // root's own coordinates, which dispatchTouchEvent expects: with the words at (100, 300)
        // and the root at (0, 200), the top-left becomes (100, 100).
        at.offset(shownAt[0] - rootAt[0], shownAt[1] - rootAt[1]);
        if (at.centerX() >= root.getWidth() || at.centerY() >= root.getHeight()) {
            throw new AssertionError("not shown in its window: " + words);
        }
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one point, so the view sees neither movement nor a long
        // press; the last argument is the meta state.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0);
        // The copy keeps the time and position of down, and only its action is changed.
        MotionEvent up = MotionEvent.obtain(down);
        up.setAction(MotionEvent.ACTION_UP);
        // Both events go through press, so the click gates are reset before them and the looper
        // runs after them.
        press(() -> {
            root.dispatchTouchEvent(down);
            root.dispatchTouchEvent(up);
        });
        // a list takes the item's click once the row's pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    private static void press(Runnable finger) {
        // Opens ButterKnife's one-click gate again, since a click in an earlier looper turn may
        // have left it closed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // ClickUtils drops a second tap within a second of real time, also across screens and tests
        ReflectionHelpers.setStaticField(com.welrania.qt.mvp.ui.utils.ClickUtils.class, "lastClickTime", 0L);
        finger.run();
        // Runs what the click posted, including the runnable that opens the ButterKnife gate
        // again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text in the view or below it contains the words. */
    public static boolean shows(View root, String words) {
        return find(root, words) != null;
    }

    private static View find(View root, String words) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden text is
        // skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(words)) {
            return root;
        }
        // The search is depth-first in child order and returns the first match, so when the words
        // appear twice the one earliest in the tree wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View shown = find(((ViewGroup) root).getChildAt(i), words);
            if (shown != null) {
                return shown;
            }
        }
        return null;
    }

    /** Taps the photo slot with the camera permission granted and picks a small PNG in the system picker. */
    public static ShadowActivity pickInPicker(Activity screen, int slot) throws IOException {
        // Granted up front, so a permission check made before opening the picker passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reports a camera on the device, for code that checks for one.
        shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowActivity shadow = shadowOf(screen);
        tap(screen.findViewById(slot));
        // The picker may start only after the looper runs, so this waits until a start for a
        // result has been recorded.
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // Unlike peek, get consumes the recorded start, so the next get, in pickPhoto, returns the
        // activity started after this one.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(screen.getCacheDir(), "photo.png");
        write(photo.getPath());
        // Answers the picker with a file Uri of the PNG just written, as if the user had chosen
        // it.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return shadow;
    }

    /**
     * Picks a photo for the slot through the picker and crop screens (camera and pictures allowed, a camera on the
     * device); returns once its upload has finished.
     */
    public static void pickPhoto(Activity screen, int slot) throws IOException {
        ShadowActivity shadow = pickInPicker(screen, slot);
        // The crop screen is the next activity started for a result, after the picker's answer.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // A PNG is written at the EXTRA_OUTPUT Uri before answering, because that is where the
        // cropped image is read from.
        write(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Counting the dialogs before answering lets the wait tell the upload's new dialog apart
        // from earlier ones.
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Done once a new dialog has been shown and the latest dialog is no longer showing.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void write(String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            // A 40 by 30 image keeps the file small; the quality value has no effect on PNG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Registers the phone (SMS code from the stand-in) and logs in through the stand-in's endpoints,
     * then keeps the session in the app's settings as the login screen does. Returns the user id.
     */
    public static String signIn(Context context, String phone, String pwd) {
        // Registration comes first, so the login below finds the account.
        register(phone, pwd);
        // The JSON is built by concatenation, so the phone and password must not contain quotes or
        // backslashes.
        JsonObject user = post("user/login", "{\"userCode\":\"" + phone + "\",\"pwd\":\"" + pwd + "\",\"type\":\"1\"}")
                .getAsJsonObject("data");
        c_2.a(context, "id", user.get("id").getAsString());
        c_2.a(context, "token", user.get("token").getAsString());
        c_2.a(context, "userCode", phone);
        c_2.a(context, "userPwd", pwd);
        c_2.a(context, "login_first", true);
        c_2.a(context, "guide", true);
        // The id is read from the same login response whose token was kept above.
        return user.get("id").getAsString();
    }

    /** Registers the phone with the stand-in (its SMS code read from the stand-in), unless it already is. */
    public static void register(String phone, String pwd) {
        Store s = start();
        // Asks the server to issue a code, which is then read straight from the server's store.
        post("user/getRegisterLoginYzm", "{\"userCode\":\"" + phone + "\"}");
        String[] sms = s.smsCodes.get(phone);
        // When no code was recorded for the phone, registration is skipped; otherwise the first
        // stored code is used.
        if (sms != null) {
            post("user/userRegisterApp", "{\"userCode\":\"" + phone + "\",\"pwd\":\"" + pwd + "\",\"msgPwd\":\"" + sms[0] + "\"}");
        }
    }

    private static JsonObject post(String path, String json) {
        // The base URL is read on every call, so start must have run first; otherwise the URL
        // begins with null.
        Request request = new Request.Builder().url(System.getProperty("qt.base.url") + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        // Each call uses a new, synchronous client, separate from the app's dispatcher, so settle
        // never waits on these requests.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The body must be a JSON object; any other body makes getAsJsonObject throw.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
