/*
 * Opens the system settings screen for this app.
 */
package com.welrania.qt.mvp.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到本应用的系统设置页面(权限被拒绝后由用户手动开启)
 */
public class AppSettingUtils {

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The screen needs a "package:" Uri carrying this app's package name to know which app to
        // show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
