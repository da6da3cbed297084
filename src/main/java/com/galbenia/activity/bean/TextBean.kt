package com.galbenia.activity.bean

/**
 * One paragraph of a climate-action rule text.
 */
data class TextBean(val title: String)
