// Stand-in part of RxPermissions: the headless Fragment that asks the system (once it is added)
// and hands each answer to the waiting request.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ReplaySubject<Permission>> pending = new SparseArray<>();
    /** requests made before the fragment was added */
    private final SparseArray<String[]> unasked = new SparseArray<>();
    private int nextCode;

    Observable<Permission> request(String[] permissions) {
        // Each request gets its own code, wrapping from 255 back to 0, because the support library
        // rejects fragment codes above 8 bits. RxPermissions instead uses one fixed code and keys
        // its subjects by name.
        int code = nextCode++ & 0xff;
        ReplaySubject<Permission> subject = ReplaySubject.create();
        pending.put(code, subject);
        if (isAdded()) {
            requestPermissions(permissions, code);
        } else {
            unasked.put(code, permissions);
        }
        return subject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < unasked.size(); i++) {
            requestPermissions(unasked.valueAt(i), unasked.keyAt(i));
        }
        unasked.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ReplaySubject<Permission> subject = pending.get(requestCode);
        if (subject == null) {
            return;
        }
        pending.remove(requestCode);
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        subject.onComplete();
    }
}
