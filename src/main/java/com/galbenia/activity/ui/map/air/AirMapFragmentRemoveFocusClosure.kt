/*
 * Handles the reply to a remove-focus request, mirroring the add case. Success unselects the
 * ImageView, failure restores its selection, and each outcome toasts a fixed string resource.
 */
package com.galbenia.activity.ui.map.air

import android.widget.ImageView
import com.bm.pollutionmap.http.api.BaseApi
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

class AirMapFragmentRemoveFocusClosure(
    private val zan: ImageView,
    private val fragment: AirMapFragment,
) : BaseApi.INetCallback<BaseApi.Response> {
    override fun onSuccess(sign: String, t: BaseApi.Response) {
        zan.isSelected = false
        if (fragment.isAdded) {
            ToastUtils.show(fragment.getString(R.string.focus_remove_success))
        }
    }

    override fun onFail(sign: String, msg: String) {
        zan.isSelected = true
        // Guarded by isAdded so getString is never called on a detached fragment.
        if (fragment.isAdded) {
            ToastUtils.show(fragment.getString(R.string.focus_remove_fail))
        }
    }
}
