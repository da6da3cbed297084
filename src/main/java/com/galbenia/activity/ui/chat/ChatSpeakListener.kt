package com.galbenia.activity.ui.chat

/** Keeps the speaker icon of a chat row in step with speech playback. */
typealias ChatSpeakListener = SparkChatActivityInitEventsOnItemChildClickClosure7x4
