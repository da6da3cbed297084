/*
 * Decodes a status and day, hour, minute and second values with kotlinx.serialization, which maps
 * the keys S, D, H, M and Se onto them.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any of the five keys is missing.
 */
@Serializable
data class SecretKeyBean(
    @SerialName("S")
    private val status: String,
    @SerialName("D")
    private val day: Int,
    @SerialName("H")
    private val hour: Int,
    @SerialName("M")
    private val minute: Int,
    @SerialName("Se")
    private val second: Int,
) {
    fun getDay(): Int {
        return day
    }

    fun getHour(): Int {
        return hour
    }

    fun getMinute(): Int {
        return minute
    }

    fun getSecond(): Int {
        return second
    }

    fun getStatus(): String {
        return status
    }
}
