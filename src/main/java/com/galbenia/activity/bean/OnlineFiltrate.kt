/*
 * Keeps filter selections as Int codes with matching labels, defaulting to 0 and to resource
 * strings.
 */
package com.galbenia.activity.bean

import com.galbenia.activity.R
import com.galbenia.activity.base.App

/**
 * Default labels call App.instance, so it must be set before any default is used.
 */
data class OnlineFiltrate(
    var data: Int = 0,
    var dataName: String = App.instance.getString(R.string.text28),

    var overproof: Int = 0,
    var overproofName: String = App.instance.getString(R.string.text28),

    var explained: Int = 0,
    var explainedName: String = App.instance.getString(R.string.text170),

    var pollutant: Int = 0,
    var pollutantName: String = App.instance.getString(R.string.text34),
)
