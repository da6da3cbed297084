/*
 * Turns a permission result into a home-fragment action: a grant runs the action picked by type,
 * and a denial shows a toast asking for camera and storage permission.
 */
package com.galbenia.activity.ui.home.ui

import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.ToastUtils

class HomeFragmentRequestPermissionClosure(private val type: Int, private val fragment: HomeFragment) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // Types 3, 5 and 0 pick the three actions; any other type does nothing, even when granted.
        when (type) {
            3 -> {
                fragment.onOpenCamera()
            }
            5 -> {
                fragment.onOpenSpeciesCamera()
            }
            0 -> {
                fragment.onPhotoAlbum()
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        ToastUtils.show("请开启相机和存储权限")
    }

}
