// Stand-in for PictureSelector's RxPermissions (com.luck.picture.lib, not served): only the members this app calls, written from its callers.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Emits true when every permission is already granted; otherwise asks the system for them
 * (ActivityCompat.requestPermissions) and emits false.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 43;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    // Emits false straight after asking, without waiting for the user's answer,
                    // unlike RxPermissions, which emits once the dialog is answered.
                    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                    return false;
                }
            }
            return true;
        });
    }
}
