// Stand-in for the MVP framework's log helper (obfuscated name me.jessyan.art.b.e): debug logging.
package me.jessyan.art.b;

import android.util.Log;

public final class e {
    private static final String TAG = "MVPArt";

    private e() {
    }

    public static void a(String msg) {
        a(TAG, msg);
    }

    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
