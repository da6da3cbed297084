package com.galbenia.activity.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view drawn at a given font weight (100 to 900, 400 normal); before Android 9 weights of 600 and more
 * fall back to bold.
 */
open class FontWeightTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatTextView(context, attributeSet) {

    var fontWeight: Int = 400
        set(value) {
            field = value
            typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface.create(Typeface.DEFAULT, value.coerceIn(1, 1000), false)
            } else {
                Typeface.create(Typeface.DEFAULT, if (value >= 600) Typeface.BOLD else Typeface.NORMAL)
            }
        }
}
