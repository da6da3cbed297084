/*
 * Gson maps the capitalized JSON keys onto these fields; unannotated isCheck and resId use their
 * property names.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class Capacity(
    @SerializedName("Name")
    var name: String,
    @SerializedName("GuiGe")
    var guiGe: String,
    @SerializedName("Icon")
    var icon: String,
    @SerializedName("XiShu")
    var xiShu: String,
    @SerializedName("ShuiYin")
    var shuiYin: String,

    @SerializedName("Des")
    var des: String,
    @SerializedName("AnLi")
    var correlation: MutableList<ImgItem>? = null,

    @SerializedName("QianZhui")
    var qianZhui: String,

    var isCheck: Boolean = false,
    var resId: Int
) {
    /**
     * Builds an entry from guiGe and resId alone, leaving other strings empty and correlation
     * null.
     */
    constructor(guiGe : String, resId: Int):this("", guiGe, "", "", "","",null,"", false, resId)
}
