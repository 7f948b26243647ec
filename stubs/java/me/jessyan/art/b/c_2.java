// Stand-in for the MVP framework's DataHelper under its obfuscated name (me.jessyan.art.b.c_2):
// the app's settings in one SharedPreferences file.
package me.jessyan.art.b;

import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 {
    /** the one preferences file, also read through me.jessyan.art.c.c_2 */
    private static final String SP_NAME = "config";

    private c_2() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** getStringSF: null when the key was never saved */
    public static String a(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /** setStringSF */
    public static void a(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** set a boolean flag */
    public static void a(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** get a boolean flag: false when it was never saved */
    public static boolean b(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
