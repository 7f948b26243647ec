// Stand-in for the MVP framework's PermissionUtil under its kept class name: asks through
// RxPermissions for what is not granted yet and answers success, denied (may ask again) or denied
// for good (only the system settings can grant it).
package me.jessyan.art.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** denied; asking again may help */
        void a(List<String> permissions);

        /** denied with "don't ask again" */
        void b(List<String> permissions);
    }

    /** location, asked on the home screen */
    public static void c(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** phone state, asked before an SMS code is requested */
    public static void d(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        final List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0])).toList().toObservable()
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> answers) {
                        List<String> denied = new ArrayList<>();
                        List<String> deniedForever = new ArrayList<>();
                        for (Permission p : answers) {
                            if (!p.granted) {
                                (p.shouldShowRequestPermissionRationale ? denied : deniedForever).add(p.name);
                            }
                        }
                        // When some permissions are denied for good and others are only denied,
                        // only b is called here; MVPArt's PermissionUtil calls both failure
                        // callbacks in that case.
                        if (answers.isEmpty()) {
                            // the request was cancelled: no answer
                            return;
                        } else if (!deniedForever.isEmpty()) {
                            callback.b(deniedForever);
                        } else if (!denied.isEmpty()) {
                            callback.a(denied);
                        } else {
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }
}
