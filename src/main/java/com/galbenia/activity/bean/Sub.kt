/*
 * Gson fills the six string properties from capitalised JSON keys such as SubAnId and SubHC.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class Sub(
    @SerializedName("SubAnId") val subAnId: String,
    @SerializedName("SubAnName") val subAnName: String,
    @SerializedName("SubConfirm") val subConfirm: String,
    @SerializedName("SubHC") val subHC: String,
    @SerializedName("SubTip") val subTip: String,
    @SerializedName("SubTipDes") val subTipDes: String,
    var isCheck: Boolean = false
)
