// Stand-in for an obfuscated debug logger (d.a.a_2), called as a(message, args...).
package d.a;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message, Object... args) {
        Log.d("d.a", args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }
}
