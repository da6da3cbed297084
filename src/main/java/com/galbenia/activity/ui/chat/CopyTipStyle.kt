package com.galbenia.activity.ui.chat

/** The centred, unanimated style of the "copied" pop tip. */
typealias CopyTipStyle = SparkChatActivityInitEventsOnItemChildClickClosure7x1
