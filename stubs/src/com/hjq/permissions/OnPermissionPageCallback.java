// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: only the members this project calls.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {}
}
