/*
 * Each call suspends until its answer arrives. The request classes and the ApiWeatherUtils,
 * ApiSpaceUtils and ApiAirUtils calls are bridged by awaitApi or awaitV2Api, so a failed callback
 * throws IOException, while Drake Net posts throw their own errors. The user id, device id, push
 * token, app version and language are read through INSTANCE at call time. Paired names delegate to
 * one body, so a change there reaches both callers.
 */
package com.galbenia.activity.net

import com.bm.pollutionmap.bean.AdsBean
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.LivingBean
import com.bm.pollutionmap.bean.TempBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiAirUtils
import com.bm.pollutionmap.http.ApiSpaceUtils
import com.bm.pollutionmap.http.api.GetAQIInfoApi
import com.bm.pollutionmap.http.api.GetAdsWindowApi
import com.bm.pollutionmap.http.api.GetLiveIndexListApi
import com.bm.pollutionmap.http.api.GetWeather16JDayByCityIdApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.drake.net.Post
import com.galbenia.activity.adapter.HomeActivity
import com.galbenia.activity.adapter.HomeMenu
import com.galbenia.activity.base.INSTANCE
import com.galbenia.activity.bean.AqiForecastBean
import com.galbenia.activity.bean.PersonBean
import com.galbenia.activity.bean.VoiceBean
import com.galbenia.activity.http.ApiWeatherUtils
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * The home tab's server calls, as suspend functions. Weather, warnings, forecasts, the voice line,
 * live indexes, AQI and the followed cities go through the app's existing request classes; the
 * home menu, the activity cards, the ads report and the device binding are Drake Net posts.
 * The names of the older home screens (fetch*, getAqiInfo, getAllId, ...) lead to the same calls.
 */
object HomeUtils {

    suspend fun getSceneWeather(groupId: String): WeatherBean =
        awaitV2Api { ApiWeatherUtils.GetWeatherInfoByCityid(groupId, it) }

    suspend fun fetchWeatherInfo(groupId: String): WeatherBean = getSceneWeather(groupId)

    suspend fun loadWarnings(groupId: String): List<WeatherWarning> =
        awaitV2Api { ApiWeatherUtils.GetEarlyWarningByCityId(groupId, it) }

    suspend fun fetchWarningData(groupId: String): List<WeatherWarning> = loadWarnings(groupId)

    /** AQI forecast of a monitoring point, or of a whole city when [isCity] is 1. */
    suspend fun getAqiForecast(id: Int, isCity: Int): AqiForecastBean =
        awaitV2Api { ApiWeatherUtils.GetForecastMsg_V2(id.toString(), isCity == 1, it) }

    suspend fun fetchAqiForecast(id: Int, isCity: Int): AqiForecastBean = getAqiForecast(id, isCity)

    suspend fun getHourlyForecast(groupId: String, pointId: Int, aqi: String, level: String): List<TempBean> =
        awaitV2Api { ApiWeatherUtils.GetWeather_Forcast_Hour(groupId, pointId.toString(), aqi, level, it) }

    suspend fun fetchHourlyForecast(groupId: String, pointId: Int, aqi: String, level: String): List<TempBean> =
        getHourlyForecast(groupId, pointId, aqi, level)

    /** The 16-day forecast of the city (or of its monitoring point). */
    suspend fun getWeatherList(groupId: String, pointId: Int): List<WeatherBean> = awaitApi {
        // The callback is attached before execute, so the answer reaches the waiting coroutine.
        val api = GetWeather16JDayByCityIdApi(groupId, pointId.toString())
        api.setCallback(it)
        api.execute()
    }

    suspend fun fetch16DayWeatherInfo(groupId: String, pointId: Int): List<WeatherBean> = getWeatherList(groupId, pointId)

    suspend fun loadVoice(groupId: String, pointId: Int): PersonBean =
        awaitV2Api { ApiWeatherUtils.requestVoiceAndPerson(groupId, pointId.toString(), "0", "1", it) }

    /**
     * Keeps only the status, the voice text and the person image of the answer.
     */
    suspend fun fetchVoiceInfo(groupId: String, pointId: Int): VoiceBean =
        loadVoice(groupId, pointId).let { VoiceBean(it.status, it.voiceStr, it.personUrl) }

    suspend fun getLiveIndex(type: String, cityId: String, pointId: Int): List<LivingBean> = awaitApi {
        // The constructor takes the city before the type, unlike this function's parameter order.
        val api = GetLiveIndexListApi(cityId, type, pointId)
        api.setCallback(it)
        api.execute()
    }

    suspend fun fetchLiveIndex(type: String, cityId: String, pointId: Int): List<LivingBean> = getLiveIndex(type, cityId, pointId)

    /** Current air quality of the city; the coordinates place the user within it. */
    suspend fun getAirInfo(groupId: String, userId: String, latitude: Double, longitude: Double): AirBean = awaitApi {
        // The coordinates are passed before the user id here.
        val api = GetAQIInfoApi(groupId, latitude, longitude, userId)
        api.setCallback(it)
        api.execute()
    }

    suspend fun getAqiInfo(groupId: String, userId: String, latitude: Double, longitude: Double): AirBean =
        getAirInfo(groupId, userId, latitude, longitude)

    /** Whether an air-quality alert exists for the city or point: JSON with "S" and "H". */
    suspend fun fetchAqiShowAndHide(id: Int, isCity: Int): String =
        awaitApi { ApiAirUtils.GetAirHasForecastMsg_V4(id.toString(), isCity == 1, it) }

    /** As [fetchAqiShowAndHide] for a city page: its point, or the city itself when it has none. */
    suspend fun getAqiController(groupId: Int, pointId: Int): String =
        if (pointId == 0) fetchAqiShowAndHide(groupId, 1) else fetchAqiShowAndHide(pointId, 0)

    /** The followed cities of this device or user, without the local city (the row of its point, group id "0", is the city editor's). */
    suspend fun getFocusCityList(): MutableList<CityBean> = awaitApi<MutableList<CityBean>> {
        // Sends the stored local city's monitoring point id, or 0 when no local city is stored.
        // The filter then copies every row except those with group id "0"; for example, "0", "12"
        // and "34" give two cities.
        ApiSpaceUtils.getFocusCityList(PreferenceUtil.getLocalCity(INSTANCE)?.monitoringPointId ?: 0, it)
    }.filterTo(ArrayList()) { it.groupId != "0" }

    suspend fun getFocusCity(): MutableList<CityBean> = getFocusCityList()

    /**
     * The app's city for a location fix: looked up by name and coordinates (type 1, in China) or by
     * name, country and coordinates (abroad); [district] is kept on it.
     */
    suspend fun loadLocationCity(cityName: String, district: String, latitude: Double, longitude: Double, type: Int, countryName: String?): CityBean? {
        // Only type 1 uses the name-and-coordinates lookup, and every other value goes to the
        // country-aware lookup, with a null countryName sent as "".
        val city: CityBean? = if (type == 1) {
            awaitApi { ApiSpaceUtils.GetCityIdBySpaceNameLatLng_V(cityName, latitude, longitude, it) }
        } else {
            awaitApi { ApiSpaceUtils.getCityByLocation(cityName, countryName ?: "", latitude, longitude, it) }
        }
        // A null result skips this assignment and is returned as null.
        city?.district = district
        return city
    }

    suspend fun getAllId(cityName: String, district: String, latitude: Double, longitude: Double, type: Int, countryName: String?): CityBean? =
        loadLocationCity(cityName, district, latitude, longitude, type, countryName)

    /** Binds this device's push token to the city; the server's JSON answer ("S" 1 when bound). */
    suspend fun bindDevice(cityId: String): String = coroutineScope {
        // The answer text is returned without being parsed.
        Post<String>("/BindDevice") {
            param("Cityid", cityId)
            param("Device", PreferenceUtil.getDeviceId(INSTANCE))
            param("PushToken", PreferenceUtil.getDeviceToken(INSTANCE))
            param("type", "1")
            param("version", Tools.getVersionName(INSTANCE))
        }.await()
    }

    suspend fun bindToken(cityId: String): String = bindDevice(cityId)

    /** The holiday pop-up ad, or null when there is none. */
    suspend fun getFestivalWindow(): AdsBean? = awaitApi {
        val api = GetAdsWindowApi()
        api.setCallback(it)
        api.execute()
    }

    suspend fun fetchFestivalWindow(): AdsBean? = getFestivalWindow()

    /** Tells the server the ad [id] was shown ([type] "1": opened at start). */
    suspend fun reportAdsOpen(id: String?, type: String) {
        coroutineScope {
            // The answer is awaited and then discarded, so a failed post still throws to the
            // caller.
            Post<String>("/ReportAdsOpen") {
                // A null ad id is sent as an empty string.
                param("id", id ?: "")
                param("type", type)
                param("UserId", PreferenceUtil.getUserId(INSTANCE))
            }.await()
        }
    }

    /** The activity cards of the home tab; rows are [id, name, image, colour, type text, type number, type unit, camera text, camera number, camera unit, activity id]. */
    suspend fun getHomeActivityList(): List<HomeActivity>? = rows("/GetHomeActivityList")?.map {
        // Fields are read by position with org.json defaults, so a short row gets 0 or "" for the
        // places it lacks. For example, a 3-element row gets 0 as its type number.
        HomeActivity(
            it.optInt(0), it.optString(1), it.optString(2), it.optString(3), it.optString(4), it.optInt(5),
            it.optString(6), it.optString(7), it.optInt(8), it.optString(9), it.optString(10),
        )
    }

    suspend fun fetchHomeActivity(): List<HomeActivity>? = getHomeActivityList()

    /** The title bar's pull-down menu; rows are [id, title, image]. */
    suspend fun loadTitleMenu(): ArrayList<HomeMenu>? = rows("/GetHomeMenu")?.mapTo(ArrayList()) {
        // As above, a row shorter than three gets 0 or "" for its missing fields.
        HomeMenu(it.optInt(0), it.optString(1), it.optString(2))
    }

    suspend fun fetchHomeMenu(): ArrayList<HomeMenu>? = loadTitleMenu()

    /** The rows ("L") of a list answer, or null when "S" is not 1. */
    private suspend fun rows(path: String): List<JSONArray>? = coroutineScope {
        // Both list calls send the user id and a language of "en" when the app runs in English, or
        // "zh" otherwise.
        val json = JSONObject(Post<String>(path) {
            param("UserId", PreferenceUtil.getUserId(INSTANCE))
            param("Language", if (INSTANCE.isEnglishLanguage()) "en" else "zh")
        }.await())
        if (json.optInt("S") != 1) return@coroutineScope null
        // A success without "L" gives an empty list rather than null, and entries that are not
        // arrays are dropped.
        val list = json.optJSONArray("L") ?: JSONArray()
        (0 until list.length()).mapNotNull { list.optJSONArray(it) }
    }
}
