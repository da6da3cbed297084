// Stand-in for Drake Spannable (com.drake.spannable), which no registry here serves: clickable text in a colour/typeface, not underlined.
package com.drake.spannable.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class HighlightSpan(
    private val color: Int?,
    private val typeface: Typeface? = null,
    private val onClick: ((View) -> Unit)? = null,
) : ClickableSpan() {
    constructor(color: String, typeface: Typeface? = null, onClick: ((View) -> Unit)? = null) :
        this(Color.parseColor(color), typeface, onClick)

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
