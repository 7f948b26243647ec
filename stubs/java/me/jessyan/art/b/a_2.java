// Stand-in for the MVP framework's ArtUtils under its obfuscated name (me.jessyan.art.b.a_2):
// the app's AppComponent, starting activities, toasts, dp to px, finishing all activities and
// setting up lists.
package me.jessyan.art.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public final class a_2 {
    private a_2() {
    }

    /** obtainAppComponentFromContext: the Application (an {@link App}) holds the one component */
    public static AppComponent a(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("the Application does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    /** startActivity */
    public static void a(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /** startActivity from the top activity */
    public static void a(Intent intent) {
        AppManager.get().startActivity(intent);
    }

    /** toast */
    public static void a(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** dip2px */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** killAll: finishes every live activity */
    public static void a() {
        AppManager.get().killAll();
    }

    /** configRecyclerView */
    public static void b(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** configRecyclerView under its second name */
    public static void a(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        b(recyclerView, layoutManager);
    }
}
