// Stand-in for the MVP framework's ArtUtils under its second obfuscated name (me.jessyan.art.c.a);
// the work is done in me.jessyan.art.b.a_2.
package me.jessyan.art.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import me.jessyan.art.b.a_2;
import me.jessyan.art.di.component.AppComponent;

public final class a {
    private a() {
    }

    /** obtainAppComponentFromContext */
    public static AppComponent a(Context context) {
        return a_2.a(context);
    }

    /** startActivity */
    public static void a(Activity activity, Intent intent) {
        a_2.a(activity, intent);
    }

    /** configRecyclerView */
    public static void b(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        a_2.b(recyclerView, layoutManager);
    }
}
