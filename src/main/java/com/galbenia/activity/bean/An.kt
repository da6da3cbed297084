/*
 * Holds one An record read from JSON by Gson, with each JSON key like AnId or Sub mapped by
 * @SerializedName, plus three mutable flags for on-screen state.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Tip is the only nullable string, so callers must handle its absence; isCheck, showTips and
 * isSelect are vars that callers can change later.
 */
data class An(
    @SerializedName("AnId") val anId: Int,
    @SerializedName("AnName") val anName: String,
    @SerializedName("HC") val hc: String,
    @SerializedName("Tip") val tip: String?,
    @SerializedName("TipDes") val tipDes: String,
    @SerializedName("Confirm") val confirm: String,
    @SerializedName("Minfo") val minfo: String,
    @SerializedName("SubQId") val subQId: String,
    @SerializedName("SubCType") val subCType: String,
    @SerializedName("Sub") val sub: ArrayList<Sub>,
    var isCheck: Boolean = false, // 是否Check
    var showTips: Boolean = false, // 是否展开提示
    var isSelect: Boolean = false
)
