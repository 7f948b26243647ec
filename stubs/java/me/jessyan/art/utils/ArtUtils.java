// Stand-in for the MVP framework's ArtUtils under its kept name; the work is done in
// me.jessyan.art.b.a_2.
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import me.jessyan.art.b.a_2;
import me.jessyan.art.di.component.AppComponent;

public final class ArtUtils {
    private ArtUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return a_2.a(context);
    }

    public static void startActivity(Activity activity, Intent intent) {
        a_2.a(activity, intent);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        a_2.b(recyclerView, layoutManager);
    }
}
