/*
 * Holds one reply record that Gson decodes from the JSON keys Rid, RDe, RTime and RIsUser.
 */
package com.galbenia.activity.bean

import com.google.gson.annotations.SerializedName

data class Customer(
    // 回复id
    @SerializedName("Rid")
    val id: String,

    // 回复内容
    @SerializedName("RDe")
    val content: String,

    // 回复时间
    @SerializedName("RTime")
    val time: String,

    // 回复方的身份
    @SerializedName("RIsUser")
    val replyType: String,
)
