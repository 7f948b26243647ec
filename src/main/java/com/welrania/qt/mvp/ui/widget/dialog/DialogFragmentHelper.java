/*
 * Shows dialogs as DialogFragments so the FragmentManager runs their lifecycle. showListDialog
 * puts the title and items in the arguments, which are saved with the fragment. The listener lives
 * in a plain field and lasts only as long as the fragment instance, which setRetainInstance keeps
 * across configuration changes.
 */
package com.welrania.qt.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * 对话框帮助类: dialogs shown as DialogFragments.
 */
public class DialogFragmentHelper {

    private static final String LIST_TAG = "list_dialog";

    /**
     * A titled list; tapping a row closes the dialog and hands the row's index to the listener.
     */
    public static void showListDialog(FragmentManager manager, String title, String[] items,
                                      IDialogResultListener<Integer> listener, boolean cancelable) {
        ListDialogFragment fragment = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("items", items);
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.setRetainInstance(true);
        fragment.setCancelable(cancelable);
        // A second call adds another fragment under the same tag.
        fragment.show(manager, LIST_TAG);
    }

    public static class ListDialogFragment extends DialogFragment {

        IDialogResultListener<Integer> listener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The title and items are read from the arguments each time the dialog is created, so
            // a recreated dialog shows the same rows.
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getArguments().getString("title"))
                    .setItems(getArguments().getStringArray("items"), (dialog, which) -> {
                        if (listener != null) {
                            // which is the tapped row's index in items, counting from 0.
                            listener.onDataResult(which);
                        }
                    })
                    .create();
        }

        @Override
        public void onDestroyView() {
            if (getDialog() != null && getRetainInstance()) {
                // For a retained fragment, a configuration change destroys the view; clearing the
                // dismiss message stops that from closing the dialog.
                getDialog().setDismissMessage(null);
            }
            super.onDestroyView();
        }
    }
}
