/*
 * Callbacks for a streamed reply: each chunk, a failure, and completion.
 */
package com.galbenia.activity.widget.weather

interface OpenAiStreamListener {
    fun onChunkReceived(message: String)
    fun onFailure(e: String)
    fun onComplete()
}
