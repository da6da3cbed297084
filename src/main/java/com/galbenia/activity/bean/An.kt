package com.galbenia.activity.bean

import java.util.ArrayList

/**
 * Only Tip is nullable, so a missing Tip parses to null while the other fields have no null; the
 * three trailing flags are local view state.
 */
data class An(
    val AnId: Int,
    val AnName: String,
    val HC: String,
    val Tip: String?,
    val TipDes: String,
    val Confirm: String,
    val Minfo: String,
    val SubQId: String,
    val SubCType: String,
    val Sub: ArrayList<Sub>,
    var isCheck: Boolean = false, // 是否Check
    var isShowTips: Boolean = false, // 是否展开提示
    var isSelect: Boolean = false
)
