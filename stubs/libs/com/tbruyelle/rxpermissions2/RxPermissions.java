package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): request(...) asks the system, through
 * the activity, for the permissions not yet granted, then emits one Boolean (true only when every
 * permission asked for is granted at that moment) and completes. The answer is checked as soon as
 * the request has been handed to the system, not when the user answers the dialog: a permission
 * granted in that dialog counts from the next request on.
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> missing = getMissing(permissions);
                if (!missing.isEmpty()) {
                    ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
                }
                return getMissing(permissions).isEmpty();
            }
        });
    }

    private List<String> getMissing(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
