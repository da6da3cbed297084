// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: whether a message was sent or received.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    /**
     * Only send here; JMessage also has receive.
     */
    send
}
