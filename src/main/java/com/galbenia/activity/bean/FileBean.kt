/*
 * Image upload reply read by kotlinx.serialization: status and msg come from keys S and M, and the
 * other fields use their own names.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileBean(
    @SerialName("S")
   val status:Int,  //图片上传状态
   @SerialName("M")
    val msg:String,  //图片上传信息
    val path:String,   //图片路径
    val rpath:String,  //图片相对路径
    val width: Int,  //图片宽度
    val height:Int  //图片高度
)
