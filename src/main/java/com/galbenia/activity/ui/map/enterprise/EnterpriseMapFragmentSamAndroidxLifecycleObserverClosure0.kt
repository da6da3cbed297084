/*
 * Wraps a function that takes a MapSearch as a LiveData Observer and forwards each emitted value
 * to it. Equality and hash come from the wrapped function, so two wrappers around the same
 * function count as one observer.
 */
package com.galbenia.activity.ui.map.enterprise

import androidx.lifecycle.Observer
import com.bm.pollutionmap.bean.MapSearch
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer].
 */
internal class EnterpriseMapFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (MapSearch) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * A null or non-MapSearch value fails this cast and throws.
     */
    override fun onChanged(value: Any?) {
        function(value as MapSearch)
    }
}
