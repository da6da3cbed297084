// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: asks through the Activity's
// result registry and answers the callback with what ContextCompat.checkSelfPermission reports afterwards.
// A chain started with permission names answers an OnPermissionCallback, one started with IPermission objects an
// OnPermissionResultCallback (C is the callback type the chain takes).
@file:Suppress("UNCHECKED_CAST")

package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hjq.permissions.permission.base.IPermission

class XXPermissions<C : Any> private constructor(private val context: Context?, private val fragment: Fragment?) {

    private val names = ArrayList<String>()
    private val permissionList = ArrayList<IPermission>()
    private var interceptor: OnPermissionInterceptor? = null
    private var description: OnPermissionDescription? = null

    fun permission(vararg permissions: String): XXPermissions<OnPermissionCallback> {
        names += permissions
        return this as XXPermissions<OnPermissionCallback>
    }

    fun permission(permission: IPermission): XXPermissions<OnPermissionResultCallback> = permissions(listOf(permission))

    fun permissions(vararg permissions: IPermission): XXPermissions<OnPermissionResultCallback> = permissions(permissions.asList())

    @JvmName("permissionsOfArray")
    fun permissions(permissions: Array<IPermission>): XXPermissions<OnPermissionResultCallback> = permissions(permissions.asList())

    fun permissions(permissions: List<IPermission>): XXPermissions<OnPermissionResultCallback> {
        permissionList += permissions
        permissions.mapTo(names) { it.permissionName }
        return this as XXPermissions<OnPermissionResultCallback>
    }

    fun interceptor(interceptor: OnPermissionInterceptor): XXPermissions<C> {
        this.interceptor = interceptor
        return this
    }

    fun description(description: OnPermissionDescription): XXPermissions<C> {
        this.description = description
        return this
    }

    fun request(callback: C) {
        val activity = findActivity(fragment?.activity ?: context)
        val asked = names.filter { !granted(activity ?: context, it) }
        val registry = (activity as? ComponentActivity)?.activityResultRegistry
        // With no ComponentActivity reachable from the context or fragment, this stub never asks
        // the system and only reports the current grant state to the callback.
        if (asked.isEmpty() || registry == null) {
            answer(activity, callback)
            return
        }
        interceptor?.beforeRequest(activity, asked) { launch(registry, activity, asked, callback) }
            ?: launch(registry, activity, asked, callback)
    }

    private fun launch(registry: androidx.activity.result.ActivityResultRegistry, activity: Activity, asked: List<String>, callback: C) {
        description?.onShow(activity, asked)
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register("XXPermissions#" + sequence++, ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            description?.onDismiss(activity)
            answer(activity, callback)
        }
        launcher.launch(asked.toTypedArray())
    }

    private fun answer(activity: Activity?, callback: C) {
        val (grantedNames, deniedNames) = names.partition { granted(activity ?: context, it) }
        val never = activity != null && deniedNames.isNotEmpty() &&
            deniedNames.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (activity != null && deniedNames.isNotEmpty()) interceptor?.onDenied(activity, deniedNames, never)
        when (callback) {
            is OnPermissionCallback -> {
                if (grantedNames.isNotEmpty()) callback.onGranted(grantedNames, deniedNames.isEmpty())
                if (deniedNames.isNotEmpty()) callback.onDenied(deniedNames, never)
            }
            is OnPermissionResultCallback -> {
                val (grantedList, deniedList) = permissionList.partition { it.permissionName in grantedNames }
                callback.onResult(grantedList, deniedList)
            }
        }
    }

    companion object {
        private var sequence = 0

        @JvmStatic
        fun with(context: Context?): XXPermissions<OnPermissionCallback> = XXPermissions(context, null)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions<OnPermissionCallback> = XXPermissions(fragment.context, fragment)

        @JvmStatic
        fun isGranted(context: Context?, vararg permissions: String): Boolean = permissions.all { granted(context, it) }

        @JvmStatic
        fun isGrantedPermission(context: Context?, permission: IPermission): Boolean = granted(context, permission.permissionName)

        @JvmStatic
        fun isGrantedPermissions(context: Context?, permissions: Array<IPermission>): Boolean = isGrantedPermissions(context, permissions.asList())

        @JvmStatic
        fun isGrantedPermissions(context: Context?, permissions: List<IPermission>): Boolean = permissions.all { granted(context, it.permissionName) }

        @JvmStatic
        @JvmName("isGrantedPermissionsOf")
        fun isGrantedPermissions(context: Context?, vararg permissions: IPermission): Boolean = isGrantedPermissions(context, permissions.asList())

        @JvmStatic
        fun startPermissionActivity(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        // Storage writes need no permission from Android 11 on, and the system never grants this one there.
        private fun granted(context: Context?, name: String): Boolean = context != null &&
            (name == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED)

        private fun findActivity(context: Context?): Activity? =
            generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
    }
}
