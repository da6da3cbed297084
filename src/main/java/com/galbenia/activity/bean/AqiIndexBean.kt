/*
 * Gson fills this from JSON whose short keys S, Primary, Mid, L and BKNum map to the renamed
 * properties, with L holding the list.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class AqiIndexBean(
        @SerializedName("S")
        val  status: Int,
        @SerializedName("Primary")
        val  Primary: String,
        @SerializedName("Mid")
        val  mid: Int,
        @SerializedName("L")
        val  data: List<AirIndexBean>,
        @SerializedName("BKNum")
        val  type: String
)
