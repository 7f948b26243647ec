/*
 * Runs the app's launch path once under Robolectric to look at the first screen. The static block
 * starts the server before Robolectric builds any activity, so the app reads the URL properties
 * from the start. The test then builds whichever activity the splash screen started, using the
 * same intent, and walks its view tree.
 */
package com.welrania.qt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrania.qt.mvp.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the backend stand-in, runs the app's launcher under Robolectric,
 * follows it to the first screen, prints what that screen shows and writes target/start.png.
 * Not a test (surefire runs it only when asked by name: -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static {
        Backend.start();
        System.out.println("backend stand-in on " + System.getProperty("qt.base.url"));
    }

    @Test
    public void start() throws Exception {
        // setup takes the splash screen through to resume; the activity it starts is only
        // recorded, not built.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded from the name in the recorded intent, so whichever screen the splash
        // screen chooses is followed.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the same intent keeps its extras, and visible attaches the window so the views
        // are measured and laid out.
        Activity first = Robolectric.buildActivity(screen, next).setup().visible().get();
        // Work posted during start-up runs before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = first.getWindow().getDecorView();
        System.out.println("first screen: " + screen.getSimpleName());
        print(root);
        // With the xhdpi qualifier the density is 2, so a full-window decor view of 360 by 640 dp
        // gives a 720 by 1280 pixel picture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // An invisible or gone view skips its whole subtree; unlike Backend.find, only the view's
        // own visibility is checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
