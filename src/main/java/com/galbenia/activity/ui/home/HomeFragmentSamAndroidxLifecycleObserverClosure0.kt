package com.galbenia.activity.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData Observer so the same lambda can be compared against it.
 */
internal class HomeFragmentSamAndroidxLifecycleObserverClosure0(
    @JvmField
    val function: kotlin.jvm.functions.Function1<Any?, kotlin.Unit>
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equal when both wrap the same function, so removing an observer built from an equal lambda
     * finds this one.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        return other is Observer<*> &&
                other is FunctionAdapter &&
                thisFunction == other.functionDelegate
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
