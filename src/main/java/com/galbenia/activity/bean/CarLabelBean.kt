/*
 * Groups two lists of id-and-name labels, rabliao and carTypes, as nested Label entries.
 */
package com.galbenia.activity.bean

data class CarLabelBean(
    val rabliao: List<Label>,
    val carTypes: List<Label>
) {
    data class Label(
        val id: Int,
        val name: String
    )
}
