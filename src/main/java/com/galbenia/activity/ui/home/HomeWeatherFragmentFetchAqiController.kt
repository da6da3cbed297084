/*
 * Fetches the controller state for a group and point and switches the function UI on or off from
 * the JSON reply.
 */
package com.galbenia.activity.ui.home

import com.galbenia.activity.net.HomeUtils
import org.json.JSONObject

internal suspend fun HomeWeatherFragment.fetchAqiController(groupId: Int, pointId: Int) {
    val jsonStr = HomeUtils.getAqiController(groupId, pointId)
    val json = JSONObject(jsonStr)
    // H decides on or off only when S is 1; any other reply turns the UI off.
    if (json.optInt("S") == 1) {
        val isOn = json.optInt("H") == 1
        updateFunctionUi(isOn)
    } else {
        updateFunctionUi(false)
    }
}
