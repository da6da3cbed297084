/*
 * Chat-style message: content can change, type cannot, and isLoading defaults to true.
 */
package com.galbenia.activity.bean

data class MessageBean(var content:String,val type:Int,var isLoading:Boolean=true)
