/*
 * Binds each forecast row by copying the city, the time and both forecast states into text views
 * as given.
 */
package com.galbenia.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.AqiForecast

/**
 * Air quality forecast rows of the home dialog: city, time and the two forecast levels.
 */
class ForecastAdapter : BaseQuickAdapter<AqiForecast, BaseViewHolder>(R.layout.ipe_home_forecast_itme_layout) {
    override fun convert(holder: BaseViewHolder, item: AqiForecast) {
        // All four values are set on every bind, so recycled rows never keep earlier text.
        holder.setText(R.id.id_forecast_city, item.cityName)
            .setText(R.id.id_forecast_time, item.time)
            .setText(R.id.id_forecast_type_one, item.state_one)
            .setText(R.id.id_forecast_type_two, item.state_two)
    }
}
