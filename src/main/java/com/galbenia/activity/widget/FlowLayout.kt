package com.galbenia.activity.widget

import android.content.Context
import android.util.AttributeSet
import com.bm.pollutionmap.view.AutoLayoutViewGroup

/**
 * Lays its children out in rows that wrap when full.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoLayoutViewGroup(context, attrs)
