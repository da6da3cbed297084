package com.galbenia.activity.ui.chat

/** Picks the left or right row layout of the Spark chat list. */
typealias ChatMessageDelegate = SparkChatActivityChatMessageAdapterClosure
