/*
 * Turns the app's callback requests and Drake Net posts into suspend functions, and holds the Gson
 * used to read list payloads. awaitApi and awaitV2Api hand a one-shot callback to the given call
 * and resume the caller with its data or with an IOException. postJson and parseList turn a form
 * post into a JSONObject and its checked array into beans.
 */
package com.galbenia.activity.net

import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.net.Post
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject

/** Runs a legacy BaseApi call and suspends until its callback answers; a failure is thrown. */
internal suspend fun <T> awaitApi(call: (BaseApi.INetCallback<T>) -> Unit): T = suspendCancellableCoroutine { c ->
    call(object : BaseApi.INetCallback<T> {
        override fun onSuccess(sign: String?, data: T) {
            // The isActive check drops an answer that comes after cancellation or after an earlier
            // callback, since a continuation may be resumed only once.
            if (c.isActive) c.resume(data)
        }

        override fun onFail(sign: String?, msg: String?) {
            // When msg is null, the sign becomes the exception message.
            if (c.isActive) c.resumeWithException(IOException(msg ?: sign))
        }
    })
}

/** Like [awaitApi], for BaseV2Api calls. */
internal suspend fun <T> awaitV2Api(call: (BaseV2Api.INetCallback<T>) -> Unit): T = suspendCancellableCoroutine { c ->
    call(object : BaseV2Api.INetCallback<T> {
        override fun onSuccess(sign: String?, data: T) {
            if (c.isActive) c.resume(data)
        }

        override fun onFail(sign: String?, msg: String?) {
            if (c.isActive) c.resumeWithException(IOException(msg ?: sign))
        }
    })
}

internal var gson = com.google.gson.Gson()
    private set

/** Replaces the Gson the request helpers of this package parse with. */
internal fun setGson(value: com.google.gson.Gson) {
    gson = value
}

/** Posts a form to the main API and returns the answer as a JSON object. */
internal suspend fun postJson(path: String, block: com.drake.net.request.BodyRequest.() -> Unit): JSONObject =
    coroutineScope { JSONObject(Post<String>(path, block = block).await()) }

/** The objects of array [key] of a successful ("S" 1) answer read with Gson, or null. */
internal inline fun <reified T> JSONObject.parseList(key: String = "L"): List<T>? {
    if (optInt("S") != 1) return null
    // A success without the array yields an empty list, not null, so null means only a failed
    // status.
    val array = optJSONArray(key) ?: return emptyList()
    // Entries that are not objects are skipped. For example, [{...}, 5, {...}] gives two beans,
    // each reread from its JSON text.
    return (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { gson.fromJson(it.toString(), T::class.java) }
}
