// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: kinds of message content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    /**
     * Only text here; JMessage defines more kinds.
     */
    text
}
