// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: a chat message and its send callback.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final UserInfo mFromUser;
    private final MessageContent mContent;
    private final MessageDirect mDirect;
    private final long mCreateTime;
    private BasicCallback mOnSendCompleteCallback;

    public Message(UserInfo pFromUser, MessageContent pContent, MessageDirect pDirect, long pCreateTime) {
        mFromUser = pFromUser;
        mContent = pContent;
        mDirect = pDirect;
        mCreateTime = pCreateTime;
    }

    public UserInfo getFromUser() {
        return mFromUser;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public ContentType getContentType() {
        return mContent.getContentType();
    }

    public MessageDirect getDirect() {
        return mDirect;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setOnSendCompleteCallback(BasicCallback pCallback) {
        mOnSendCompleteCallback = pCallback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return mOnSendCompleteCallback;
    }
}
