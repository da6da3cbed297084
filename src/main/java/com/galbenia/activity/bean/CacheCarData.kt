/*
 * Holds a kotlinx-serializable car selection: two indices defaulting to -1, two names and a
 * CarBean list.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.Serializable

@Serializable
data class CacheCarData(
    var carNameIndex: Int = -1,
    var carListIndex: Int = -1,
    var carName: String = "",
    var carSeriesName: String = "",
    val carNames: MutableList<CarBean> = mutableListOf()
)
