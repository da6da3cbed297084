/*
 * Holds one car's listing data as an immutable value that Java serialization can write and read.
 */
package com.galbenia.activity.bean

import java.io.Serializable

/**
 * All fields except the Int id are non-null Strings.
 */
data class CarListBean(
    val id: Int,
    val carInfo: String,
    val identify: String,
    val carType: String,
    val carlevelName: String,//车级别
    val saleType: String,//销售类型
    val quality: String,//质量
    val fuel: String,//燃油
    val roadHaul: String,//道路
    val industryAverage: String //行业平均碳排放
) : Serializable
