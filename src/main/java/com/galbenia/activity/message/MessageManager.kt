/*
 * Keeps two counters, one for share-wall messages and one for system messages, plus a list of
 * listeners. Every change to a counter goes through setCounts, which stores both counts and then
 * notifies. loadMessages fetches the two counts one after the other in a main-dispatcher
 * coroutine, while receiveMessage, clearUnread, clear and release change the counts or stop work
 * locally. The single instance is created on the first getInstance call.
 */
package com.galbenia.activity.message

import com.drake.net.Post
import com.galbenia.activity.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The signed-in user's unread message counts behind the red dots: unread system notices
 * (`/User_Message_List_V1`) and unread replies and likes on the share wall
 * (`/ShareWall_MyMessageCount`). Listeners hear of every change on the main thread.
 */
class MessageManager private constructor() {

    interface IMessageChangeListener {
        /** [type] is [TYPE_SHARE] or [TYPE_SYSTEM], [count] its unread count, [unread] the total. */
        fun onMessageChanged(type: Int, count: Int, unread: Int)

        fun onMessageChanged(count: Int)
    }

    /**
     * setCounts iterates over a snapshot, so listeners may add or remove themselves while being
     * notified.
     */
    private val listeners = CopyOnWriteArrayList<IMessageChangeListener>()
    /**
     * The SupervisorJob keeps the scope alive after a load fails or is cancelled, so later loads
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loadJob: Job? = null
    private var shareCount = 0
    private var systemCount = 0

    fun getUnreadCount(): Int = shareCount + systemCount

    fun addMessageChangeListener(listener: IMessageChangeListener) {
        // A listener added twice is still notified only once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun addListener(listener: IMessageChangeListener) = addMessageChangeListener(listener)

    fun removeMessageChangeListener(listener: IMessageChangeListener) {
        listeners.remove(listener)
    }

    fun removeListener(listener: IMessageChangeListener) = removeMessageChangeListener(listener)

    /**
     * Reloads both counts from the server. A load already running is kept unless [force] is set.
     * Signed out, both counts are 0.
     */
    fun loadMessages(force: Boolean) {
        // Without force, a call made while a load is active is dropped. With force, the running
        // load is cancelled and a new one starts.
        if (!force && loadJob?.isActive == true) return
        loadJob?.cancel()
        if (!AppConfig.isLogin) {
            setCounts(0, 0)
            return
        }
        val userId = AppConfig.userId
        loadJob = scope.launch {
            try {
                val share = JSONObject(Post<String>("/ShareWall_MyMessageCount") {
                    param("userId", userId)
                }.await())
                val system = JSONObject(Post<String>("/User_Message_List_V1") {
                    param("UserId", userId)
                    param("PageIndex", 1)
                    param("IsNew", "1")
                }.await())
                var unreadSystem = 0
                val list = system.optJSONArray("list")
                if (system.optInt("IsSuccess") == 1 && list != null) {
                    for (i in 0 until list.length()) {
                        // Rows whose fifth field is not "1" are counted, and so are entries that
                        // are not arrays. For example, rows with fields "1", "0" and "" give 2.
                        if (list.optJSONArray(i)?.optString(4) != "1") unreadSystem++
                    }
                }
                // A share answer whose "S" is not 1 counts as 0. Both counts are set in one call,
                // so listeners hear one update per load.
                setCounts(if (share.optInt("S") == 1) share.optInt("C") else 0, unreadSystem)
            } catch (e: Exception) {
                // Cancellation is rethrown so that clear and forced reloads end the coroutine. Any
                // other error, in either request, leaves the old counts in place.
                if (e is kotlinx.coroutines.CancellationException) throw e
                e.printStackTrace()
            }
        }
    }

    fun refresh(force: Boolean) = loadMessages(force)

    fun refreshMessages(force: Boolean) = loadMessages(force)

    /** A pushed notice (its JSON extras) arrived: one more unread system message until reloaded. */
    fun receiveMessage(msgJson: String?) {
        if (!msgJson.isNullOrEmpty()) setCounts(shareCount, systemCount + 1)
    }

    /** The user has read the messages: both counts drop to 0. */
    fun clearUnread() = setCounts(0, 0)

    /** Sign-out: pending loads stop and both counts drop to 0. */
    fun clear() {
        loadJob?.cancel()
        setCounts(0, 0)
    }

    /** The main screen is gone: pending loads stop and all listeners are dropped. */
    fun release() {
        // Only the children are cancelled, so the scope stays usable for later loads.
        scope.coroutineContext.cancelChildren()
        listeners.clear()
    }

    private fun setCounts(share: Int, system: Int) {
        // Changes are compared before the fields are overwritten, and the fields are set before
        // any listener runs, so getUnreadCount already gives the new total. For example, share 2→2
        // and system 1→3 sends (TYPE_SYSTEM, 3, 5) and then (5). The total call is made even when
        // nothing changed.
        val shareChanged = share != shareCount
        val systemChanged = system != systemCount
        shareCount = share
        systemCount = system
        val total = getUnreadCount()
        for (listener in listeners) {
            if (shareChanged) listener.onMessageChanged(TYPE_SHARE, share, total)
            if (systemChanged) listener.onMessageChanged(TYPE_SYSTEM, system, total)
            listener.onMessageChanged(total)
        }
    }

    companion object {
        const val TYPE_SHARE = 2
        const val TYPE_SYSTEM = 3

        private val shared by lazy { MessageManager() }

        @JvmStatic
        fun getInstance(): MessageManager = shared
    }
}
