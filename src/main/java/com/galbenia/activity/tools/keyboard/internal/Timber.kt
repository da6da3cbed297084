package com.galbenia.activity.tools.keyboard.internal

// Logging is disabled; both calls do nothing.
object Timber {
    /**
     * Drops the message; there is no output for callers to rely on.
     */
    fun i(message: String) {
    }
    fun w(message: String) {
    }
}
