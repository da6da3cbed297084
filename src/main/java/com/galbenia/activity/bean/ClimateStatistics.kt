/*
 * Plain holder pairing summary strings with ClimateSub entries; unlike the records, it is not
 * marked @Serializable.
 */
package com.galbenia.activity.bean

data class ClimateStatistics(
    val title: String,
    val imgUrl: String,
    val totalValue: String,
    val count: String,
    val item: List<ClimateSub>,
)
