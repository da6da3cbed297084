/*
 * A FontWeightTextView that reads an optional fontWeightValue XML attribute during construction
 * and copies it into the inherited fontWeight property.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.util.AttributeSet
import com.galbenia.activity.R

open class FontWeightValueTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FontWeightTextView(context, attributeSet) {
    init {
        val typeArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.FontWeightValueTextView)
        // When the attribute is absent, fontWeight is left as the parent set it.
        if (typeArray.hasValue(R.styleable.FontWeightValueTextView_fontWeightValue)) {
            fontWeight =
                typeArray.getInt(
                    R.styleable.FontWeightValueTextView_fontWeightValue,
                    400
                )
        }
        // The TypedArray must be recycled once reading is done and must not be touched afterwards.
        typeArray.recycle()
    }
}
