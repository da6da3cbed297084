/*
 * Nine String properties decode by exact key name through kotlinx.serialization; any absent key
 * makes decoding fail, since none is nullable or has a default.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.Serializable

@Serializable
data class ClimateStatus(
    val IsShowZhengShu: String,
    val ZhengShuMoBan: String,
    val ZhengShuDes: String,
    val IsShowXunZhang: String,
    val XunZhangName: String,
    val XunZhangImg: String,
    val XunZhangImg_JB: String,
    val XunZhangLevel: String,
    val XunZhangDes: String
)
