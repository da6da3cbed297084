// Stand-in for Drake Spannable (com.drake.spannable), which no registry here serves: static form of replaceSpan.
package com.drake.spannable

object SpanUtilsKt {
    @JvmStatic
    fun replaceSpan(text: CharSequence, oldValue: String, ignoreCase: Boolean, replacement: (MatchResult) -> Any?): CharSequence =
        text.replaceSpan(oldValue, ignoreCase, replacement)
}
