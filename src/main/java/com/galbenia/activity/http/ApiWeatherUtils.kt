/*
 * Wraps six remote service calls, each of which builds an anonymous BaseV2Api subclass named after
 * a service method string. Each subclass adds its own request fields on top of the base parameter
 * map and turns the response text into beans. Each function then attaches the caller's callback
 * and calls execute, so a new request object is created for every call and no state is shared
 * between them. Four parsers return null unless a success flag is set, the index parser has no
 * such check, and the person parser hands the whole text to Gson.
 */
package com.galbenia.activity.http

import android.text.TextUtils
import com.bm.pollutionmap.bean.TempBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.AqiForecast
import com.galbenia.activity.bean.AqiForecastBean
import com.galbenia.activity.bean.ForecastBean
import com.galbenia.activity.bean.ForecastData
import com.galbenia.activity.bean.PersonBean
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap

object ApiWeatherUtils {

    fun GetEarlyWarningByCityId(cityId: String, callback: BaseV2Api.INetCallback<List<WeatherWarning>>) {
        val api = object : BaseV2Api<List<WeatherWarning>>("GetEarlyWarningByCityId") {
            public override fun getRequestParams(): LinkedHashMap<String, String> {
                // The base map is asserted non-null, so a null from the base class throws here.
                // Entries added afterwards follow the common parameters in LinkedHashMap insertion
                // order.
                val params = super.getRequestParams()!!
                params["CityId"] = cityId
                return params
            }

            public override fun parseData(json: String): List<WeatherWarning>? {
                val map: Map<*, *> = jsonToMap(json)
                // Only the string "1" under key S counts as success; any other value, or a missing
                // key, gives null to the callback.
                return if (map["S"] == "1") {
                    // QZ is the prefix for warning icon links and may be null, which is handled
                    // below by returning an empty link.
                    val url = map["QZ"] as String?
                    val list: MutableList<WeatherWarning> = mutableListOf()
                    // When S is "1", a missing L list throws at the non-null assertion instead of
                    // yielding an empty list.
                    val L = (map["L"] as List<List<String>>?)!!
                    // Each row is positional: 0 image name, 1 name, 2 color, 3 id. A row with
                    // fewer than four entries throws an index error.
                    for (item in L) {
                        val weather = WeatherWarning().apply {
                            imageName = item[0]
                            name = item[1]
                            color = item[2]
                            id = item[3]
                            // Example: prefix "base" and image name "a1" give "base/a1.png". If
                            // either part is empty or null, the link is "".
                            warnUrl = if (TextUtils.isEmpty(item[0]) || TextUtils.isEmpty(url)) {
                                ""
                            } else "$url/${item[0]}.png"
                        }
                        list.add(weather)
                    }
                    list
                } else {
                    null
                }
            }

        }
        api.setCallback(callback)
        api.execute()
    }

    fun GetForecastMsg_V2(
        id: String,
        isCityId: Boolean,
        callback: BaseV2Api.INetCallback<AqiForecastBean>
    ) {
        val api = object : BaseV2Api<AqiForecastBean>("GetForecastMsg_V2") {
            public override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["Mid"] = id
                // The same id field is read as a city id when the flag is "1" and as something
                // else when it is "0".
                params["IsCity"] = if (isCityId) "1" else "0"
                return params
            }

            public override fun parseData(json: String): AqiForecastBean? {
                val jsonObject = JSONObject(json)
                // optInt yields 0 for a missing or non-numeric IsSuccess, so such responses are
                // treated as failure.
                val isSucces = jsonObject.optInt("IsSuccess")
                if (isSucces == 1) {
                    val bean = AqiForecastBean()
                    val msg = jsonObject.optString("Msg")
                    val soure = jsonObject.optString("ListSource")
                    bean.msg = (msg)
                    bean.soure = (soure)
                    val jsonArray = jsonObject.optJSONArray("List")
                    val list: MutableList<AqiForecast> = ArrayList()
                    // A missing List array throws at this assertion even though IsSuccess was 1.
                    val length = jsonArray!!.length()
                    for (i in 0 until length) {
                        val json2 = jsonArray.getJSONArray(i)
                        val aqi = AqiForecast()
                        val j2 = json2.length()
                        // Fields come from positions 1 to 4 of the row, and position 0 is never
                        // read. A row shorter than five entries throws, while an empty row skips
                        // the loop and adds a forecast with its fields unset.
                        for (k in 0 until j2) {
                            aqi.cityName = (json2.getString(1))
                            aqi.time = (json2.getString(2))
                            aqi.state_one = (json2.getString(3))
                            aqi.state_two = (json2.getString(4))
                        }
                        list.add(aqi)
                    }
                    bean.data = list
                    return bean
                } else {
                    return null
                }
            }

        }
        api.setCallback(callback)
        api.execute()
    }

    /**
     * 根据城市id，查询实时天气
     */
    fun GetWeatherInfoByCityid(
        id: String,
        callback: BaseV2Api.INetCallback<WeatherBean>
    ) {
        val api = object : BaseV2Api<WeatherBean>("GetWeatherInfoByCityid") {
            public override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["CityId"] = id
                return params
            }

            @Throws(Exception::class)
            public override fun parseData(data: String?): WeatherBean? {
                val map: Map<*, *> = jsonToMap(data)
                // As with the warnings, only the string "1" under S is accepted.
                return if (map["S"] == "1") {
                    val weatherBean = WeatherBean().apply {
                        cityId = id
                        // toString on a missing key yields the text "null", not a Kotlin null, so
                        // absent fields arrive as that four-letter string.
                        desc = map["M"].toString()
                        currentTemp = map["T"].toString()
                        setWeatherCode(map["I"].toString())
                        humidity = map["H"].toString()
                        windspeed = map["Ws"].toString()
                        wind = map["W"].toString()
                        sunRise = map["Up"].toString()
                        sunSet = map["Dn"].toString()
                        time = map["P"].toString()
                        pa = map["pr"].toString() // 气压
                    }
                    weatherBean
                } else {
                    null
                }
            }

        }
        api.setCallback(callback)
        api.execute()
    }

    fun GetWeather_Forcast_Hour(
        id: String,
        point: String,
        aqiValue: String,
        aqiLevel: String,
        callback: BaseV2Api.INetCallback<List<TempBean>>
    ) {
        val api = object : BaseV2Api<List<TempBean>>("GetWeather_Forcast_Hour") {
            public override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["CityId"] = id
                // Jid, Nowaqi and Nowquality pass the caller's point and current air-quality
                // figures through unchanged.
                params["Jid"] = point
                params["Nowaqi"] = aqiValue
                params["Nowquality"] = aqiLevel
                return params
            }

            @Throws(Exception::class)
            public override fun parseData(data: String?): List<TempBean>? {
                val map: Map<*, *> = jsonToMap(data)
                return if (map["S"] == "1") {
                    val list: MutableList<TempBean> = ArrayList()
                    // Unlike the warning parser, a missing L list gives an empty list here rather
                    // than throwing.
                    val L = map["L"] as List<List<String>>?
                    if (L != null) {
                        for (item in L) {
                            val TempBean = TempBean().apply {
                                cityId = id
                                timeString = item[0]
                                time = Tools.parseDateToMillis(item[0])
                                weather = item[1]
                                // The temperature must be an integer string: "23" becomes 23.0f,
                                // while "23.5" or "" throws NumberFormatException and fails the
                                // whole parse.
                                temp = item[2].toInt().toFloat()
                                windSpeed = item[3]
                                windDirect = item[4]
                                this.aqiValue = item[5]
                                this.aqiLevel = item[6]
                                weatherCode = item[7]
                                // Rows need at least nine entries (indices 0 to 8), or an index
                                // error is thrown.
                                timezone = item[8]
                            }
                            // The weather text is matched against each state first by its name,
                            // then by its localized string resource. The first state that matches
                            // either way wins. If nothing matches, weatherState keeps its default.
                            for (value in WeatherBean.WState.values()) {
                                if (value.getName() == TempBean.weather) {
                                    TempBean.weatherState = value
                                    break
                                }
                                // getString uses the app's current locale, so this check only
                                // matches text in that language.
                                if (App.instance.getString(value.resId) == TempBean.weather) {
                                    TempBean.weatherState = value
                                    break
                                }
                            }
                            list.add(TempBean)
                        }
                    }
                    list
                } else {
                    null
                }
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    fun GetWeiLanZhiShu_V5_0(
        indexName: String,
        callback: BaseV2Api.INetCallback<ForecastBean>
    ) {
        // The service method sent is GetWeiLanZhiShu_V5_0_Feng, not the function's own name.
        val api = object : BaseV2Api<ForecastBean>("GetWeiLanZhiShu_V5_0_Feng") {
            public override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["indexName"] = indexName
                return params
            }

            @Throws(Exception::class)
            public override fun parseData(json: String): ForecastBean {
                // No success flag is checked. A missing or non-list "list", or a missing URL,
                // throws on these unchecked casts.
                val map: Map<*, *> = jsonToMap(json)
                val L = map["list"] as List<List<String>>
                val forecastBean = ForecastBean()
                forecastBean.url = (map["URL"] as String)
                val list2: MutableList<ForecastData> = ArrayList()
                for (item in L) {
                    val forecastData = ForecastData()
                    forecastData.id = (item[0])
                    forecastData.timestamp = (item[1])
                    forecastData.isnew = (item[2])
                    forecastData.tag = (item[3])
                    // Only the second underscore-separated part is kept: "a_b" gives "b" and
                    // "x_y_z" gives "y". A value without an underscore is used whole.
                    forecastData.date =
                        if (forecastData.timestamp!!.contains("_")) forecastData.timestamp!!.split(
                            "_"
                        )[1] else forecastData.timestamp
                    // isForecast is true only for the exact tag "idwimageforcast"; any other tag,
                    // including a different letter case, gives false.
                    forecastData.isForecast = "idwimageforcast" == forecastData.tag
                    list2.add(forecastData)
                }
                // The list is reversed so callers receive rows in the opposite order from the
                // server's.
                list2.reverse()
                forecastBean.list = (list2)
                return forecastBean
            }
        }
        api.setCallback(callback)
        api.execute()
    }

    fun requestVoiceAndPerson(
        cityId: String,
        jid: String,
        isWater: String,
        isLowCarbon: String,
        callback: BaseV2Api.INetCallback<PersonBean>
    ) {
        // The caller's flags are sent as given strings under IsWater and IsLowCarbon, with no
        // conversion.
        val api = object : BaseV2Api<PersonBean>("YuYinBoBao_V1") {
            public override fun getRequestParams(): LinkedHashMap<String, String> {
                val params = super.getRequestParams()!!
                params["cityId"] = cityId
                params["Jid"] = jid
                params["IsWater"] = isWater
                params["IsLowCarbon"] = isLowCarbon
                return params
            }

            @Throws(Exception::class)
            public override fun parseData(json: String): PersonBean {
                // The entire response is mapped onto PersonBean by Gson field matching. Keys with
                // no matching field are ignored, and fields missing from the response keep their
                // defaults.
                return gson.fromJson(json, PersonBean::class.java)
            }
        }
        api.setCallback(callback)
        api.execute()
    }


}
