// Stand-in for the MVP framework's DataHelper under its second obfuscated name
// (me.jessyan.art.c.c_2): reads the same preferences file as me.jessyan.art.b.c_2.
package me.jessyan.art.c;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    /** getStringSF */
    public static String b(Context context, String key) {
        return me.jessyan.art.b.c_2.a(context, key);
    }
}
