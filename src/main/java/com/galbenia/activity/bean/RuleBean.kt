/*
 * Holds a rule's title, image and two mutable string lists, made serializable by
 * kotlinx.serialization.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.Serializable

@Serializable
data class RuleBean(val title: String, val img: String, val info: MutableList<String>,
                    val describe:MutableList<String>)
