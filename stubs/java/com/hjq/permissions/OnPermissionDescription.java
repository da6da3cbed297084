// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: what an app shows while the system asks.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionDescription {

    default void onShow(Activity activity, List<String> permissions) {
    }

    default void onDismiss(Activity activity) {
    }
}
