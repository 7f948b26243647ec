// Stand-in for the MVP framework's log helper under its second obfuscated name (me.jessyan.art.c.e_2).
package me.jessyan.art.c;

public final class e_2 {
    private e_2() {
    }

    public static void a(String msg) {
        me.jessyan.art.b.e.a(msg);
    }
}
