/*
 * One option, mapped by Gson from short JSON keys.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * Only isCheck is a var, so the checked state can change in place.
 */
data class Options(
    @SerializedName("K")
    val key : Int ,
    @SerializedName("V")
    val value : String,
    @SerializedName("IsPic")
    val isPic : String,
    @SerializedName("Pic")
    val pic : String,
    @SerializedName("Tip")
    val tip : String  = "",
    var isCheck : Boolean= false
)
