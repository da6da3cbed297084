/*
 * Gson model for a JSON object whose short keys are mapped onto Kotlin properties by
 * @SerializedName. The top level carries status, message and descriptive text, a list of Capacity
 * entries and a list of ItemBean entries; each Capacity can hold its own ItemBean list.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * There is no no-arg constructor, so Gson builds this without running Kotlin defaults or null
 * checks. A key missing from the JSON leaves its non-null property null at runtime.
 */
data class CarbonType(
    @SerializedName("S") val status: Int,
    @SerializedName("Type") val type: Int,
    @SerializedName("BrandName") val brandName: String,
    @SerializedName("Name") val name: String,
    @SerializedName("XiShu") val coefficient: String,
    @SerializedName("Unit") val unit: String,
    @SerializedName("XiShuUnit") val coefficientUnit: String,
    @SerializedName("Img") val img: String,
    @SerializedName("ShuiYin") val shuiYin: String,
    @SerializedName("ClassName") val className: String,
    @SerializedName("EnClassName") val enClassName: String,
    @SerializedName("QianZhui") val prefix: String,
    @SerializedName("GuiGe") val guiGe: ArrayList<Capacity>,
    @SerializedName("Des") val des: String,
    @SerializedName("L") val correlation: List<ItemBean>,
    @SerializedName("M") val msg: String,
) {
    /**
     * Every parameter has a default, so Gson can use the generated no-arg constructor and absent
     * keys keep "", null, false or 0. ClassName and EnClassName are matched by their field names
     * exactly.
     */
    data class Capacity(
        @SerializedName("Name") var name: String = "",
        @SerializedName("GuiGe") var guiGe: String = "",
        @SerializedName("Icon") var icon: String = "",
        @SerializedName("XiShu") var xiShu: String = "",
        @SerializedName("Unit") var unit: String = "",
        @SerializedName("XiShuUnit") var xiShuUnit: String = "",
        @SerializedName("ShuiYin") var shuiYin: String = "",
        var ClassName: String = "",
        var EnClassName: String = "",
        @SerializedName("Des") var des: String = "",
        @SerializedName("QianZhui") var qianZhui: String = "",
        @SerializedName("AnLi") var correlation:List<ItemBean>?=null,
        var isCheck:Boolean=false,
        var resId: Int = 0
    )
    /**
     * redId has no annotation, so it reads the key "redId" and stays 0 if that key is absent.
     */
    data class ItemBean (@SerializedName("AnLiImg") val imgUrl:String,
                        @SerializedName("AnLiDes") val imgDes:String,
                        val redId:Int
    ) : Serializable
}
