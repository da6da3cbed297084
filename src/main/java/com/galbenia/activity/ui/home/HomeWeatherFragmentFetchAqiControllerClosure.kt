/*
 * A suspend function object; invoking it ignores the scope and calls fetchAqiController.
 */
package com.galbenia.activity.ui.home

import kotlinx.coroutines.CoroutineScope

/**
 * Asks whether the air-forecast function is on for [id], a monitoring point or, with isCity, the city.
 */
internal class HomeWeatherFragmentFetchAqiControllerClosure(
    private val id: Int,
    private val isCity: Boolean,
    private val fragment: HomeWeatherFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The id goes first when isCity is set and second otherwise. For example, id 5 with isCity
     * false calls fetchAqiController(0, 5).
     */
    override suspend fun invoke(scope: CoroutineScope) = if (isCity) fragment.fetchAqiController(id, 0) else fragment.fetchAqiController(0, id)
}
