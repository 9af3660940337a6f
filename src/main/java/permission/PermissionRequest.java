/*
 * Checks each permission and, if any is missing, asks for the whole array at once under
 * REQUEST_CODE. The answer comes back through onRequestPermissionsResult, which the screen must
 * forward. On success, callback runs and then listener, and either may be null. A denial of any
 * one permission runs nothing, and other request codes are ignored.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import hj.PermissionGrantedAction;

/**
 * Asks for permissions on behalf of a screen and runs its callback once all are granted. The
 * screen forwards its onRequestPermissionsResult here.
 */
public final class PermissionRequest {
    public static final int REQUEST_CODE = 1001;

    public final Activity activity;
    public final String[] permissions;
    public PermissionGrantedAction callback;
    public PermissionGrantedAction listener;

    public PermissionRequest(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /** Runs the callback at once when everything is granted already, else asks the user. */
    public void request() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Already granted entries are asked for again too; the system dialog covers only
                // the missing ones.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        onGranted();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted before the user answered, so it
        // is treated as no answer.
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onGranted();
    }

    private void onGranted() {
        // callback always runs before listener.
        if (callback != null) {
            callback.a();
        }
        if (listener != null) {
            listener.a();
        }
    }
}
