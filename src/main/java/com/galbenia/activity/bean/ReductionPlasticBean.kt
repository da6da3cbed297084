/*
 * Holds one shop name as an immutable value with data-class equality.
 */
package com.galbenia.activity.bean

data class ReductionPlasticBean(
    val shopNameString: String,
)
