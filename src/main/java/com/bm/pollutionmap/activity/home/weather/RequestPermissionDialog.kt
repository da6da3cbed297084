/*
 * On confirm, the dialog requests the given permissions through XXPermissions against the
 * fragment's activity, then starts the fragment's share-image capture. Cancelling only runs the
 * base dialog's behaviour.
 */
package com.bm.pollutionmap.activity.home.weather

import androidx.fragment.app.FragmentActivity
import com.bm.pollutionmap.view.BaseDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class RequestPermissionDialog(private val fragment: HomeWeatherFragment, private val permissions: Array<String>, activity: FragmentActivity) : BaseDialog(activity) {
    override fun onCommitClick() {
        super.onCommitClick()
        XXPermissions.with(fragment.activity)
            .permission(*permissions)
            .request(object : OnPermissionCallback {
                // This runs even when only some permissions were granted, since the all flag is
                // not checked.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    fragment.startShareCaptureImage()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {

                }
            })
    }

    override fun onCancelClick() {
        super.onCancelClick()
    }
}
