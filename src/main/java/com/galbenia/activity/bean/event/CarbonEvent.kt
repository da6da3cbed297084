package com.galbenia.activity.bean.event

/**
 * Posted on "share_carbon": the tab whose list should reload and the label it filters by.
 */
data class CarbonEvent(val tabId: Int, val type: Int)
