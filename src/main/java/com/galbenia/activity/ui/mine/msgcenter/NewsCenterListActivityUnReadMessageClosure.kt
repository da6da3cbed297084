/*
 * A suspend function object that, when invoked, makes MessageManager reload messages with the flag
 * true; the scope argument is not used.
 */
package com.galbenia.activity.ui.mine.msgcenter

import com.galbenia.activity.message.MessageManager
import kotlinx.coroutines.CoroutineScope

/**
 * Opening the message centre reloads the unread counts, so the dots elsewhere follow what the
 * server now reports as read.
 */
class NewsCenterListActivityUnReadMessageClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MessageManager.getInstance().loadMessages(true)
    }
}
