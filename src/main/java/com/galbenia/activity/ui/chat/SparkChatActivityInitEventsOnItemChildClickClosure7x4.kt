/*
 * Keeps a chat speaker icon and the activity's isPlay flag in step with speech playback. When
 * speaking begins, it loads the start icon and sets isPlay. When speaking ends or is interrupted,
 * it loads the stop icon and clears isPlay.
 */
package com.galbenia.activity.ui.chat

import android.widget.ImageView
import coil.load
import com.mibelix.voice.listener.SpeakListener
import com.galbenia.activity.R

class SparkChatActivityInitEventsOnItemChildClickClosure7x4 internal constructor(private val img:ImageView,private val activity: SparkChatActivity):
    SpeakListener() {
        override fun onSpeakBegin(speeldText:String) {
            val startAudioImage = R.mipmap.chat_audio_start
            img.load(startAudioImage)
            activity.isPlay = true
        }

        override fun onSpeakOver(text:String) {
            val stopAudioImage = R.mipmap.chat_audio_stop
            img.load(stopAudioImage)
            activity.isPlay = false
        }

        /**
         * An interruption is handled like a normal finish, so isPlay is cleared even when playback
         * is cut short.
         */
        override fun onInterrupted() {
            activity.isPlay = false
            val stopAudioImage = R.mipmap.chat_audio_stop
            img.load(stopAudioImage)
        }

    }
