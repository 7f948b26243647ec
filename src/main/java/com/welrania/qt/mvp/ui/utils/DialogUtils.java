/*
 * Shows a single-choice dialog of plate colours. The preselected index comes from the caller. A
 * pick closes the dialog and reports the chosen name and its index.
 */
package com.welrania.qt.mvp.ui.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 车牌颜色选择对话框: lists the plate colours of PlateUtils; picking one closes the dialog and
 * hands its name and code (0-4) to the listener.
 */
public class DialogUtils {

    public interface OnPlateTypeListener {
        void onSelected(String name, int type);
    }

    public static void showPlateTypeDialog(Context context, int checked, OnPlateTypeListener listener) {
        // A named entry point with the same behaviour as showSingleChoiceDialog.
        showSingleChoiceDialog(context, checked, listener);
    }

    public static void showSingleChoiceDialog(Context context, int checked, final OnPlateTypeListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("车牌颜色")
                .setSingleChoiceItems(PlateUtils.NAMES, checked, (dialog, which) -> {
                    // Dismissing first lets the listener open another dialog without this one
                    // still on screen.
                    dialog.dismiss();
                    // The index is the colour code passed on, so the order of NAMES defines the
                    // codes.
                    listener.onSelected(PlateUtils.NAMES[which], which);
                })
                .show();
    }
}
