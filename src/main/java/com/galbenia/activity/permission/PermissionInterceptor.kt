/*
 * Hooks into XXPermissions around each request: an optional toast before the system prompt and,
 * after a denial, a toast or a settings dialog. The dialog text reuses
 * PermissionDescription.describe for the denied list.
 */
package com.galbenia.activity.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.toast.ToastUtils

/**
 * Shows why the permissions are needed ([description]) before the system asks, and after a denial
 * tells the user; a permanent denial offers the app's settings page.
 */
class PermissionInterceptor(private val description: String? = null) : OnPermissionInterceptor {

    override fun beforeRequest(activity: Activity, permissions: List<String>, request: Runnable) {
        if (!description.isNullOrBlank()) ToastUtils.show(description)
        // The request always runs, because the toast only informs and cannot cancel it.
        request.run()
    }

    override fun onDenied(activity: Activity, denied: List<String>, never: Boolean) {
        // A finishing activity gets neither the toast nor the dialog.
        if (activity.isFinishing) return
        if (!never) {
            ToastUtils.show("授权失败，请正确授予权限")
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("授权提醒")
            .setMessage("权限已被永久拒绝，请在设置中手动授予：\n" + PermissionDescription.describe(denied))
            .setPositiveButton("前往授权") { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
