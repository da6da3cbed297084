/*
 * Wraps one call as a suspend function value: invoke ignores its scope and runs
 * fetchSceneWeatherInfo on the fragment for the city given at construction, returning that call's
 * result.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the weather that drives the page's scene animation (fetchSceneWeatherInfo).
 */
internal class HomeWeatherFragmentFetchSceneWeatherInfoClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchSceneWeatherInfo(city)
}
