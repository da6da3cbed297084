/*
 * Maps one JSON payload, via kotlinx.serialization, from short upstream keys onto readable
 * properties; its L array decodes into ClimateItemBean entries.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding fails when any listed key is absent.
 */
@Serializable
data class ClimateInfo(
    @SerialName("S") val status: Int,
    @SerialName("WeiBoHuaTi") val topicStr: String,
    @SerialName("Name") val name: String,
    @SerialName("XiShu") val value: String,
    @SerialName("XiShuUnit") val unit: String,
    @SerialName("Info") val info: String,
    @SerialName("Info1") val infoShort: String,
    @SerialName("Des") val des: String,
    @SerialName("TodayCount") val currentCount: Int,
    @SerialName("ShangXian") val limitCount: Int,
    @SerialName("GuiZe") val ruleContent: String,
    @SerialName("Img") val imgUrl: ArrayList<String>,
    @SerialName("L") val data: List<ClimateItemBean>
)
