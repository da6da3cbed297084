package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/**
 * 分类详细条目bean
 */
data class CategorySub(
    @SerializedName("Sid") val id: String,
    @SerializedName("Sname") val name: String,
    @SerializedName("Simg") val imgUrl: String

)
