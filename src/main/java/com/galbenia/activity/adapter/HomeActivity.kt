package com.galbenia.activity.adapter

/** 首页活动列表表项 */
data class HomeActivity(
    var id:Int = 0,// 表项索引
    var name:String = "",// 表项标题
    var imgUrl:String = "",// 表项图标
    var color:String = "",// 表项背景色

    var typeDesc:String = "",// 活动类型
    var typeNum:Int = 0,// 活动数量
    var typeUnit:String ="",// 活动数量单位
    var cameraDesc:String ="",// 摄像头描述
    var cameraNum:Int = 0,// 摄像头数量
    var cameraUnit:String = "",// 摄像头数量单位
    var activityId: String = "",// 活动ID
)
