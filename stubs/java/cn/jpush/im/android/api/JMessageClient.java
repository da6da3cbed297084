// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: the chat client, never signed in: it keeps the event receivers, has no stored conversations, and a sent message fails.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class JMessageClient {
    public static final int ERROR_NOT_SIGNED_IN = -1;

    private static final Set<Object> sEventReceivers = new LinkedHashSet<>();
    private static String sSingleConversationUser;

    public static void registerEventReceiver(Object pReceiver) {
        sEventReceivers.add(pReceiver);
    }

    public static void unRegisterEventReceiver(Object pReceiver) {
        sEventReceivers.remove(pReceiver);
    }

    public static List<Conversation> getConversationList() {
        return new ArrayList<>();
    }

    public static Conversation getSingleConversation(String pUserName) {
        return null;
    }

    public static void enterSingleConversation(String pUserName) {
        sSingleConversationUser = pUserName;
    }

    public static void exitConversation() {
        sSingleConversationUser = null;
    }

    /**
     * Always fails through the message's callback with ERROR_NOT_SIGNED_IN and sends nothing. A
     * message without a callback is dropped silently.
     */
    public static void sendMessage(Message pMessage) {
        BasicCallback callback = pMessage.getOnSendCompleteCallback();
        if (callback != null) {
            callback.gotResult(ERROR_NOT_SIGNED_IN, "Chat is not available: not signed in");
        }
    }
}
