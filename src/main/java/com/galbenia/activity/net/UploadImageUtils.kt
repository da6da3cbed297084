/*
 * Every call goes through send, which posts a body on the IO dispatcher with the shared client
 * from NetConfig and returns the raw text. Uploads build a multipart form from the user id and the
 * file, then decode a FileBean with the converter's json. Recognitions post a plain form holding
 * the uploaded path and parse the JSON reply. Several functions only forward to others under a
 * second name.
 */
package com.galbenia.activity.net

import com.drake.net.NetConfig
import com.galbenia.activity.bean.CarBean
import com.galbenia.activity.bean.CarbonAiBean
import com.galbenia.activity.bean.FileBean
import com.galbenia.activity.config.UploadImage
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Picture uploads (multipart, to the upload handlers of [UploadImage]) and the picture
 * recognitions run on an uploaded picture, through the app's shared OkHttp client.
 */
object UploadImageUtils {

    /**
     * The blocking execute runs inside withContext(Dispatchers.IO), and use closes the response. A
     * non-2xx status throws IOException, and a missing body gives an empty string, so callers then
     * get a parse exception instead.
     */
    private suspend fun send(url: String, body: RequestBody): String = withContext(Dispatchers.IO) {
        NetConfig.okHttpClient.newCall(Request.Builder().url(url).post(body).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            it.body?.string() ?: ""
        }
    }

    private suspend fun upload(url: String, userId: String, file: File): FileBean {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("userid", userId)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType()))
            .build()
        return SerializationConverter.json.decodeFromString(FileBean.serializer(), send(url, body))
    }

    /** Uploads a picture for a post; the answer gives its server path and size. */
    suspend fun uploadImage(userId: String, file: File): FileBean = upload(UploadImage.CommonUpload, userId, file)

    suspend fun fetchUpLoadImage(userId: String, file: File): FileBean = uploadImage(userId, file)

    /** Uploads a picture to be recognised. */
    suspend fun fetchUpLoadAiImage(userId: String, file: File): FileBean = upload(UploadImage.CommonUpload_ai, userId, file)

    /**
     * Wraps the path string in a File and forwards it.
     */
    suspend fun fetchUpLoadAiImage(userId: String, path: String): FileBean = fetchUpLoadAiImage(userId, File(path))

    /** The car models recognised on an uploaded picture ("L"), or null when recognition failed. */
    suspend fun fetchUpLoadCarUrl(userId: String, imagePath: String): List<CarBean>? {
        // The parsed object is handed to parseList, and its result is returned as is.
        val json = JSONObject(send(UploadImage.GetCarAIResult, FormBody.Builder().add("userid", userId).add("imgurl", imagePath).build()))
        return json.parseList()
    }

    /** What an uploaded picture shows, for the carbon footprint ("L" of results), or null. */
    suspend fun fetchUpLoadCarBonUrl(cityId: String, imagePath: String, enterType: String, lat: Double, lng: Double, userId: String): ArrayList<CarbonAiBean>? {
        val body = FormBody.Builder().add("cityid", cityId).add("imgurl", imagePath).add("entertype", enterType)
            .add("lat", lat.toString()).add("lng", lng.toString()).add("userid", userId).build()
        val json = JSONObject(send(UploadImage.GetAIResult_WithCar, body))
        if (json.optInt("S") != 1) return null
        // A missing "L" is read as an empty JSON array, so a reply whose "S" is 1 always gives a
        // list, never null.
        return gson.fromJson(json.optJSONArray("L")?.toString() ?: "[]", object : TypeToken<ArrayList<CarbonAiBean>>() {}.type)
    }
}
