// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: answer to a request made with permission names.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted names when at least one was granted; all tells whether every one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied names when at least one was denied; never: the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
