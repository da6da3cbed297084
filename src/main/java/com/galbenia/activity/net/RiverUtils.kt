/*
 * Sends a river report to the server as one POST request built from the caller's fields, and
 * returns the response body as a String. The object's init block runs once, on first access and
 * before any request, and passes setGson a Gson that keeps null fields and skips HTML escaping.
 */
package com.galbenia.activity.net

import com.drake.net.Post
import com.google.gson.GsonBuilder
import kotlinx.coroutines.coroutineScope

object RiverUtils {
    init {

        setGson(
            GsonBuilder()
                .disableHtmlEscaping()
                .serializeNulls()
                .create()
        )

    }


    suspend fun fetchBlackRiverReport(
        userId: String,
        riverName: String,
        lat: Double,
        lng: Double,
        adcode: String,
        province: String,
        city: String,
        area: String,
        street: String,
        smell: Int,
        color: Int,
        garbage: Int,
        whetherSewage: Int,
        wasteWaterDischarge: Int,
        reportContent: String,
        imageUrlA: String,
        imageUrlB: String,
        imageUrlC: String,
        isSatisfied: Int,
        isConstruction: Int,
        isChange: Int
    ): String {

        // coroutineScope gives Post a scope to run in, and await suspends until the typed result
        // arrives, so a failed request surfaces as an exception from this call.
        return coroutineScope {
            // 类型化请求，声明解析的结果类型为 String
            Post<String>("/UploadSupMessage_V4_1") {
                param("userid", userId)
                param("rivername", riverName)
                // Numbers are sent as text through toString, so a lat of 30.5 is sent as "30.5".
                param("lat", lat.toString())
                param("lng", lng.toString())
                param("adcode", adcode)
                param("province", province)
                param("city", city)
                param("area", area)
                param("street", street)
                param("smell", smell.toString())
                param("color", color.toString())
                param("garbage", garbage.toString())
                param("whethersewage", whetherSewage.toString())
                // Keys go out exactly as written, so their mixed casing must be kept.
                param("WasteWaterDischarge", wasteWaterDischarge.toString())
                param("reportcontent", reportContent)
                param("imageurla", imageUrlA)
                param("imageurlb", imageUrlB)
                param("imageurlc", imageUrlC)
                param("isSatisfied", isSatisfied.toString())
                param("isConstruction", isConstruction.toString())
                param("isChange", isChange.toString())
                // These four index fields are always sent as "0", and no parameter of this method
                // can change them.
                param("index_tmd", "0")
                param("index_cod", "0")
                param("index_rjy", "0")
                param("index_yhhydw", "0")
            }.await()

        }
    }
}
