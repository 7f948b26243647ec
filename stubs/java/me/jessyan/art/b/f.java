// Stand-in for the MVP framework's PermissionUtil under its obfuscated name (me.jessyan.art.b.f):
// camera, location and call-phone requests; the asking is done in me.jessyan.art.utils.PermissionUtil.
package me.jessyan.art.b;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.art.utils.PermissionUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class f {
    private f() {
    }

    /** RequestPermission: a() granted, a(List) denied (may ask again), b(List) denied for good */
    public interface a_2 {
        void a();

        void a(List<String> permissions);

        void b(List<String> permissions);
    }

    /** camera and storage, for taking and picking photos */
    public static void a(a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** location */
    public static void b(a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** calling the service phone */
    public static void e(a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }

    private static void request(final a_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler,
                                String... permissions) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                callback.a();
            }

            @Override
            public void a(List<String> denied) {
                callback.a(denied);
            }

            @Override
            public void b(List<String> deniedForever) {
                callback.b(deniedForever);
            }
        }, rxPermissions, errorHandler, permissions);
    }
}
