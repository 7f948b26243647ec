// Stand-in for the MVP framework's DeviceUtils under its obfuscated name (me.jessyan.art.b.d_2):
// camera check and opening the dialer.
package me.jessyan.art.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class d_2 {
    private d_2() {
    }

    /** true when the device has a camera */
    public static boolean a(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** openDial: the dialer with the number filled in */
    public static void a(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
