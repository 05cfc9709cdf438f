package com.runtime.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

// Stands in for the runtime-permissions library: asks for permissions and calls back once all are granted.
public class PermissionHelper {

    public static class Options {
        public String Title;
        public String Message;
    }

    public static void requestPermissions(final Activity activity, String[] permissions, final String rationale,
                                          final Options options, final PermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callback.onGranted();
            return;
        }
        // The activity's result registry receives the system's answer, so the caller needs no result method.
        ((ComponentActivity) activity).getActivityResultRegistry().register("PermissionHelper",
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            callback.onGranted();
                        } else {
                            new AlertDialog.Builder(activity)
                                    .setTitle(options.Title)
                                    .setMessage(options.Message + "\n" + rationale)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }
                    }
                }).launch(permissions);
    }
}
