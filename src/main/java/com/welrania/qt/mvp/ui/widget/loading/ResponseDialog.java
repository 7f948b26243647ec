/*
 * Keeps one loading dialog in a static field. showLoading closes any earlier one, builds a dark
 * panel with a spinner and a label in code, and shows it. closeLoading dismisses it and clears the
 * field, so calling it twice, or with nothing shown, does nothing.
 */
package com.welrania.qt.mvp.ui.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局加载框: at most one loading dialog at a time, a spinner above a short text; a new
 * showLoading first closes the one before. Needs no setup.
 */
public class ResponseDialog {

    private static Dialog dialog;

    public static void showLoading(Context context) {
        // Default text, and the back key may cancel the dialog.
        showLoading(context, "加载中...", true);
    }

    public static void showLoading(Context context, String text, boolean cancelable) {
        // Closed first so the earlier dialog is not left open with no reference to close it by.
        closeLoading();
        // Nothing is shown for a finishing activity; the field is already null here.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 20dp in pixels; the label sits half that below the spinner.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        box.addView(new ProgressBar(context));
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setPadding(0, pad / 2, 0, 0);
        box.addView(label);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // A transparent window background lets only the dark panel show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        // A tap outside never closes it, even when cancelable; only the back key can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void closeLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window went with its activity
                }
            }
            // Cleared even when the dialog is no longer showing, so one the user cancelled is
            // dropped too.
            dialog = null;
        }
    }
}
