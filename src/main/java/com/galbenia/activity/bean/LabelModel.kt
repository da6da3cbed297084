package com.galbenia.activity.bean

/**
 * A hot share label of the share search page: the label's tab id and its name.
 */
data class LabelModel(val tabId: String, val name: String)
