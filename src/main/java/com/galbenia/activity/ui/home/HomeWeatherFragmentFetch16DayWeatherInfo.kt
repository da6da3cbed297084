package com.galbenia.activity.ui.home

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal suspend fun HomeWeatherFragment.fetch16DayWeatherInfo(city: CityBean) {
    val weather2dayList = HomeUtils.getWeatherList(city.groupId, city.monitoringPointId)
    // Position of today's entry; the two-day view starts there
    var index = 1
    for ((i, item) in weather2dayList.withIndex()) {
        val now = Calendar.getInstance()
        val futureCalendar = Calendar.getInstance()
        val nowDate = now[Calendar.DAY_OF_MONTH]
        // Only the day of month is compared, the month is ignored, and the last matching entry
        // wins.
        futureCalendar.setTime(SimpleDateFormat("MM/dd", Locale.getDefault()).parse(item.time))
        if (futureCalendar[Calendar.DAY_OF_MONTH] == nowDate) {
            index = i
        }
    }
    // Needs at least three entries, and today's entry must have a next one. With no match for
    // today, the two-day view starts at entry 1.
    if (weather2dayList.isNotEmpty() && weather2dayList.size > 2 && index + 2 <= weather2dayList.size) {
        mWeather2dayAdapter.setList(weather2dayList.subList(index, index + 2))
    }
    mBinding.weatherView.setList(weather2dayList)
    mBinding.weatherView.setColumnNumber(6)
}
