/*
 * Every typed Post call ends here, because NetAsyncStartup installs this as NetConfig.converter.
 * Its json instance is also reused by UploadImageUtils to decode FileBean.
 */
package com.galbenia.activity.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Drake Net converter: a String target gets the body as is, any other target is decoded from the
 * JSON body with kotlinx.serialization. Non-2xx responses fail like the default converter.
 */
class SerializationConverter : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        if (!response.isSuccessful || succeed == String::class.java) {
            return NetConverter.DEFAULT.onConvert(succeed, response)
        }
        // A successful response with no body returns null instead of failing.
        val body = response.body?.string() ?: return null
        return try {
            json.decodeFromString(serializer(succeed), body) as R
        } catch (e: Exception) {
            throw ConvertException(response, "Could not decode the response body", e)
        }
    }

    companion object {
        val json = Json {
            // Unknown keys are skipped, and coerceInputValues turns a null or unknown enum value
            // into the property's default.
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
        }
    }
}
