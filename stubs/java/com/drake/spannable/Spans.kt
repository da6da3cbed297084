// Stand-in for Drake Spannable (com.drake.spannable), which no registry here serves: addSpan/setSpan/replaceSpan.
@file:JvmName("Spans")

package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] with [what] (one span or an array of spans) over it. */
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    builder.setSpans(what, start, builder.length, flags)
    return builder
}

/** Sets [what] over the whole text. */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    SpannableStringBuilder(this).apply { setSpans(what, 0, length, flags) }

/**
 * For each match, [replacement] gives spans (one or an array) set over the matched text, or a
 * CharSequence that takes the matched text's place; null leaves the match as it is.
 */
fun CharSequence.replaceSpan(regex: Regex, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = SpannableStringBuilder(this)
    var offset = 0
    for (match in regex.findAll(this)) {
        if (match.value.isEmpty()) continue
        val start = match.range.first + offset
        val end = match.range.last + 1 + offset
        when (val result = replacement(match)) {
            null -> {}
            is CharSequence -> {
                builder.replace(start, end, result)
                offset += result.length - match.value.length
            }
            else -> builder.setSpans(result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/** Replaces every occurrence of [oldValue], see the Regex form. */
fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence =
    replaceSpan(oldValue.toRegex(if (ignoreCase) setOf(RegexOption.LITERAL, RegexOption.IGNORE_CASE) else setOf(RegexOption.LITERAL)), replacement)

private fun SpannableStringBuilder.setSpans(what: Any?, start: Int, end: Int, flags: Int) {
    if (what == null || start == end) return
    if (what is Array<*>) what.forEach { setSpans(it, start, end, flags) } else setSpan(what, start, end, flags)
}
