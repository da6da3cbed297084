package com.galbenia.activity.adapter

/**
 * Shares of the same carbon category: the same rows as the footprint list.
 */
class CarbonSameListAdapter : CarbonFootprintAdapter()
