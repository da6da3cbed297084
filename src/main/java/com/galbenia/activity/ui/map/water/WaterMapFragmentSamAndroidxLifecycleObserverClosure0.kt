/*
 * Wraps a function that takes a MapSearch as a lifecycle Observer. Equality and hashing go through
 * the wrapped function, so two wrappers around the same function compare as equal.
 */
package com.galbenia.activity.ui.map.water

import androidx.lifecycle.Observer
import com.bm.pollutionmap.bean.MapSearch
import kotlin.jvm.internal.FunctionAdapter

internal class WaterMapFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: Function1<MapSearch, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        // The cast throws if a value is null or is not a MapSearch.
        function.invoke(value as MapSearch)
    }
}
