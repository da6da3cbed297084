/*
 * A no-argument function object that forwards each invocation to resetClickState on the given
 * FloatingViewManager.
 */
package com.galbenia.activity.widget.float_

/**
 * Resets the manager's click state.
 */
internal class FloatingViewManagerShowFloatingViewClosure2x3(
    private val manager: FloatingViewManager
) : () -> Unit {

    override fun invoke() {
        manager.resetClickState()
    }
}
