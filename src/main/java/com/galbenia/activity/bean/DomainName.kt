/*
 * Pairs a name with a URL, and holds the isDeepSeek flag as a String.
 */
package com.galbenia.activity.bean

data class DomainName(
    val name: String,
    val url: String,
    val isDeepSeek: String,
)
