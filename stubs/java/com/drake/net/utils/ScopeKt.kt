// Stand-in for Drake Net (com.drake.net), which no registry here serves: static form of the Fragment scope builder (null = default).
package com.drake.net.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object ScopeKt {
    @JvmStatic
    fun scopeNetLife(
        fragment: Fragment,
        lifeEvent: Lifecycle.Event?,
        dispatcher: CoroutineDispatcher?,
        block: suspend CoroutineScope.() -> Unit,
    ): AndroidScope = fragment.scopeNetLife(lifeEvent ?: Lifecycle.Event.ON_DESTROY, dispatcher ?: Dispatchers.Main, block)
}
