package com.galbenia.activity.bean

/**
 * Defaults let the class be built with no arguments; lat and lng start at zero until set.
 */
data class CpvPoint(
    var id: String = "", // 地址/学校/工地/工厂/企业唯一ID
    var title: String = "", // 点位名称
    var lat: Double = 00000.0, // 纬度
    var lng: Double = 00000.0, // 经度
    var type: String = "", // 类型
    var typeId: String = "", // 类型id
    var prefix: String = "", // 图片前缀
) {
    /**
     * Plain concatenation with no separator, so prefix must already end where the type begins.
     */
    fun imgUrl() = "${prefix}$type"
}
