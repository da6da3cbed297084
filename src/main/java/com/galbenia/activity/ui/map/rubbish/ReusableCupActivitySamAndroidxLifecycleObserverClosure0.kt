/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hashing go through the wrapped
 * function, so two adapters around the same function compare equal.
 */
package com.galbenia.activity.ui.map.rubbish

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReusableCupActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?)->Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function.invoke(value) }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equal only to another Observer that is also a FunctionAdapter and wraps an equal function.
     */
    override fun equals(other: Any?): Boolean = if ((other is Observer<*> && other is FunctionAdapter)) getFunctionDelegate() == other.getFunctionDelegate() else false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
