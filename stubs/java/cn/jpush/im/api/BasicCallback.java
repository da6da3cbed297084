// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: told the result code and text of a chat call.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int pResponseCode, String pResponseMessage);
}
