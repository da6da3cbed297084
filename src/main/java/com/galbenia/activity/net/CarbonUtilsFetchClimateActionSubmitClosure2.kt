/*
 * Submits one climate action record and returns the server's response string unparsed. The closure
 * holds all the submission values and, when invoked, runs postClimateActionSubmit on an IO
 * coroutine, with addSubmitParams filling the form. The helper maps each constructor value to its
 * server parameter name, converts numbers with toString and adds two parameters that are always
 * empty.
 */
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
    // Some keys differ from the Kotlin names, such as airLevel sent as airlevel and fmurlWidth as
    // fmurl_width, so renaming a property must not change these strings.
    param("userid", userId)
    param("dt", dt)
    param("describe", describe)
    param("describe1", describe1)
    param("address", address)
    // Coordinates use Double.toString, so 31.5 is sent as 31.5, while very small values such as
    // 0.0001 appear in exponent form as 1.0E-4.
    param("lat", lat.toString())
    param("lng", lng.toString())
    param("province", province)
    param("city", city)
    param("area", area)
    param("airlevel", airLevel)
    param("fmurl", fmurl)
    // huancun and weatherdes are always sent as empty strings, and no constructor value feeds
    // them.
    param("huancun", "")                     // 传空
    param("aqi", aqi)
    param("temperature", temperature)
    param("weatherdes", "")                  // 传空
    param("fmurl_width", fmurlWidth.toString())
    param("fmurl_height", fmurlHeight.toString())
    param("actionid", actionId)
    param("actionxishu", actionXishu)
    param("isdingwei", isDingwei.toString())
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

    override suspend fun invoke(scope: CoroutineScope): String {
        // Arguments to addSubmitParams are positional and must follow the helper's declared order,
        // because several neighbours share a type and a swap would still compile. The
        // SupervisorJob keeps a failed request from cancelling the caller's scope, and await
        // rethrows its error.
        return NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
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
