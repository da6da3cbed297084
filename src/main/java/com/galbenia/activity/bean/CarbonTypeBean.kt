package com.galbenia.activity.bean

/**
 * 碳类别bean
 */
data class CarbonTypeBean(var title: String, var data: ArrayList<CarbonTypeItem>)
