/*
 * Finish handler that takes a nullable error. It clears the refresh flag and stops location, then
 * binds the device push token in a lifecycle-bound network scope unless the city id is "0".
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.net.HomeUtils
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

internal class HomeFragmentOnStartLocationSuccessClosure1x4(
    private val fragment: HomeFragment,
    private val cityId: AtomicReference<String?>,
) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable?) {
        fragment.isFrefresh = false
        fragment.locationManager.onStopLocation()
        // The id must be non-null past this check, since it is asserted below.
        if (cityId.get() != "0") {
            // 绑定设备推送
            fragment.scopeNetLife {
                val result = HomeUtils.bindToken(cityId.get()!!)
                // The bind flag is saved only when field S equals 1. A missing S reads as 0
                // through optInt and leaves the flag unset.
                if (JSONObject(result).optInt("S") == 1) {
                    PreferenceUtil.saveDeviceBind(fragment.context, true)
                }
            }
        }
    }
}
