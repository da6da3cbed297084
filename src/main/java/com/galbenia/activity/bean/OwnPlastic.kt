/*
 * Wraps a Gson response: the status under S and the item list under L.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class OwnPlastic(

    @SerializedName("S")
    val status: Int,
    @SerializedName("L")
    val data: List<OwnPlasticBean>
)
