/*
 * Posts a Carbon form submission to /CarbonSubmit and returns the raw response text without
 * parsing it. Each constructor argument becomes one form parameter, numbers are turned into
 * strings first, and three extra keys are sent empty. Invoke it inside a coroutine scope; it
 * suspends until the response is awaited.
 */
package com.galbenia.activity.net

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/** 提交 Carbon 表单（POST `/CarbonSubmit`），返回接口原文。 */
class CarbonUtilsFetchCarbonSubmitClosure2(
    private val userid: String,
    private val dt: String,
    private val describe: String,
    private val address: String,
    private val lat: Double,
    private val lng: Double,
    private val province: String,
    private val city: String,
    private val area: String,
    private val airlevel: String,
    private val fmurl: String,
    private val aqi: String,
    private val temperature: String,
    private val fmurlWidth: Int,
    private val fmurlHeight: Int,
    private val carbonxishu: String,
    private val carbonclass: String,
    private val carbonclassEn: String,
    private val carbonunit: String,
    private val airesult: String,
    private val labeltype: String,
    private val carinfoid: Int,
    private val caraiid: String,
    private val imageBiaoshi: String,
    private val imageXuhua: String,
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String =
        scope.Post<String>("/CarbonSubmit") {
            // Wire keys use snake_case where the Kotlin names are camelCase, such as fmurlWidth
            // sent as fmurl_width, so renaming a key changes what the server receives.
            param("userid", userid)
            param("dt", dt)
            param("describe", describe)
            // describe1, huancun and weatherdes never come from the constructor; they are always
            // sent as empty strings.
            param("describe1", "")
            param("address", address)
            // Double.toString gives Kotlin's default decimal form, so 116.4 is sent as "116.4"
            // with no fixed precision.
            param("lat", lat.toString())
            param("lng", lng.toString())
            param("province", province)
            param("city", city)
            param("area", area)
            param("airlevel", airlevel)
            param("fmurl", fmurl)
            param("huancun", "")
            param("aqi", aqi)
            param("temperature", temperature)
            param("weatherdes", "")
            param("fmurl_width", fmurlWidth.toString())
            param("fmurl_height", fmurlHeight.toString())
            param("carbonxishu", carbonxishu)
            param("carbonclass", carbonclass)
            param("carbonclass_en", carbonclassEn)
            param("carbonunit", carbonunit)
            param("airesult", airesult)
            param("labeltype", labeltype)
            // carinfoid is an Int written in decimal, so 0 is sent as "0" rather than left out.
            param("carinfoid", carinfoid.toString())
            param("caraiid", caraiid)
            param("image_biaoshi", imageBiaoshi)
            param("image_xuhua", imageXuhua)
        }.await()
}
