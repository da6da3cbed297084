/*
 * Gson maps each @SerializedName key onto the property below it.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * hc, shopNumber and observeNumber have no annotation, so Gson matches them by their own names,
 * and as var they can be set after parsing.
 */
data class PlasticObserveBean(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("AddTime")
    val addTime: String,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("HdImg")
    val imgUrl: String,
    @SerializedName("Cover")
    val coverImage: String,
    @SerializedName("State")
    val state: Int,
    var hc: String,
    var shopNumber: String,
    var observeNumber: String
)
