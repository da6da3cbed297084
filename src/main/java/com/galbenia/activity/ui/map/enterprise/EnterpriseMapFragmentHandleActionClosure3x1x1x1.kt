package com.galbenia.activity.ui.map.enterprise

import com.galbenia.activity.eventbus.MapBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Centers the map on the given point after a one-second delay.
 */
internal class EnterpriseMapFragmentHandleActionClosure3x1x1x1(
    private val fragment: EnterpriseMapFragment,
    private val mapBean: MapBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The one-second wait runs before centering, and cancelling the scope during it skips the
        // move.
        delay(1000L)
        fragment.moveToMapCenter(mapBean.lat, mapBean.lng)
    }
}
