package com.galbenia.activity.bean

/**
 * The user's inputs to the outdoor-exposure risk estimate, kept as JSON under "index_params":
 * sex (1 male, 2 female), age, height (cm), weight (kg), peak / off-peak exercise time
 * (hours and minutes), health group (27..29) and the pollutant values used.
 */
data class IndexParams(
    var sex: Int = 1,
    var age: Int = 25,
    var height: Int = 175,
    var weight: Int = 60,
    var highHour: Int = 2,
    var highMinute: Int = 0,
    var middleHour: Int = 0,
    var middleMinute: Int = 0,
    var jianKuangType: Int = 29,
    var pm2_5: Int = 0,
    var pm10: Int = 0,
    var o3: Int = 0,
)
