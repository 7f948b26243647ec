/*
 * Callback that delivers two string results, uniqueNo and guid, together.
 */
package com.welrania.qt.mvp.ui.fragment;

public interface DualStringCallback {
    void onResult(String uniqueNo, String guid);
}
