package com.galbenia.activity.bean

/*
生态分类界面bean
 */
data class EcotopeYear(
    val year: String, val url: String,
    val cityUrl: String, val provinceUrl: String
)
