/*
 * Moves stream callbacks from any thread onto the main thread by posting each one to a main-looper
 * Handler. Subclasses implement the matching OnUi methods.
 */
package com.galbenia.activity.widget.weather

import android.os.Handler
import android.os.Looper

abstract class MainThreadOpenAiListener : OpenAiStreamListener {
    private val handler = Handler(Looper.getMainLooper())

    override fun onChunkReceived(content: String) {
        handler.post { onChunkReceivedOnUi(content) }
    }

    override fun onFailure(e: String) {
        handler.post { onFailureOnUi(e) }
    }

    override fun onComplete() {
        handler.post { onCompleteOnUi() }
    }

    abstract fun onChunkReceivedOnUi(content: String)
    abstract fun onFailureOnUi(e: String)
    abstract fun onCompleteOnUi()
}
