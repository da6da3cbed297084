/*
 * Holds a mutable case with coordinates; every field has a default so it can be filled in after
 * construction.
 */
package com.galbenia.activity.bean

data class CpvCaseBean(
    var id: String = "",
    var title: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var type: String = "",
    var count: String = "",
    var typeId: String = "",
    var prefix: String = "",
) {

    /**
     * Joins with no separator: prefix "icons/" and type "7" give "icons/7".
     */
    fun imgUrl(): String {
        return "$prefix$type"
    }
}
