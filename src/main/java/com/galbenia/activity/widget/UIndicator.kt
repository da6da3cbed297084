package com.galbenia.activity.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The page dots under a pager in the zone sheet.
 */
class UIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DotIndicatorView(context, attrs)
