/*
 * Stores the list as one Gson JSON string in a private preferences file. getSearchCities streams
 * it through flowOf, and saveSearchCity rewrites it.
 */
package com.galbenia.activity.storage

import android.content.Context
import com.galbenia.activity.bean.HotCity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

/**
 * The share search's city history: the last 10 cities chosen from search results, newest first.
 */
object UserStorageManager {

    private const val KEY_CITIES = "search_cities"
    private val gson = Gson()

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences("user_storage", Context.MODE_PRIVATE)

    private fun read(json: String?): List<HotCity> =
        json?.let { gson.fromJson<List<HotCity>>(it, object : TypeToken<List<HotCity>>() {}.type) } ?: emptyList()

    fun getSearchCities(context: Context): Flow<List<HotCity>> = prefs(context).flowOf(KEY_CITIES) {
        read(getString(KEY_CITIES, null))
    }

    fun saveSearchCity(context: Context, city: HotCity) {
        val prefs = prefs(context)
        // The chosen city goes first and any older entry with the same id is dropped, so choosing
        // a city again moves it to the top instead of duplicating it. take(10) then cuts the
        // oldest.
        val cities = listOf(city) + read(prefs.getString(KEY_CITIES, null)).filter { it.id != city.id }
        prefs.edit().putString(KEY_CITIES, gson.toJson(cities.take(10))).apply()
    }
}
