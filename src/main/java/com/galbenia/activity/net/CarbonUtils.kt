/*
 * Wraps the carbon-footprint and climate-action server calls as suspend functions. Some calls run
 * the Closure2 request classes inside a coroutineScope. Some are Drake Net posts converted
 * straight to beans. Others are posts read by hand, where "S" 1 means success and rows sit under
 * "L". The statistics go through ApiCarbonUtils by way of awaitV2Api. Pairs of old and new names
 * share one body, so a change made in the shared function reaches both.
 */
package com.galbenia.activity.net

import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiShareUtils
import com.drake.net.Post
import com.galbenia.activity.bean.CarInfoBean
import com.galbenia.activity.bean.CarLabelBean
import com.galbenia.activity.bean.CarSeries
import com.galbenia.activity.bean.CarbonType
import com.galbenia.activity.bean.CarbonTypeBean
import com.galbenia.activity.bean.CarbonTypeItem
import com.galbenia.activity.bean.Climate
import com.galbenia.activity.bean.ClimateBean
import com.galbenia.activity.bean.ClimateInfo
import com.galbenia.activity.bean.ClimateRank
import com.galbenia.activity.bean.ClimateStatistics
import com.galbenia.activity.bean.ClimateStatus
import com.galbenia.activity.bean.ClimateSub
import com.galbenia.activity.bean.FirstDay
import com.galbenia.activity.http.ApiCarbonUtils
import com.galbenia.activity.ui.map.menu.MenuItem
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * Server calls of the carbon footprint and climate action screens.
 */
object CarbonUtils {

    /** The user's number of climate actions and their total reduction. */
    class UserStatistics(val count: String, val total: String)

    suspend fun fetchClimateActionRanking(userId: String, pageIndex: Int, type: Int): ClimateRank? = coroutineScope {
        /**
         * The request runs in the scope opened here, and the call returns only after it has
         * finished or failed.
         */
        CarbonUtilsFetchClimateActionRankingClosure2(userId, pageIndex, type).invoke(this)
    }

    suspend fun fetchClimateRank(userId: String, pageIndex: Int, type: Int): ClimateRank? =
        fetchClimateActionRanking(userId, pageIndex, type)

    /** What a recognised photo is (carbon type, coefficient, watermark) for the user's place. */
    suspend fun fetchCarbonCommonPanDuan(current: String, userId: String, province: String, city: String, entity_type: String): CarbonType =
        coroutineScope { CarbonUtilsFetchCarbonCommonPanDuanClosure2(current, userId, province, city, entity_type).invoke(this) }

    /** Posts a carbon snapshot; [imgInfo] identifies the photo (name_time_lat_lng). The raw answer. */
    suspend fun fetchCarbonSubmit(
        userId: String, dt: String, describe: String, address: String, lat: Double, lng: Double,
        province: String, city: String, area: String, airLevel: String, fmurl: String, aqi: String, temperature: String,
        width: Int, height: Int, carbonXishu: String, carbonClass: String, carbonClassEn: String, carbonUnit: String,
        aiResult: String, labelType: String, carInfoId: Int, carAiId: String, imgInfo: String,
    ): String = coroutineScope {
        // Arguments are positional, so adding or reordering a parameter must keep this list in
        // step. The trailing "" fills the last slot on every call.
        CarbonUtilsFetchCarbonSubmitClosure2(
            userId, dt, describe, address, lat, lng, province, city, area, airLevel, fmurl, aqi, temperature, width, height,
            carbonXishu, carbonClass, carbonClassEn, carbonUnit, aiResult, labelType, carInfoId, carAiId, imgInfo, "",
        ).invoke(this)
    }

    /** Posts a climate action taken from a photo (not located). The raw answer. */
    suspend fun fetchClimateActionSubmit(
        userId: String, dt: String, describe: String, describe1: String, address: String, lat: Double, lng: Double,
        province: String, city: String, area: String, airLevel: String, fmurl: String, aqi: String, temperature: String,
        width: Int, height: Int, actionId: String, actionXishu: Any,
    ): String = submitClimateAction(
        userId, dt, describe, describe1, address, lat, lng, province, city, area, airLevel, fmurl, aqi, temperature,
        width, height, actionId, actionXishu, 0,
    )

    /** Posts a climate action; [isDingwei] tells how its photo was taken. The raw answer. */
    suspend fun submitClimateAction(
        userId: String, dt: String, describe: String, describe1: String, address: String, lat: Double, lng: Double,
        province: String, city: String, area: String, airLevel: String, fmurl: String, aqi: String, temperature: String,
        width: Int, height: Int, actionId: String, actionXishu: Any, isDingwei: Int,
    ): String = coroutineScope {
        // actionXishu is sent as its toString, so a number or a text value both work; for example,
        // 0.5 becomes "0.5". fetchClimateActionSubmit arrives here with isDingwei 0.
        CarbonUtilsFetchClimateActionSubmitClosure2(
            userId, dt, describe, describe1, address, lat, lng, province, city, area, airLevel, fmurl, aqi, temperature,
            width, height, actionId, actionXishu.toString(), isDingwei,
        ).invoke(this)
    }

    suspend fun fetchClimateActionDetail(actionId: String): ClimateInfo = coroutineScope {
        // The version is sent as "1" on every call, and the answer is converted straight to
        // ClimateInfo.
        Post<ClimateInfo>("/ClimateActionDetail") {
            param("actionid", actionId)
            param("version", "1")
        }.await()
    }

    suspend fun getClimateInfo(actionId: String): ClimateInfo? = fetchClimateActionDetail(actionId)

    /** The actions of one action type, grouped: rows of {Title, L: [{Id, Name, Show, XiShu, Count, TotalXiShu, Img}]}. */
    suspend fun fetchClimateActionTypeList(userId: String, actionTypeId: Int): List<CarbonTypeBean>? = coroutineScope {
        // The closure returns the raw answer text, which is parsed by hand below rather than as a
        // bean.
        val json = JSONObject(CarbonUtilsFetchClimateActionTypeListInvokeSuspendInlinedPostDefaultClosure2x1("/ClimateActionTypeList", null) {
            param("userid", userId)
            param("actiontypeid", actionTypeId)
        }.invoke(this))
        // A failed status gives null, while a success without "L" gives an empty list, so callers
        // can tell a failure from having no groups.
        if (json.optInt("S") != 1) return@coroutineScope null
        val groups = json.optJSONArray("L") ?: return@coroutineScope emptyList()
        (0 until groups.length()).mapNotNull { groups.optJSONObject(it) }.map { group ->
            val items = group.optJSONArray("L")
            val data = ArrayList<CarbonTypeItem>()
            // A group without its own "L" gets an empty item list, and JSON nulls or non-objects
            // among the items are skipped.
            for (i in 0 until (items?.length() ?: 0)) {
                val o = items!!.optJSONObject(i) ?: continue
                // Missing fields take org.json defaults: 0 for Id and Count, and "" for the
                // strings.
                data.add(CarbonTypeItem(o.optInt("Id"), o.optString("Name"), o.optString("Show"), o.optString("XiShu"),
                    o.optInt("Count"), o.optString("TotalXiShu"), o.optString("Img")))
            }
            CarbonTypeBean(group.optString("Title"), data)
        }
    }

    /**
     * Shared by the statistics and the totals calls. The two "" arguments are passed unchanged. A
     * failed request throws IOException from awaitV2Api, and an answer that is not JSON throws
     * from JSONObject.
     */
    private suspend fun userTongJi(userId: String, type: Int, ranking: Int): JSONObject =
        JSONObject(awaitV2Api<String> { ApiCarbonUtils.ClimateActionUserTongJi(userId, type, ranking, "", "", it) })

    /** Per action type: title, image, total, count and its actions ("L" of {Title, Img, Total, Count, L: [...]}). */
    suspend fun getClimateActionStatistics(userId: String, type: Int, ranking: Int): List<ClimateStatistics>? {
        val json = userTongJi(userId, type, ranking)
        if (json.optInt("S") != 1) return null
        val list = json.optJSONArray("L") ?: return emptyList()
        return (0 until list.length()).mapNotNull { list.optJSONObject(it) }.map { o ->
            val subs = o.optJSONArray("L")
            // Each action type's sub-actions come from its own nested "L", and a type without one
            // gets an empty list.
            val items = (0 until (subs?.length() ?: 0)).mapNotNull { subs!!.optJSONObject(it) }.map {
                ClimateSub(it.optInt("Id"), it.optString("Name"), it.optString("Show"), it.optString("XiShu"),
                    it.optInt("Count"), it.optString("TotalXiShu"), it.optString("Img"))
            }
            ClimateStatistics(o.optString("Title"), o.optString("Img"), o.optString("Total"), o.optString("Count"), items)
        }
    }

    /**
     * Uses type 0 and ranking 0, reads only the top-level Count and Total, and does not check "S",
     * so a failed answer gives two empty strings.
     */
    suspend fun fetchUserStatistics(userId: String): UserStatistics =
        userTongJi(userId, 0, 0).let { UserStatistics(it.optString("Count"), it.optString("Total")) }

    suspend fun fetchFirstDay(userId: String): FirstDay = coroutineScope {
        Post<FirstDay>("/ClimateActionFirstDay") { param("userid", userId) }.await()
    }

    /** The climate action home: totals and the action groups. */
    suspend fun getClimateData(userId: String): Climate? = coroutineScope {
        Post<Climate>("/GetClimateData") { param("userid", userId) }.await()
    }

    /** One page (20) of shared climate action posts of [actionTypeId]. */
    suspend fun fetchClimateActionHomeList(pageIndex: Int, userId: String, duserId: String, actionTypeId: String, sort: Int): ClimateBean =
        coroutineScope {
            // sort goes out as sorttype, and the answer is converted straight to ClimateBean.
            Post<ClimateBean>("/ClimateActionHomeList") {
                param("pageindex", pageIndex)
                param("userid", userId)
                param("duserid", duserId)
                param("actiontypeid", actionTypeId)
                param("sorttype", sort)
            }.await()
        }

    /**
     * This overload is chosen by its parameter list: with a page index, getClimateData fetches the
     * home list, and with only userId it fetches the Climate home data.
     */
    suspend fun getClimateData(pageIndex: Int, userId: String, duserId: String, actionTypeId: String, sort: Int): ClimateBean =
        fetchClimateActionHomeList(pageIndex, userId, duserId, actionTypeId, sort)

    /** Whether the user has earned a medal or certificate to be shown. */
    suspend fun getClimateStatus(userId: String): ClimateStatus = coroutineScope {
        Post<ClimateStatus>("/GetClimateStatus") { param("userid", userId) }.await()
    }

    suspend fun getCarSeries(carInfo: String): CarSeries = coroutineScope {
        Post<CarSeries>("/GetCarSeries") { param("carinfo", carInfo) }.await()
    }

    /** The carbon data of a car model (brand [name], fuel, level, keyword, model, type). */
    suspend fun fetchGetCarCarbonInfo(name: String, fuelId: Int, levelId: Int, keyword: String, modelId: Int, typeId: Int = 0): CarInfoBean? {
        // postJson throws on network or JSON errors, and only a status of 1 is parsed below.
        val json = postJson("/GetCarCarbonInfo") {
            param("name", name)
            param("ranliaoid", fuelId)
            param("levelid", levelId)
            param("keyword", keyword)
            param("carinfoid", modelId)
            param("type", typeId)
        }
        // On success the whole answer object, not just "L", is read into CarInfoBean through the
        // package Gson.
        return if (json.optInt("S") == 1) gson.fromJson(json.toString(), CarInfoBean::class.java) else null
    }

    /** The fuel types of a car brand. */
    suspend fun fetchGetCarCarbonRanLiaoType(name: String): List<CarLabelBean.Label>? =
        postJson("/GetCarCarbonRanLiaoType") { param("name", name) }.parseList()

    /** The indicators of the global carbon map, each with its images. */
    suspend fun GetLowCarbon_Global_ZhiBiao_V2(): List<MenuItem>? = postJson("/GetLowCarbon_Global_ZhiBiao_V2") {}.parseList()

    /** One page (20) of share posts. */
    suspend fun getShareList(
        sortType: String, pageIndex: Int, duserId: String, userId: String, lat: Double, lng: Double, type: String,
        cityId: String, area: String, keyword: String, typeLabelId: String, isIndex: String,
    ): List<ShareBean>? = awaitV2Api {
        // The page size is fixed at 20 here. sortType and type are sent as numbers, and text that
        // does not parse becomes 0; for example, "2" gives 2 and "" gives 0. userId goes before
        // duserId in this call, unlike this function's own parameter order.
        ApiShareUtils.getShareList(
            sortType.toIntOrNull() ?: 0, 20, pageIndex, userId, duserId, lat, lng, type.toIntOrNull() ?: 0,
            cityId, area, keyword, typeLabelId, isIndex, it,
        )
    }
}
