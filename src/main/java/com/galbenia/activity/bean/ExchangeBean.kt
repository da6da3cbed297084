package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/*
积分兑换界面bean
 */
data class ExchangeBean(
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Img") val imgUrl: String,
    @SerializedName("Score") val score: String,
    @SerializedName("Time") val time: String,
    @SerializedName("State") val state: String,
    @SerializedName("StateId") val stateId: String
)
