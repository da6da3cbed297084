package com.galbenia.activity.adapter

import com.galbenia.activity.R

/**
 * The rain or snow strength options shown after picking rain or snow, with the same ticks.
 */
class WeatherSelectAdapter : WeatherFeedBackAdapter(R.layout.ipe_weather_select_item_layout)
