/*
 * Carries one car's details, carbon items and related car list as one java.io.Serializable value.
 */
package com.galbenia.activity.bean

import java.io.Serializable

/**
 * Java serialization of this bean succeeds only if CarbonType.ItemBean and CarListBean are
 * serializable too.
 */
data class CarInfoBean(
    val carinfoId: Int,
    val type:Int,
    val xiShu:String,
    val XiShuUnit:String,
    val carInfo: String,
    val carType:String,
    val ranliaoType:String,
    val ranliaotypeId:String,
    val carlevelname: String,
    val des: String,
    val brandName: String,
    val companyName: String,
    val subData: MutableList<CarbonType.ItemBean>,
    val carList: MutableList<CarListBean>,
    val titleDes: String,
):Serializable
