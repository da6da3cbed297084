/*
 * Handles the reply to an add-focus request. Success marks the given ImageView selected and shows
 * a success toast. Failure unselects it and toasts the server message.
 */
package com.galbenia.activity.ui.map.air

import android.widget.ImageView
import com.bm.pollutionmap.http.api.BaseApi
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

class AirMapFragmentAddFocusClosure(
    private val zan: ImageView,
    private val fragment: AirMapFragment,
) : BaseApi.INetCallback<BaseApi.Response> {
    override fun onSuccess(sign: String, t: BaseApi.Response) {
        zan.isSelected = true
        // Toasts only while the fragment is attached, because getString needs its context.
        if (fragment.isAdded) {
            ToastUtils.show(fragment.getString(R.string.focus_add_success))
        }
    }

    override fun onFail(sign: String, msg: String) {
        zan.isSelected = false
        if (fragment.isAdded) {
            ToastUtils.show(msg)
        }
    }
}
