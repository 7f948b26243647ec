package com.welrania.qt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import qtserver.QtServer;
import qtserver.Store;

/** Test support: the backend stand-in in-process on a free loopback port, and waiting for the app's requests. */
public final class Backend {
    private static Store store;

    private Backend() {
    }

    /** Starts the stand-in once per test JVM and points the app's base-URL setting at it. */
    public static synchronized Store start() {
        if (store == null) {
            try {
                Store seeded = new Store(Path.of("stubs/server/seed.json"));
                int port = new QtServer(seeded).start(0);
                System.setProperty("qt.base.url", "http://127.0.0.1:" + port + "/");
                System.setProperty("qt.hosts.url", "http://127.0.0.1:" + port + "/");
                store = seeded;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return store;
    }

    /** Runs the main looper until the condition holds (requests run on Rx io threads); fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
