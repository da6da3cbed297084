/*
 * Fetches the 16-day forecast for the city's group and monitoring point. It finds the entry for
 * today and shows two days from that entry in the two-day adapter. The whole list goes to the
 * chart view with six columns.
 */
package com.galbenia.activity.ui.home.ui

import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class HomeWeatherFragmentFetch16DayWeatherInfoClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val weatherDayBeans = HomeUtils.fetch16DayWeatherInfo(city.groupId, city.monitoringPointId)
            // pos starts at 1 and is overwritten by the last index whose day of month equals
            // today. The month parsed from MM/dd is not compared, so on the 12th both 05/12 and
            // 06/12 match.
            var pos = 1
            for (i in weatherDayBeans.indices) {
                val c1 = Calendar.getInstance() // 当前日期
                val c2 = Calendar.getInstance()
                val today = c1[Calendar.DAY_OF_MONTH]

                c2.time = SimpleDateFormat("MM/dd", Locale.getDefault()).parse(weatherDayBeans[i]?.time)
                val dayOfMonth = c2[Calendar.DAY_OF_MONTH]
                if (dayOfMonth == today) {
                    pos = i
                }
            }

            // The two-day adapter is updated only when the list has more than two items and pos+2
            // fits. For example, pos 3 on a 16-item list gives items 3 and 4.
            if (weatherDayBeans.isNotEmpty() && weatherDayBeans.size > 2 && pos + 2 <= weatherDayBeans.size) {
                val weatherDayBeans = weatherDayBeans.subList(pos, pos + 2)
                mWeather2dayAdapter.setList(weatherDayBeans)
            }
            // The chart gets the full list, because the trimmed list above exists only inside the
            // if block.
            mBinding.weatherView.setList(weatherDayBeans)
            mBinding.weatherView.setColumnNumber(6)
        }
    }
}
