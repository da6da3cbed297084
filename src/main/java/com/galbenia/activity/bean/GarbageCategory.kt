/*
 * A result holds its name and a list of key/value category tags.
 */
package com.galbenia.activity.bean

/**
 * One rubbish-sorting search result: the item's name and its category tags (key / value), e.g.
 * value "厨余垃圾". Gson reads the fields by name.
 */
data class GarbageCategory(
    val garbageName: String,
    val garbageDes: List<GarbageDes>,
) {
    /**
     * One tag: the key and its values text.
     */
    data class GarbageDes(val key: String, val values: String)
}
