/*
 * Wraps a private SharedPreferences file. saveWeather writes the bean as one Gson string, and
 * weatherFlow turns that key into a Flow through flowOf, so a later save reaches collectors.
 */
package com.galbenia.activity.storage

import android.content.Context
import com.bm.pollutionmap.bean.WeatherBean
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the local city's last weather (as Gson JSON), so screens opened later can use it without
 * a request.
 */
class DataStoreGsonManager(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("data_store_gson", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun saveWeather(weather: WeatherBean?) {
        // Putting a null string removes the key, and the flow then emits null.
        prefs.edit().putString(KEY_WEATHER, weather?.let { gson.toJson(it) }).apply()
    }

    /** The stored weather, null when none was saved. */
    fun weatherFlow(): Flow<WeatherBean?> = prefs.flowOf(KEY_WEATHER) {
        getString(KEY_WEATHER, null)?.let { gson.fromJson(it, WeatherBean::class.java) }
    }

    private companion object {
        const val KEY_WEATHER = "weather"
    }
}
