/*
 * Asks the server whether the AQI function should be shown for the given id and isCity flag, and
 * passes the answer to the fragment's updateFunctionUi.
 */
package com.galbenia.activity.ui.home.ui

import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class HomeWeatherFragmentFetchAqiControllerClosure(
    private val id: Int,
    private val isCity: Int,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val perResult = HomeUtils.fetchAqiShowAndHide(id, isCity)
            val map = JSONObject(perResult)
            val success = map.optInt("S")
            // H decides only when S is 1. Any other S, including a missing key that optInt reads
            // as 0, hides the function.
            if (success == 1) { // success
                val show = map.optInt("H") == 1
                updateFunctionUi(show)
            } else {
                updateFunctionUi(false)
            }
        }
    }
}
