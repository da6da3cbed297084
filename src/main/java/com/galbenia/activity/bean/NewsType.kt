/*
 * Pairs a news category's id with its display name, both as plain strings.
 */
package com.galbenia.activity.bean

data class NewsType(
    val typeId: String,
    val typeName: String
)
