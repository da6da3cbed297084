// Stand-in for Drake Net (com.drake.net), which no registry here serves: a coroutine scope on Main, cancelled with its lifecycle, with catch/finally.
package com.drake.net.scope

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs blocks on [dispatcher]. A failure goes to the [catch] block, or else is logged and, for a net
 * scope, shown as a toast when it is an I/O failure; [finally] runs after each block with its error or null.
 */
class AndroidScope internal constructor(
    private val owner: Any? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val net: Boolean = false,
    parent: Job? = null,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob(parent)
    private var onError: (AndroidScope.(Throwable) -> Unit)? = null
    private var onFinally: (AndroidScope.(Throwable?) -> Unit)? = null

    init {
        (owner as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != lifeEvent) return
                source.lifecycle.removeObserver(this)
                this@AndroidScope.cancel()
            }
        })
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope = apply { onError = block }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope = apply { onFinally = block }

    internal fun launchBlock(block: suspend CoroutineScope.() -> Unit): AndroidScope = apply {
        launch {
            var error: Throwable? = null
            try {
                block()
            } catch (e: Throwable) {
                error = e
                if (e is CancellationException) throw e
                onError?.invoke(this@AndroidScope, e) ?: report(e)
            } finally {
                onFinally?.invoke(this@AndroidScope, error)
            }
        }
    }

    /**
     * This stub only logs the failure and toasts I/O failures; the library hands failures of net
     * scopes to NetConfig.errorHandler.
     */
    private fun report(e: Throwable) {
        Log.e("AndroidScope", e.toString(), e)
        if (!net || e !is IOException) return
        val context = when (owner) {
            is Activity -> owner
            is Fragment -> owner.context
            else -> null
        } ?: return
        Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
    }
}
