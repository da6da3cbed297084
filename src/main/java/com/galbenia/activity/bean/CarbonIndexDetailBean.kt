/*
 * Receives data through Gson, with annotated properties read from the JSON keys named in their
 * annotations; correlation and guiGe hold lists.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Unannotated xiShu and ShuiYin use their own names as keys; only xiShu is var and can change
 * after parsing.
 */
data class CarbonIndexDetailBean(
    @SerializedName("S") val status: String,
    @SerializedName("Name") val name: String,
    var xiShu: String,
    @SerializedName("Unit") val unit: String,
    @SerializedName("XiShuUnit") val xiShuUnit: String,
    @SerializedName("Img") val imgUrl: String,
    @SerializedName("L") val correlation: List<ImgItem>,
    @SerializedName("Des") val des: String,
    @SerializedName("M") val message: String,
    @SerializedName("ClassName") val className: String,
    @SerializedName("EnClassName") val enClassName: String,
    val ShuiYin: String,
    @SerializedName("GuiGe") val guiGe: ArrayList<Capacity>,
    @SerializedName("QianZhui") val qianZhui: String,
)
