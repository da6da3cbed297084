/*
 * A kotlinx.serialization model whose serial keys S and L map to the status and the CarList
 * entries.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarSeries(
	@SerialName("S")
	val status : String,
	@SerialName("L")
	val data : List<CarList>
)
