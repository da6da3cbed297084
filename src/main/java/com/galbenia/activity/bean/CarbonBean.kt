package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

// response 根
data class CarbonBean(
    @SerializedName("S")
    val status: String,//状态
    @SerializedName("HC")
    val cache: String,//缓存标识
    @SerializedName("WC")
    val categoryNum: Int,//分类数量
    @SerializedName("C")
    val cameraNum: Int,//拍照识别次数
    @SerializedName("L")
    val carbonList: List<CarbonItem>//碳足记录
)
