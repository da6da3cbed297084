/*
 * Binds each forecast day's icon, temperature range and wind. It hides the bottom divider on the
 * last row and sets the weather text only when a state exists.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.util.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

/**
 * Today and tomorrow on the home page: weather icon, temperature range, wind and the day's
 * weather text.
 */
class Weather2dayAdapter : BaseQuickAdapter<WeatherBean, BaseViewHolder>(R.layout.item_weather_forecast_content) {
    override fun convert(holder: BaseViewHolder, item: WeatherBean) {
        // The icon is chosen from both the day and the night state, with the false flag passed to
        // getWeatherIconRes.
        holder.setImageResource(R.id.iv, UIUtils.getWeatherIconRes(item.weatherState, item.weatherNightState, false))
            .setText(R.id.tv_temperature, "${item.bottomTemp}~${item.topTemp}°")
            .setText(R.id.tv_wind_direction, item.wind)
            .setGone(R.id.view_line_bottom, holder.bindingAdapterPosition == itemCount - 1)
        // When weatherState is null, tv_level keeps whatever text it had.
        item.weatherState?.let { holder.setText(R.id.tv_level, it.resId) }
    }
}
