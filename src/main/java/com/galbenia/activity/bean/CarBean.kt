/*
 * Holds one recognized car result as strings, each defaulting to empty.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.Serializable

@Serializable
data class CarBean(
    var carTypeName:String="",//识别到的车型名称
    var similarity:String="",//相似度
    var year:String="",//年份
)
