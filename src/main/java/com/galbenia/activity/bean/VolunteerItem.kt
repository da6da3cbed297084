/*
 * Gson fills these from VolunteerBean's list, so JSON keys must match property names exactly.
 */
package com.galbenia.activity.bean

data class VolunteerItem(
    val id: String,
    val pic: String,
    val des: String,
    val hdpic: String,
)
