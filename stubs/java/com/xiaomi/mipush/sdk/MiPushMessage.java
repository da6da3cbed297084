// Plain stand-in for Xiaomi push (com.xiaomi.mipush.sdk), whose device service can't run here: a push message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String mContent;

    public MiPushMessage(String pContent) {
        mContent = pContent;
    }

    public String getContent() {
        return mContent;
    }
}
