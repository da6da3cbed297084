/*
 * Holds one record as ten mutable string fields; each defaults to empty, so an instance can be
 * built without arguments.
 */
package com.galbenia.activity.bean

data class FireInfo(
    var serial: String = "",
    var liangWen1: String = "",
    var liangWen2: String = "",
    var power: String = "",
    var utcTime: String = "",
    var time: String = "",
    var model: String = "",
    var liangWen3: String = "",
    var liangWen4: String = "",
    var dataId: String = "",
)
