/*
 * Holds one item decoded by kotlinx.serialization from the JSON keys Id through Rank; all seven
 * values, even Count and Rank, arrive as strings.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyItemData(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String,
    @SerialName("Img") val img: String,
    @SerialName("Total") val total: String,
    @SerialName("Unit") val unit: String,
    @SerialName("Count") val count: String,
    @SerialName("Rank") val rank: String
)
