/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to it.
 */
package com.galbenia.activity.ui.share

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShareFragmentSamAndroidxLifecycleObserverClosure0(
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality and hashCode both go by the wrapped function, so two wrappers around the same
     * function count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
