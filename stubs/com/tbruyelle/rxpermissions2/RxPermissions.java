// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served): only the members this app calls, written from its callers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Asks the Android permission API. Emits true when every permission is already granted;
 * otherwise asks the system for them (ActivityCompat.requestPermissions) and emits false, so the
 * user taps again once they are granted.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> check(permissions));
    }

    /** Maps each upstream item (e.g. a click) to the permission check. */
    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        return upstream -> upstream.map(t -> check(permissions));
    }

    private boolean check(String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                // Unlike RxPermissions, whose hidden fragment takes the answer, the system
                // dialog's answer goes to the activity's own onRequestPermissionsResult with code
                // 42, and nothing here waits for it.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }
}
