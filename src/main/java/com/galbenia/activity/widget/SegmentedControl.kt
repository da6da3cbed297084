package com.galbenia.activity.widget

import android.content.Context
import android.util.AttributeSet
import com.bm.pollutionmap.view.segment.SegmentTabLayout

/**
 * The zone sheet's segmented switch between its pages.
 */
class SegmentedControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SegmentTabLayout(context, attrs)
