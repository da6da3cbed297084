/*
 * A suspend function object for a coroutine builder. Invoking it ignores the scope and just calls
 * fetch16DayWeatherInfo with the captured city.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the city's 15-day forecast into the page (fetch16DayWeatherInfo).
 */
internal class HomeWeatherFragmentFetch16DayWeatherInfoClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.fetch16DayWeatherInfo(city)
}
