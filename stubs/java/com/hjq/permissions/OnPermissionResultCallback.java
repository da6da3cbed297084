// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: answer to a request made with IPermission objects.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionResultCallback {
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
