/*
 * Holds a tab's id, name and defaultIndex, all as String values exposed through read-only getters.
 */
package com.galbenia.activity.bean

data class ShareTab(
    private val id: String,
    private val name: String,
    private val defaultIndex: String,
) {
    fun getDefaultIndex(): String {
        return defaultIndex
    }

    fun getId(): String {
        return id
    }

    fun getName(): String {
        return name
    }
}
