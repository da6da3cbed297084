/*
 * One name and value text pair; `val` needs backticks because val is a Kotlin keyword.
 */
package com.galbenia.activity.bean

data class CaseWindowInfo(
    val name:String,
    val `val`:String
)
