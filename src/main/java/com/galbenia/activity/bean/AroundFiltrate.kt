/*
 * Four filter selections, each an Int code paired with a display name; every code starts at 0 and
 * every name at the R.string.quanbu text.
 */
package com.galbenia.activity.bean

import com.galbenia.activity.R
import com.galbenia.activity.base.App

/**
 * The defaults read App.instance during construction, so it must already be set.
 */
data class AroundFiltrate(
        var company: Int = 0,
        var companyName: String = App.instance.getString(R.string.quanbu),
        var violation: Int = 0,
        var violationName: String = App.instance.getString(R.string.quanbu),
        var online: Int = 0,
        var onlineName: String = App.instance.getString(R.string.quanbu),
        var explained: Int = 0,
        var explainedName: String = App.instance.getString(R.string.quanbu)
)
