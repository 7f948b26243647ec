/*
 * Callback that carries a dialog's chosen value, such as a row index.
 */
package com.welrania.qt.mvp.ui.widget.dialog;

/**
 * Receives what the user chose in a dialog of DialogFragmentHelper.
 */
public interface IDialogResultListener<T> {
    void onDataResult(T result);
}
