/*
 * Sends five string form parameters to /CarbonCommonPanDuan_V3 through the scope's Post call,
 * awaits the response text and maps it to CarbonType with Gson; the class is itself a suspend
 * function of a CoroutineScope.
 */
package com.galbenia.activity.net

import com.drake.net.Post
import com.galbenia.activity.bean.CarbonType
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * POST `/CarbonCommonPanDuan_V3`，并把返回的 JSON 解析为 [CarbonType]。
 */
class CarbonUtilsFetchCarbonCommonPanDuanClosure2(
    private val keyword: String,
    private val userid: String,
    private val province: String,
    private val city: String,
    private val labeltype: String,
) : suspend (CoroutineScope) -> CarbonType {

    override suspend fun invoke(scope: CoroutineScope): CarbonType {
        val text = scope.Post<String>("/CarbonCommonPanDuan_V3") {
            param("keyword", keyword)
            param("userid", userid)
            param("province", province)
            param("city", city)
            param("labeltype", labeltype)
        }.await()
        // The text is first parsed by JSONObject and re-serialized, so a body that is not a JSON
        // object throws JSONException before Gson runs.
        return GsonBuilder()
            .disableHtmlEscaping()
            .serializeNulls()
            .create()
            .fromJson(JSONObject(text).toString(), CarbonType::class.java)
    }
}
