/*
 * Runtime permission requests for one activity. requestPermissions checks each permission and asks
 * the system only for those not yet granted. When every one is already granted, it calls the
 * listener at once. Otherwise the activity must pass its result to handleRequestPermissionsResult,
 * which splits the answer into granted and denied. Each call replaces the stored listener, so one
 * request can be pending at a time.
 */
package com.velmero.saas.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for an activity, which forwards onRequestPermissionsResult to
 * handleRequestPermissionsResult. The listener hears the granted or the denied permissions.
 */
public class PermissionHelper {
    /**
     * Results with any other request code are ignored by handleRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 100;
    private Activity activity;
    private PermissionListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String hint, PermissionListener listener, String... permissions) {
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Hears the full array passed in, since nothing had to be asked.
            listener.doAfterGrand(permissions);
        } else {
            // Asks only for the missing ones. E.g. with CAMERA held and storage missing, only
            // storage is requested, and the result lists only storage.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result counts as denied. With both arrays empty, both
            // lists stay empty and doAfterGrand hears an empty array.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.doAfterGrand(granted.toArray(new String[0]));
        } else {
            listener.doAfterDenied(denied.toArray(new String[0]));
        }
    }

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }
}
