/*
 * Gson fills each annotated property from the JSON key named in its annotation.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Only value and inputStr are mutable and unannotated, so Gson matches them by their own names.
 */
data class CarbonComputedBean(
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Img") val imgUrl: String,
    @SerializedName("Xishu") val coefficient: Float,
    @SerializedName("IndexUnit") val indexUnit: String,
    @SerializedName("XiShuUnit") val coefficientUnit: String,
    @SerializedName("ClassId") val categorySubId: String,
    @SerializedName("Class2_Img") val categorySubImg: String,
    @SerializedName("ClassName") val categoryName: String,
    var value: Float,
    var inputStr: String,
)
