/*
 * kotlinx.serialization reads the status code from key S and the string list from key L.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataSourceBean(
   @SerialName("S")
   val status:Int,
   @SerialName("L")
   val data:List<String>
)
