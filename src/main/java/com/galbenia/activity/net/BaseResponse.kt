package com.galbenia.activity.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The common answer of the main API: status "S" ("1" success), payload "L" and message "M". */
@Serializable
data class BaseResponse<T>(
    @SerialName("S") val code: String = "",
    @SerialName("L") val data: T? = null,
    @SerialName("M") val message: String? = null,
)
