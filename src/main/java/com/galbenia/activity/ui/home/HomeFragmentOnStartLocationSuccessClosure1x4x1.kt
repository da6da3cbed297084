/*
 * Binds the device for the code held in codeRef and saves the bound flag in preferences on
 * success.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.net.HomeUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class HomeFragmentOnStartLocationSuccessClosure1x4x1(
    private val codeRef: AtomicReference<String?>,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = HomeUtils.bindDevice(codeRef.get() as String)
        // optInt yields 0 when "S" is absent, so only a reply whose S is 1 saves the flag.
        if (JSONObject(json).optInt("S") == 1) {
            PreferenceUtil.saveDeviceBind(fragment.context, true)
        }
    }
}
