/*
 * Groups Species entries under a category name and numeric id.
 */
package com.galbenia.activity.bean

data class SpeciesCategory(val name: String, val id: Int, val data: List<Species>)
