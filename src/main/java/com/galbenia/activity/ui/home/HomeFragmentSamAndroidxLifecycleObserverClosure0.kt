/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each onChanged value straight to that
 * function.
 */
package com.galbenia.activity.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentSamAndroidxLifecycleObserverClosure0<T>(
    @JvmField
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Equality and the matching hashCode depend only on the wrapped function, so two adapters
     * around the same function count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        return other is Observer<*> &&
                other is FunctionAdapter &&
                thisFunction == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
