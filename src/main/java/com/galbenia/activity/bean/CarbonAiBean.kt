package com.galbenia.activity.bean

/**
 * isSelect defaults to false, so callers may omit it; as a val, selection changes need copy().
 */
data class CarbonAiBean(
    val name: String,//名称
    val similarity: String,// 得分
    val baikeLink: String,// 百科
    val imgUrl: String,// 图片地址
    val describe: String,// 描述
    val type: String,// 类型
    val isSelect: Boolean = false,
    val carAiId: String,
    val labelType:String
)
