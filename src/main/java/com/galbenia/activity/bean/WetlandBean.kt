/*
 * Every property is mutable with a default, so instances can be built empty and filled later;
 * userId defaults to the text "0".
 */
package com.galbenia.activity.bean

data class WetlandBean(
    var wetlandId: Int = 0,
    var lat: Double = 0.0,
    var lng: Double= 0.0,
    var type: Int= 0,
    var iconType: Int = 0,
    var userId: String = "0",
)
