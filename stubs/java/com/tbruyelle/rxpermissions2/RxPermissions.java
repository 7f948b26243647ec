// Stand-in for RxPermissions: grant state from the system, and requests through a headless
// support Fragment that receives the result, as an Observable of one Permission per name.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;
    private RxPermissionsFragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** asks for the permissions not granted yet; emits one Permission per name, in order */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return Observable.fromArray(permissions).map(p -> new Permission(p, true, false));
            }
            // In this stub, every name goes to the system request. RxPermissions emits names that
            // are already granted at once, without asking for them.
            return fragment().request(permissions);
        });
    }

    private RxPermissionsFragment fragment() {
        if (fragment == null) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                // not commitNow: a fragment may ask while the manager is busy creating it
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
        }
        return fragment;
    }
}
