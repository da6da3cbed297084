/*
 * Invoking this suspend function object calls fetchLiveIndex on the stored fragment with the
 * stored city, and ignores the scope passed in.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the city's living indices into the page (fetchLiveIndex).
 */
internal class HomeWeatherFragmentFetchLiveIndexClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchLiveIndex(city)
}
