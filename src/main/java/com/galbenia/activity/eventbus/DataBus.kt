/*
 * Wraps a single value of any type in a serializable holder.
 */
package com.galbenia.activity.eventbus

import kotlinx.serialization.Serializable

@Serializable
data class DataBus<T>(val date: T)
