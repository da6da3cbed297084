/*
 * Holds one entry decoded by kotlinx.serialization, with SerialName renaming the short JSON keys
 * such as AN and AI.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all six keys are present.
 */
@Serializable
data class ClimateSubBean(
    @SerialName("Id")
    val id: String,
    @SerialName("AN")
    val actionName: String,
    @SerialName("AN_Short")
    val actionNameShort:String,
    @SerialName("AI")
    val imgName:String,
    @SerialName("Color")
    val color:String,
    @SerialName("imgUrl")
    val imgUrl:String


)
