/*
 * Reacts to the location permission request: on grant it posts true on the is_location LiveDataBus
 * channel and hides the lltMark view; on denial it shows lltMark again and toasts a message
 * pointing the user to settings.
 */
package com.galbenia.activity.ui.home.ui

import android.view.View
import com.galbenia.activity.eventbus.LiveDataBus
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.ToastUtils

class HomeWeatherFragmentShowLocationDialogOnConfirmClosure1x1 internal constructor(
    private val fragment: HomeWeatherFragment
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        LiveDataBus.with("is_location").postData(true)
        fragment.mBinding.lltMark.visibility = View.GONE
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        fragment.mBinding.lltMark.visibility = View.VISIBLE
        ToastUtils.show("您已经禁用了定位权限，请前往设置开启")
    }
}
