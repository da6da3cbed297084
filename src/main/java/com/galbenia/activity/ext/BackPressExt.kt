/*
 * Registers back-press callbacks bound to the activity's lifecycle, so they are dropped when it is
 * destroyed. Callbacks added later run before earlier ones.
 */
package com.galbenia.activity.ext

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/** Back presses run [block] instead of the default handling (which finishes the screen). */
fun ComponentActivity.handleBackPress(block: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = block()
    })
}

fun ComponentActivity.addBackPressCallback(block: () -> Unit) = handleBackPress(block)

fun ComponentActivity.interceptBackPress(block: () -> Unit) = handleBackPress(block)

fun ComponentActivity.onBackPressed(block: () -> Unit) = handleBackPress(block)

object ActivityExt {
    /** Runs [block] on a back press, then lets the default handling go on. */
    @JvmStatic
    fun handleBackPressed(activity: ComponentActivity, block: () -> Unit) {
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                block()
                // Disabling first lets the re-dispatch reach the next callback or the default
                // instead of calling back here endlessly. It stays disabled, so block runs only on
                // the first press.
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
        })
    }
}
