package com.galbenia.activity.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/*
    提交气候行动
    方式：POST /ClimateActionSubmit
    参数：userid, dt, describe, describe1, address, lat, lng, province, city, area,
           airlevel, fmurl, huancun, aqi, temperature, weatherdes,
           fmurl_width, fmurl_height, actionid, actionxishu, isdingwei
    返回：JSON 字符串
*/

// 内部：填充请求参数
private fun BodyRequest.addSubmitParams(
    userId: String, dt: String,
    describe: String, describe1: String,
    address: String, lat: Double, lng: Double,
    province: String, city: String, area: String,
    airLevel: String,
    fmurl: String,
    aqi: String,
    temperature: String,
    fmurlWidth: Int, fmurlHeight: Int,
    actionId: String,
    actionXishu: String, isDingwei: Int,
) {
    // Every field is always sent; an empty string is passed through as an empty value, not
    // omitted.
    f("userid", userId)
    f("dt", dt)
    f("describe", describe)
    f("describe1", describe1)
    f("address", address)
    // Coordinates use Double.toString, e.g. 39.9 becomes "39.9"; very small values would come out
    // in exponent form such as "1.0E-4".
    f("lat", lat.toString())
    f("lng", lng.toString())
    f("province", province)
    f("city", city)
    f("area", area)
    f("airlevel", airLevel)
    f("fmurl", fmurl)
    // huancun is always sent, always as an empty value.
    f("huancun", "")                     // 传空
    f("aqi", aqi)
    f("temperature", temperature)
    // weatherdes is always sent, always as an empty value.
    f("weatherdes", "")                  // 传空
    f("fmurl_width", fmurlWidth.toString())
    f("fmurl_height", fmurlHeight.toString())
    f("actionid", actionId)
    f("actionxishu", actionXishu)
    f("isdingwei", isDingwei.toString())
}

/**
 * 提交气候行动
 * 返回服务端响应字符串
 */
internal class CarbonUtilsFetchClimateActionSubmitClosure2(
    private val userId: String, private val dt: String,
    private val describe: String, private val describe1: String,
    private val address: String, private val lat: Double, private val lng: Double,
    private val province: String, private val city: String, private val area: String,
    private val airLevel: String,
    private val fmurl: String,
    private val aqi: String,
    private val temperature: String,
    private val fmurlWidth: Int, private val fmurlHeight: Int,
    private val actionId: String,
    private val actionXishu: String, private val isDingwei: Int,
) : suspend (CoroutineScope) -> String {

    /**
     * Returns the raw response string; success is not checked here.
     */
    override suspend fun invoke(scope: CoroutineScope): String {
        // Runs on IO with a separate SupervisorJob so a failed submit is not propagated to
        // siblings in the caller's scope; await rethrows it here.
        return NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            // body is null; all data travels as form fields added in init.
            postClimateActionSubmit(
                url = "/ClimateActionSubmit",
                body = null,
                init = {
                    addSubmitParams(
                        userId, dt, describe, describe1,
                        address, lat, lng, province, city, area,
                        airLevel, fmurl, aqi, temperature,
                        fmurlWidth, fmurlHeight, actionId,
                        actionXishu, isDingwei,
                    )
                },
            )
        }).await()
    }
}
