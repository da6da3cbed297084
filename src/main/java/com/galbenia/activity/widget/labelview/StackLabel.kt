/*
 * Extends the shared label layout with a pixel text size setter applied to its current children.
 */
package com.galbenia.activity.widget.labelview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * Wrapping rows of text labels (see [com.mibelix.common.widget.labelview.StackLabel]) whose text size can be set
 * in pixels after the labels are given.
 */
class StackLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.mibelix.common.widget.labelview.StackLabel(context, attrs) {

    fun setTextSize(px: Float) {
        // Only TextView children change, and labels added later keep their own size; the relayout
        // lets rows rewrap to the new widths.
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
        }
        requestLayout()
    }
}
