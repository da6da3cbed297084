/*
 * Factory returning a new Weather2dayAdapter on each invoke, built with its no-argument
 * constructor.
 */
package com.galbenia.activity.ui.home.ui

import com.galbenia.activity.adapter.Weather2dayAdapter

internal object HomeWeatherFragmentMWeather2dayAdapterClosure2 : () -> Weather2dayAdapter {
    override fun invoke(): Weather2dayAdapter =
        Weather2dayAdapter()
}
