/*
 * Holds the detail data for one medal, which Gson fills from the JSON keys in the SerializedName
 * annotations. Unlike MedalBean, it adds HaveCount, Line and SubInfo, reads Level as an Int and
 * keeps IsCanUp as a String.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class MedalDetails(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Info")
        val info: String,
        @SerializedName("Img")
        val imgUrl: String,
        @SerializedName("Img_JB")
        val badgeImgUrl: String,
        @SerializedName("Level")
        val level: Int,
        @SerializedName("IsCanUp")
        val isCanUp: String,
        @SerializedName("HaveCount")
        val haveCount:String,
        @SerializedName("Line")
        val line:String,
        @SerializedName("SubInfo")
        val subInfo:String
) {
}
