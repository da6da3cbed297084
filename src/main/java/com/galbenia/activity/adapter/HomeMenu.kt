/*
 * Holds one home menu entry: its id, title and icon URL.
 */
package com.galbenia.activity.adapter

data class HomeMenu(
    var id: Int = 0,
    var title: String = "",
    var imgUrl: String = ""
)
