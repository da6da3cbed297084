/*
 * Pairs a title with an Int resId, and both are read back through plain getters.
 */
package com.galbenia.activity.bean

data class ShareMapBean(
    private val title: String,
    private val resId: Int,
) {
    fun getResId(): Int {
        return resId
    }

    fun getTitle(): String {
        return title
    }
}
