/*
 * Wraps the shared galbenia message manager: each method looks the shared instance up anew and
 * forwards to it, so both names see the same counts and listeners.
 */
package com.bm.pollutionmap.message;

/**
 * The old screens' message manager: the unread counts and listeners of the app's
 * {@link com.galbenia.activity.message.MessageManager}, under the old names.
 */
public final class MessageManager {

    /**
     * Built eagerly; holds no state of its own.
     */
    private static final MessageManager INSTANCE = new MessageManager();

    /**
     * Extends the shared listener type, so listeners pass straight through to the shared manager.
     */
    public interface IMessageChangeListener extends com.galbenia.activity.message.MessageManager.IMessageChangeListener {
    }

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    private static com.galbenia.activity.message.MessageManager shared() {
        return com.galbenia.activity.message.MessageManager.getInstance();
    }

    /**
     * force is forwarded to loadMessages unchanged.
     */
    public void reloadMessage(boolean force) {
        shared().loadMessages(force);
    }

    public void addMessageListener(IMessageChangeListener listener) {
        shared().addMessageChangeListener(listener);
    }

    public void removeMessageListener(IMessageChangeListener listener) {
        shared().removeMessageChangeListener(listener);
    }

    public int getMessageCount() {
        // The count is read from the shared manager on every call, never cached here.
        return shared().getUnreadCount();
    }

    /**
     * Forwards clear to the shared manager.
     */
    public void clear() {
        shared().clear();
    }

    /** The company feedback (GCA) messages have no unread count of their own here: nothing to reset. */
    public void resetMessageGCAUnreadCount() {
    }
}
