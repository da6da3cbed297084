// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: hooks an app interceptor overrides.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionInterceptor {

    /** Called before the system is asked for the permissions not yet granted; run request to ask. */
    default void beforeRequest(Activity activity, List<String> permissions, Runnable request) {
        request.run();
    }

    /** Called after the answer when some permissions stay denied. */
    default void onDenied(Activity activity, List<String> denied, boolean never) {
    }
}
