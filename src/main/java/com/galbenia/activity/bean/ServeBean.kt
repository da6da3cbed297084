/*
 * Without SerializedName, Gson would need JSON keys matching these names exactly.
 */
package com.galbenia.activity.bean

data class ServeBean(
    val id: String,
    val name: String,
    val isDefault: String
)
