// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: a one-to-one conversation kept only in memory (nothing is stored or synced without sign-in).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final UserInfo mTargetInfo;
    private final List<Message> mMessages = new ArrayList<>();

    private Conversation(String pTargetUserName) {
        mTargetInfo = new UserInfo(pTargetUserName, pTargetUserName);
    }

    public static Conversation createSingleConversation(String pUserName) {
        return new Conversation(pUserName);
    }

    public String getTargetId() {
        return mTargetInfo.getUserName();
    }

    public Object getTargetInfo() {
        return mTargetInfo;
    }

    public File getAvatarFile() {
        return null;
    }

    public List<Message> getAllMessage() {
        return mMessages;
    }

    public Message getLatestMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    /**
     * The new message has no sender and is not added to this conversation, so getAllMessage stays
     * empty. In JMessage, created messages belong to their conversation.
     */
    public Message createSendTextMessage(String pText) {
        return new Message(null, new TextContent(pText), MessageDirect.send, System.currentTimeMillis());
    }
}
