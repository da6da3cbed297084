// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: the text of a chat message.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class TextContent extends MessageContent {
    private final String mText;

    public TextContent(String pText) {
        mText = pText;
    }

    public String getText() {
        return mText;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.text;
    }
}
