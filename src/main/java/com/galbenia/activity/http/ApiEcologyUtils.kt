/*
 * Sends requests to named server endpoints and turns the replies into beans: protected-area and
 * species points for a map, protected-area details, and paged share-wall, AI and class-ranking
 * lists. Each public function builds an anonymous BaseV2Api subclass named after its endpoint.
 * That subclass adds its own keys to the base request parameters in getRequestParams and parses
 * the reply text in parseData. The caller's callback is then attached in apply before execute
 * runs. Five parsers check the status field "S" for 1 and return null otherwise; the last two map
 * the whole body unchecked.
 */
package com.galbenia.activity.http

import android.text.TextUtils
import com.bm.pollutionmap.bean.PersonageBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.EcologyBean
import com.galbenia.activity.bean.ProtectionDetails
import com.galbenia.activity.bean.SpeciesInfo
import com.galbenia.activity.bean.SpeciesListBean
import com.galbenia.activity.bean.SpeciesPointBean
import com.galbenia.activity.bean.WetlandBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Holds no state of its own; every call creates a new request object, so calls share nothing here
 * beyond what BaseV2Api itself keeps.
 */
object ApiEcologyUtils {

    /**
     * The map rectangle is given by its lower-left corner (lat1, lng1) and upper-right corner
     * (lat2, lng2). The other arguments go to the server as filters under their own keys.
     */
    fun Wet_Map_V1(
        userId: String,
        cityId: String,
        areaId: String,
        protectLevel: Int,
        protectType: Int,
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double,
        typeId: String,
        callback: BaseV2Api.INetCallback<List<WetlandBean>>
    ) {
        object : BaseV2Api<List<WetlandBean>>("Wet_Map_V1") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                // Starting from the base map keeps whatever shared fields BaseV2Api puts there.
                // Being a LinkedHashMap, it keeps those first and these endpoint keys after them,
                // in the order written.
                val getRequestParams = super.getRequestParams()
                getRequestParams["lat_leftdown"] = lat1.toString()
                getRequestParams["lng_leftdown"] = lng1.toString()
                getRequestParams["lat_rightup"] = lat2.toString()
                getRequestParams["lng_rightup"] = lng2.toString()
                getRequestParams["cityid"] = cityId
                getRequestParams["areaid"] = areaId
                getRequestParams["userid"] = userId
                getRequestParams["protectlevel"] = protectLevel.toString()
                getRequestParams["protecttype"] = protectType.toString()
                getRequestParams["typeid"] = typeId
                return getRequestParams
            }

            override fun parseData(json: String): List<WetlandBean>? {
                // A missing "S" turns into the text "null" through toString, so it fails the check
                // below and the parser returns null.
                val map = jsonToMap(json)
                val s = map["S"].toString()
                if (s == "1") {
                    val springs: MutableList<WetlandBean> =
                        ArrayList()
                    // Each row of "L" is a positional string array [id, lat, lng, type, iconType,
                    // userId]. For example, ["12","30.5","114.3","2","1","u9"] gives wetlandId 12,
                    // lat 30.5, lng 114.3, type 2, iconType 1 and userId "u9". A non-numeric cell
                    // throws NumberFormatException, a row shorter than six throws an index error,
                    // and a missing "L" fails the cast.
                    for (item in map["L"] as List<List<String>>) {
                        val spring = WetlandBean()
                        spring.wetlandId = item[0].toInt()
                        spring.lat = item[1].toDouble()
                        spring.lng = item[2].toDouble()
                        spring.type = item[3].toInt()
                        spring.iconType = item[4].toInt()
                        spring.userId = item[5]
                        springs.add(spring)
                    }
                    return springs
                }
                return null
            }

        }.apply {
            // The callback must be in place before execute, which is why it is set inside apply on
            // the same object.
            this.callback = callback
        }.execute()
    }

    /**
     * 保护地详情
     */
    fun Wet_Map_Detail(wetMapId: Int, type: Int, callback: BaseV2Api.INetCallback<ProtectionDetails>) {
        object : BaseV2Api<ProtectionDetails>("Wet_Map_Detail") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val getRequestParams = super.getRequestParams()
                getRequestParams["id"] = wetMapId.toString()
                getRequestParams["type"] = type.toString()
                return getRequestParams
            }

            /**
             * Gson first fills ProtectionDetails from the whole body. Then species is replaced
             * with entries built from the "wz" rows, when that key is present.
             */
            override fun parseData(json: String): ProtectionDetails? {
                val map = jsonToMap(json)
                val s = map["S"].toString()
                if (s == "1") {
                    val protectionDetails = gson.fromJson(json, ProtectionDetails::class.java)
                    // This cast allows null, so a reply without "wz" keeps whatever species Gson
                    // set rather than throwing.
                    val list = map["wz"] as List<List<String>>?
                    if (list != null) {
                        val item: MutableList<SpeciesInfo> = ArrayList()
                        // This loop variable s shadows the status string above. Each row is passed
                        // to SpeciesInfo as (first cell as Int, second cell, third cell), in that
                        // order.
                        for (s in list) {
                            item.add(SpeciesInfo(s[0].toInt(), s[1], s[2]))
                        }
                        protectionDetails.species = item
                    }
                    return protectionDetails
                }
                return null
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 地图动植物列表
     */
    fun Wet_GuiJi_Map_V1(
        keyword:String,
        userId: String,
        duserId:String,
        spaceId:String,
        areaId:String,
        labelId: String,
        days: String,
        imageid: String,
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double,
        callback: BaseV2Api.INetCallback<List<SpeciesPointBean>>
    ) {
        // Same corner layout as Wet_Map_V1, plus user, space, area, label, day, image and keyword
        // filters. The string templates produce the same text as toString would.
        object : BaseV2Api<List<SpeciesPointBean>>("Wet_GuiJi_Map_V1") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val getRequestParams = super.getRequestParams()
                getRequestParams["lat_leftdown"] = "$lat1"
                getRequestParams["lng_leftdown"] = "$lng1"
                getRequestParams["lat_rightup"] = "$lat2"
                getRequestParams["lng_rightup"] = "$lng2"
                getRequestParams["userid"] = userId
                getRequestParams["duserid"] = duserId
                getRequestParams["spaceid"] = spaceId
                getRequestParams["areaid"] = areaId
                getRequestParams["labelid"] = labelId
                getRequestParams["days"] = days
                getRequestParams["imageid"] = imageid
                getRequestParams["keyword"] = keyword
                return getRequestParams
            }

            override fun parseData(json: String): List<SpeciesPointBean>? {
                val map = jsonToMap(json)
                val s = map["S"].toString()
                if (s == "1") {
                    val speciesPointBeans: MutableList<SpeciesPointBean> = ArrayList()
                    // Each row is [id, imageUrl, lat, lng, flag]. Only a flag of exactly "1" makes
                    // isUser true; "0", any other text or null gives false, since TextUtils.equals
                    // accepts null.
                    for (item in map["L"] as List<List<String>>) {
                        val speciesPointBean = SpeciesPointBean()
                        speciesPointBean.id = item[0]
                        speciesPointBean.imageUrl = item[1]
                        speciesPointBean.lat = item[2].toDouble()
                        speciesPointBean.lng = item[3].toDouble()
                        speciesPointBean.isUser = TextUtils.equals(item[4], "1")
                        speciesPointBeans.add(speciesPointBean)
                    }
                    return speciesPointBeans
                }
                return null
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    /**
     * 地图动植物聚合列表
     */
    fun Wet_GuiJi_Map_Juhe(
        userId: String,
        provinceId: String,
        labelId: String,
        days: String,
        callback: BaseV2Api.INetCallback<List<SpeciesPointBean>>
    ) {
        // Filters by province, label and days instead of a map rectangle. The reply rows use the
        // same five-cell layout as Wet_GuiJi_Map_V1 and are parsed the same way.
        object : BaseV2Api<List<SpeciesPointBean>>("Wet_GuiJi_Map_Juhe") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val getRequestParams = super.getRequestParams()
                getRequestParams["userid"] = userId
                getRequestParams["provinceid"] = provinceId
                getRequestParams["labelid"] = labelId
                getRequestParams["days"] = days
                return getRequestParams
            }

            override fun parseData(json: String): List<SpeciesPointBean>? {
                val map = jsonToMap(json)
                val s = map["S"].toString()
                if (s == "1") {
                    val speciesPointBeans: MutableList<SpeciesPointBean> = ArrayList()
                    for (item in map["L"] as List<List<String>>) {
                        val speciesPointBean = SpeciesPointBean()
                        speciesPointBean.id = item[0]
                        speciesPointBean.imageUrl = item[1]
                        speciesPointBean.lat = item[2].toDouble()
                        speciesPointBean.lng = item[3].toDouble()
                        speciesPointBean.isUser = TextUtils.equals(item[4], "1")
                        speciesPointBeans.add(speciesPointBean)
                    }
                    return speciesPointBeans
                }
                return null
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    fun ZeroCarbonSchool_ShareWall(
        pageIndex: Int,
        userId: String,
        airesult: String,
        callback: BaseV2Api.INetCallback<List<SpeciesListBean>>
    ) {
        // Pages are fixed at 20 items. The keys are sent with exactly the casing written here
        // ("PageIndex", "userId", "pageSize").
        object : BaseV2Api<List<SpeciesListBean>>("ZeroCarbonSchool_ShareWall") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val getRequestParams = super.getRequestParams()
                getRequestParams["PageIndex"] = pageIndex.toString()
                getRequestParams["userId"] = userId
                getRequestParams["pageSize"] = "20"
                getRequestParams["airesult"] = airesult
                return getRequestParams
            }

            override fun parseData(json: String): List<SpeciesListBean>? {
                val jsonObject = JSONObject(json)
                // optInt returns 0 when "S" is missing or not a number, and a numeric string such
                // as "1" still reads as 1. A failed check and a missing "L" both end in null
                // rather than an exception.
                if (jsonObject.optInt("S") == 1) {
                    val item = jsonObject.optJSONArray("L")
                    if (item != null) {
                        // The anonymous TypeToken keeps the generic List type at runtime, so Gson
                        // builds SpeciesListBean elements instead of plain maps.
                        return gson.fromJson(item.toString(), object :
                            TypeToken<List<SpeciesListBean>>() {}.type)
                    }
                }
                return null
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    fun ZeroCarbonSchool_Ai(
        userId: String,
        pageIndex: Int,
        callback: BaseV2Api.INetCallback<EcologyBean>
    ) {
        // Unlike ShareWall, the user key is lowercase "userid" here, while PageIndex and pageSize
        // match the ShareWall spelling.
        object : BaseV2Api<EcologyBean>("ZeroCarbonSchool_Ai") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val getRequestParams = super.getRequestParams()
                getRequestParams["userid"] = userId
                getRequestParams["PageIndex"] = pageIndex.toString()
                getRequestParams["pageSize"] = "20"
                return getRequestParams
            }

            /**
             * There is no status check: an error reply still becomes an EcologyBean filled only
             * from the fields that match. Malformed JSON makes Gson throw.
             */
            override fun parseData(json: String): EcologyBean {
                return gson.fromJson(json, EcologyBean::class.java)
            }
        }.apply {
            this.callback = callback
        }.execute()
    }

    //班级排行
    fun ZeroCarbonSchool_User(
        pageIndex: Int,
        teamId: String,
        callback: BaseV2Api.INetCallback<PersonageBean>
    ) {
        // Requests one page of 20 entries for the team given by TeamId.
        object : BaseV2Api<PersonageBean>("ZeroCarbonSchool_User") {
            override fun getRequestParams(): LinkedHashMap<String, String> {
                val getRequestParams = super.getRequestParams()
                getRequestParams["PageIndex"] = pageIndex.toString()
                getRequestParams["TeamId"] = teamId
                getRequestParams["pageSize"] = "20"

                return getRequestParams
            }

            override fun parseData(json: String): PersonageBean {

                // This uses a new Gson instance instead of the inherited gson. For this
                // non-generic type, the TypeToken gives the same result as passing
                // PersonageBean::class.java.
                return Gson().fromJson<PersonageBean>(
                    json,
                    object : TypeToken<PersonageBean>() {}.type
                )
            }
        }.apply {
            this.callback = callback
        }.execute()
    }
}
