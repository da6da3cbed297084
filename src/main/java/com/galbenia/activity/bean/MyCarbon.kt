/*
 * Gson maps a response holding counts as strings, a last-time string and the item list under key
 * L.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class MyCarbon(
        @SerializedName("HC")
        val cache: String, // 缓存
        @SerializedName("WC")
        val cagetoryCount: String, // 类目计数
        @SerializedName("C")
        val cameraTotal: String, // 摄像头总数
        @SerializedName("LastTime")
        val lastTime: String,
        @SerializedName("L")
        val data: List<MyCarbonItem>,
)
