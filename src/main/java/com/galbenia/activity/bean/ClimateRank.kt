/*
 * Groups two MyItemData lists, selfData and list, into one serializable ranking object.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.Serializable

@Serializable
data class ClimateRank(
    val selfData:List<MyItemData>,
    val list: List<MyItemData>
)
