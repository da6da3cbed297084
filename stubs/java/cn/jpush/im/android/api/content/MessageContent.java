// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: the content of a chat message.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();
}
