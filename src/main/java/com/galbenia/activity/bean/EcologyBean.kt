package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

/*
* 生态环境
 */
data class EcologyBean(
    @SerializedName("WuZhongCount") val speciesCount: Int,
    @SerializedName("ShareCount") val ShareCount: Int,
    @SerializedName("L") val data: List<SpeciesBean>
)
