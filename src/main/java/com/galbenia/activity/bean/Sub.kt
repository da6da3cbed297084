package com.galbenia.activity.bean

/**
 * Field names match the JSON keys; isCheck holds local selection state only.
 */
data class Sub(
    val SubAnId: String,
    val SubAnName: String,
    val SubConfirm: String,
    val SubHC: String,
    val SubTip: String,
    val SubTipDes: String,
    var isCheck: Boolean = false
)
