/*
 * Factory returning a new HomeActivityAdapter on each invoke, built with its no-argument
 * constructor.
 */
package com.galbenia.activity.ui.home.ui

import com.galbenia.activity.adapter.HomeActivityAdapter

internal object HomeWeatherFragmentHomeActivityAdapterClosure2 : () -> HomeActivityAdapter {
    override fun invoke(): HomeActivityAdapter = HomeActivityAdapter()
}
