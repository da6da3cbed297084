package com.galbenia.activity.bean

/**
 * A hot share label of the share search page: the label's id, its tab id and its name.
 */
data class LabelModel(val id: String, val tabId: String, val name: String)
