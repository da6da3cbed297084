/*
 * Wraps a function as a LiveData Observer: each change passes the new value to the function, and
 * two wrappers compare equal and share a hash code when their wrapped functions are equal.
 */
package com.galbenia.activity.ui.map.plastic

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ShopPunchClockActivitySamAndroidxLifecycleObserverClosure0(private val result: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Equality is checked only against objects that are both an Observer and a
            // FunctionAdapter; anything else is unequal.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        result(value)
    }
}
