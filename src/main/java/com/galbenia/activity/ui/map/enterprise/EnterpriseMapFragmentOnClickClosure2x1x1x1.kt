package com.galbenia.activity.ui.map.enterprise

import com.galbenia.activity.eventbus.MapBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Centers the map on the given point after a one-second delay.
 */
internal class EnterpriseMapFragmentOnClickClosure2x1x1x1(
    private val fragment: EnterpriseMapFragment,
    private val mapBean: MapBean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Delays one second before centering the map; if the scope is cancelled while waiting, the map
     * never moves.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        fragment.moveToMapCenter(mapBean.lat, mapBean.lng)
    }
}
