/*
 * Bridges SharedPreferences change callbacks into a cold Flow. Each collector gets the current
 * value first and then a fresh read whenever the watched key changes, and the listener is removed
 * when collection stops.
 */
package com.galbenia.activity.storage

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The value [read] gives for [key] now and after every later change of it. */
internal fun <T> SharedPreferences.flowOf(key: String, read: SharedPreferences.() -> T): Flow<T> = callbackFlow {
    trySend(read())
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
        if (changed == key) trySend(prefs.read())
    }
    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}
