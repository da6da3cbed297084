/*
 * Holds a title and integer size, with a mutable selection flag that can change in place.
 */
package com.galbenia.activity.bean

data class ChatSize(
    val title:String,
    val size:Int,
    var isSelect:Boolean
)
