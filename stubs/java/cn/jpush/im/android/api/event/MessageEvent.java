// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: the event of an incoming message; none arrives here.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message mMessage;

    public MessageEvent(Message pMessage) {
        mMessage = pMessage;
    }

    public Message getMessage() {
        return mMessage;
    }
}
