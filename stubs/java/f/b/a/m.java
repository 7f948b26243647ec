// Stand-in for an obfuscated toast helper (f.b.a.m) of the second build.
package f.b.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class m {
    private m() {
    }

    /** shows the text as a short toast on the main thread */
    public static void a(final String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = application();
            if (app != null && text != null && !text.isEmpty()) {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
