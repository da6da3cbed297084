/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each onChanged value to it.
 * Equality and hashing use the wrapped function, so two wrappers around the same function count as
 * the same observer when LiveData matches observers.
 */
package com.galbenia.activity.ui.home.risk

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function so it can be registered as a LiveData [Observer].
 */
internal class SportsSectionFragmentSamAndroidxLifecycleObserverClosure0<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Only objects that are both an Observer and a FunctionAdapter can be equal, and they are
     * compared by their delegates.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
