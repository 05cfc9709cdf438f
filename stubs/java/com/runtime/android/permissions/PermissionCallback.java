package com.runtime.android.permissions;

// Stands in for the runtime-permissions library's callback: told when every permission asked for is granted.
public interface PermissionCallback {
    void onGranted();
}
