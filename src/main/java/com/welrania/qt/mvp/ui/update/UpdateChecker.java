/*
 * Judges and presents an offered app update. a(b_2) compares the offered versionCode with the
 * installed one. b(b_2) builds a dialog whose positive button opens the update address, and which
 * cannot be dismissed when the update is forced. c() and a(Throwable) cover the no-update and
 * error outcomes with a single message each.
 */
package com.welrania.qt.mvp.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import org.lzh.framework.updatepluginlib.a.d_2;
import org.lzh.framework.updatepluginlib.c.b_2;

import me.jessyan.art.b.e;

/**
 * 版本更新检查 for MainActivity: an offered version is new when its versionCode is above the
 * installed one. A new version is shown in a dialog with its notes; "立即更新" opens its download
 * address, and "以后再说" is offered unless the update is forced. No news and failures are only
 * logged.
 */
public class UpdateChecker implements d_2, org.lzh.framework.updatepluginlib.a.a_2 {

    /**
     * The activity supplies the installed package's version and hosts the dialog.
     */
    private final Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(b_2 update) {
        try {
            // The installed versionCode comes from this app's own package info; an offer of 12
            // against an installed 11 counts as new, and 11 does not.
            int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            return update.getVersionCode() > installed;
        } catch (PackageManager.NameNotFoundException ex) {
            // If the package lookup fails, nothing is offered.
            return false;
        }
    }

    @Override
    public void b(final b_2 update) {
        // A finishing activity gets no dialog, because showing a window on one can fail.
        if (activity.isFinishing()) {
            return;
        }
        // A null version name leaves the title as "发现新版本 " with nothing after it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (update.getVersionName() == null ? "" : update.getVersionName()))
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // An empty address makes the button only close the dialog; otherwise the
                    // address goes to whatever app handles ACTION_VIEW.
                    if (!TextUtils.isEmpty(update.getUpdateUrl())) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUpdateUrl())));
                    }
                });
        // A forced update has no negative button and is not cancelable, so the only way out of the
        // dialog is the update button.
        if (!update.isForced()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    @Override
    public void c() {
        e.a("UpdateChecker: 已是最新版本");
    }

    @Override
    public void a(Throwable error) {
        e.a("UpdateChecker: 检查更新失败 " + error);
    }
}
