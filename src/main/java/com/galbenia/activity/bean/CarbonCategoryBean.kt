/*
 * A Gson model of one category whose SerializedName annotations map the Zid, Zname, Zimg and Sub
 * keys onto these properties.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class CarbonCategoryBean(
    @SerializedName("Zid")
    val id: String,//分类 ID
    @SerializedName("Zname")
    val name: String,//分类名称
    @SerializedName("Zimg")
    val imgUrl: String,//分类图片
    @SerializedName("Sub")
    val data: List<CategorySub>

)
