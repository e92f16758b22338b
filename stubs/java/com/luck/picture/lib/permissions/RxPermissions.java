// Stand-in for PictureSelector's RxPermissions (com.luck.picture.lib.permissions), not served by
// Maven Central: asks Android for runtime permissions and reports, as an rx Observable, whether
// they are held.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 41;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * On subscription emits true when every permission is already granted. Otherwise asks the
     * user for the missing ones and emits false: the answer arrives later through the activity's
     * onRequestPermissionsResult, which this class does not see, so a caller gets true on its
     * next request once they are granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
