package com.galbenia.activity.bean

/**
 * 热门用户
 */
data class HotUser(val id: String,val name: String, val headUrl: String, val cameraNum: String, var isFollow: Boolean)
