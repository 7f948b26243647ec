/*
 * Shows short toasts through one shared Toast used only on the main thread; init stores the
 * application context, and show posts the work to the main looper so callers on any thread can use
 * it.
 */
package com.welrania.qt.mvp.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局Toast: the Application hands in its context once with init, then any thread may call show.
 */
public class ToastUtils {

    /**
     * The application context, so this static field keeps no screen alive.
     */
    private static Context appContext;
    /**
     * Created on the first show and afterwards touched only inside posted runnables, so all access
     * stays on the main thread.
     */
    private static Toast toast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Replaces the text of the toast already on screen rather than queueing another one. Does
     * nothing before init or for an empty message.
     */
    public static void show(final String message) {
        if (appContext == null || message == null || message.isEmpty()) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }
                toast.show();
            }
        });
    }
}
